/*
 * Opens the Mine tab after launch and checks its invite features: copying the two codes, binding
 * another account's code as the inviter, and listing who used my code. otherDevice() supplies a
 * second registered account whose icode, uid and sid fields the tests read. Inviter codes go in
 * through the AlertDialog that the editcode row opens, while the records test binds by posting cmd
 * 102 itself.
 */
package com.dornevik.wzcj;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dornevik.wzcj.activities.InvitationRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-14 on Mine: my codes copied, the inviter's code entered, and the users who used my code. */
public class MineCodesTest extends AppTestBase {

    /**
     * Set by openMine(); the records test reads the activity this screen started from here.
     */
    private MainActivity main;

    private View openMine() {
        main = launchToMain();
        tab(main, 2);
        // The decor view lets the tests look up any Mine view by id across the whole window.
        return main.getWindow().getDecorView();
    }

    /** mine_editcode: the AlertDialog's EditText takes the code, OK sends cmd 102. */
    private static void enterInviterCode(View mine, String code) {
        click(mine.findViewById(R.id.mine_editcode));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Job 12: each row copies the code its own label shows, with "复制成功". */
    @Test
    public void eachCodeRowCopiesItsOwnCode() {
        View mine = openMine();
        String invite = text(mine, R.id.mine_invite_code);
        String tryCode = text(mine, R.id.mine_try_code);
        // The two codes must differ, or the clipboard checks below could not tell the rows apart.
        assertNotEquals(invite, tryCode);
        click(mine.findViewById(R.id.mine_invite_code_ll));
        assertEquals(invite, clipboard());
        assertEquals("复制成功", dialogText());
        // Dismissed before the second copy so the next text check reads a fresh dialog.
        dismissDialog();
        click(mine.findViewById(R.id.mine_try_code_ll));
        assertEquals(tryCode, clipboard());
        assertEquals("复制成功", dialogText());
    }

    /** Job 13: another account's code is accepted and its uid shown as my inviter. */
    @Test
    public void inviterCodeIsAccepted() {
        JsonObject inviter = otherDevice();
        View mine = openMine();
        enterInviterCode(mine, inviter.get("icode").getAsString());
        await("the binding (cmd 102)", () -> "邀请码填写成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(inviter.get("uid").getAsString(), text(mine, R.id.mine_fromUid));
    }

    /** An unknown code says "邀请码错误"; once bound, the row says "已邀请好友。" instead of asking again. */
    @Test
    public void wrongCodeIsRefusedAndOnceBoundTheRowAsksNoMore() {
        JsonObject first = otherDevice();
        View mine = openMine();
        // An unknown code is refused with a dialog, which must be dismissed before the real code
        // goes in.
        enterInviterCode(mine, "NOSUCH");
        await("the refusal", () -> "邀请码错误".equals(dialogText()));
        dismissDialog();
        enterInviterCode(mine, first.get("icode").getAsString());
        await("the binding", () -> "邀请码填写成功".equals(ShadowToast.getTextOfLatestToast()));
        // The input dialog used for the binding; tapping the row again shows a message but must
        // not open a new input dialog, so the latest AlertDialog stays this one.
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        click(mine.findViewById(R.id.mine_editcode));
        assertEquals("已邀请好友。", dialogText());
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(first.get("uid").getAsString(), text(mine, R.id.mine_fromUid));
    }

    /** Job 14: a friend who entered my code is listed in my invitation records (cmd 103). */
    @Test
    public void invitationRecordsListWhoUsedMyCode() {
        View mine = openMine();
        JsonObject friend = otherDevice();
        // The friend binds to my invite code by posting cmd 102 with its own sid, without the UI;
        // success 1 means the server accepted it.
        JsonObject bound = post("{\"cmd\":102,\"sid\":\"" + friend.get("sid").getAsString()
                + "\",\"code\":\"" + text(mine, R.id.mine_invite_code) + "\"}");
        assertEquals(1, bound.get("success").getAsInt());
        click(mine.findViewById(R.id.mine_invite_recode));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InvitationRecordActivity.class.getName(), next.getComponent().getClassName());
        InvitationRecordActivity records = Robolectric.buildActivity(InvitationRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.invited_re);
        // Waits for exactly one row, the friend who just bound.
        await("the records (cmd 103)", () -> list.getAdapter() != null && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(friend.get("uid").getAsString(), text(row, R.id.invitation_record_uid));
        // The new friend has no ad activity yet, so the total reads 0.
        assertEquals("广告总活跃度:0", text(row, R.id.invitation_record_activite));
    }
}
