/*
 * Drives the account form in Robolectric: the helpers fill its four boxes, tap submit and read the
 * latest toast, and each test then builds a fresh form to see what it loads back. One test reaches
 * the form through the intent the Mine tab starts; the other builds it directly and checks that
 * refused submits leave every box empty on reopening.
 */
package com.dornevik.wzcj;

import android.content.Intent;
import android.widget.EditText;

import com.dornevik.wzcj.activities.ComplexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: the account form (ComplexActivity) opened from Mine's mine_editinfo. */
public class AccountFormTest extends AppTestBase {

    /**
     * Box order is name, QQ, WeChat, phone; fill and shown both index into this array.
     */
    private static final int[] BOXES = {R.id.game_name, R.id.game_qq, R.id.game_wechat, R.id.game_phone};

    /**
     * Sets only the first values.length boxes, so filling with three values leaves the phone box
     * as it was.
     */
    private static void fill(ComplexActivity form, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) form.findViewById(BOXES[i])).setText(values[i]);
        }
    }

    private static String submit(ComplexActivity form) {
        // Without this wall-clock wait, the form's 1 s click debounce could swallow back-to-back
        // submits.
        debounce();
        click(form.findViewById(R.id.add_user_info));
        return ShadowToast.getTextOfLatestToast();
    }

    private static String[] shown(ComplexActivity form) {
        String[] values = new String[BOXES.length];
        for (int i = 0; i < BOXES.length; i++) {
            values[i] = ((EditText) form.findViewById(BOXES[i])).getText().toString();
        }
        return values;
    }

    /** Filled in and submitted, the details are shown again the next time the form opens. */
    @Test
    public void savedDetailsShowNextTime() {
        MainActivity main = launchToMain();
        tab(main, 2);
        click(main.findViewById(R.id.mine_editinfo));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplexActivity.class.getName(), open.getComponent().getClassName());
        // Built from the started intent, so the form gets exactly what the Mine screen passed.
        ComplexActivity form = Robolectric.buildActivity(ComplexActivity.class, open).setup().get();
        fill(form, "小明", "12345678", "xiaoming_wx", "13812345678");
        assertEquals("提交成功", submit(form));
        form.finish();
        ComplexActivity again = Robolectric.buildActivity(ComplexActivity.class, open).setup().get();
        String[] expected = {"小明", "12345678", "xiaoming_wx", "13812345678"};
        // Joined with "|" so one assertion compares all four boxes and shows them all on a
        // failure.
        assertEquals(String.join("|", expected), String.join("|", shown(again)));
    }

    /** Submit is refused while a box is empty, then for a number that is no mobile number; nothing is saved. */
    @Test
    public void incompleteFormOrBadPhoneIsRefused() {
        ComplexActivity form = Robolectric.buildActivity(ComplexActivity.class).setup().get();
        assertEquals("请先补全资料吧", submit(form));
        fill(form, "小明", "12345678", "xiaoming_wx");
        assertEquals("请先补全资料吧", submit(form));
        // All four boxes are filled here, so the refusal comes from the phone value alone.
        fill(form, "小明", "12345678", "xiaoming_wx", "15412345678");
        assertEquals("请输入正确的手机号码吧", submit(form));
        fill(form, "小明", "12345678", "", "13812345678");
        assertEquals("请先补全资料吧", submit(form));
        ComplexActivity again = Robolectric.buildActivity(ComplexActivity.class).setup().get();
        // "|||" is four empty strings, so none of the refused submits was stored.
        assertEquals("|||", String.join("|", shown(again)));
    }
}
