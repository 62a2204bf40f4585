package com.dornevik.wzcj;

import android.support.v7.widget.RecyclerView;

import com.dornevik.wzcj.utils.VerticalScrolledListview;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job 7, the Skins tab's game menu and skin list, and job 8, the winners marquee on Collect. */
public class SkinsTest extends AppTestBase {

    private static String menuTitle(RecyclerView menu, int i) {
        return text(menu.findViewHolderForAdapterPosition(i).itemView, R.id.skin_menu_title);
    }

    private static String price(RecyclerView skins, int i) {
        return text(skins.findViewHolderForAdapterPosition(i).itemView, R.id.item_skin_price);
    }

    /** The games from cmd 101 in the menu, the first one's skins; a tap on the second lists its skins (cmd 401). */
    @Test
    public void tappedGameListsItsSkins() {
        MainActivity main = launchToMain();
        RecyclerView menu = main.findViewById(R.id.skinMenuRecycle);
        RecyclerView skins = main.findViewById(R.id.cardRecycler);
        await("the first game's skins", () -> skins.getAdapter() != null && skins.getAdapter().getItemCount() == 4);
        idle(100);
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals("峡谷对战", menuTitle(menu, 0));
        assertEquals("荒岛求生", menuTitle(menu, 1));
        assertEquals("需王者币：288", price(skins, 0));
        click(menu.findViewHolderForAdapterPosition(1).itemView);
        await("the second game's skins", () -> skins.getAdapter().getItemCount() == 2);
        idle(100);
        assertEquals("需王者币：388", price(skins, 0));
        assertEquals("已兑换：640", text(skins.findViewHolderForAdapterPosition(0).itemView, R.id.item_skin_amount));
    }

    /** A game without skins: the server answers {"status":0}, the user gets "暂无信息" and an empty list. */
    @Test
    public void gameWithoutSkinsSaysNoInformation() {
        MainActivity main = launchToMain();
        RecyclerView menu = main.findViewById(R.id.skinMenuRecycle);
        RecyclerView skins = main.findViewById(R.id.cardRecycler);
        await("the first game's skins", () -> skins.getAdapter() != null && skins.getAdapter().getItemCount() == 4);
        idle(100);
        ShadowToast.reset();
        click(menu.findViewHolderForAdapterPosition(2).itemView);
        await("the toast", () -> "暂无信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, skins.getAdapter().getItemCount());
    }

    /** Job 8: the marquee shows the first winner from cmd 402, then the next after its interval. */
    @Test
    public void winnersMarqueeScrolls() {
        MainActivity main = launchToMain();
        tab(main, 0);
        VerticalScrolledListview marquee = main.findViewById(R.id.verticalBanner);
        await("the winners (cmd 402)", () -> marquee.getChildCount() == 5);
        assertEquals("用户1000**", text(marquee.getCurrentView(), R.id.user_account));
        assertEquals("288", text(marquee.getCurrentView(), R.id.user_prize));
        assertEquals("1分钟前", text(marquee.getCurrentView(), R.id.prize_time));
        idle(3000);
        assertEquals("用户1003**", text(marquee.getCurrentView(), R.id.user_account));
        assertEquals("488", text(marquee.getCurrentView(), R.id.user_prize));
    }
}
