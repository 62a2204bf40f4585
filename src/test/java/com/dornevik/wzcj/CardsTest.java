/*
 * Opens the cards list in a bare FragmentActivity after the launch flow has registered an account,
 * then lays out the grid to read each row's collected mark. The single test checks item counts per
 * tab, which positions are marked, that a card opens CardInfoActivity, and that the adapter
 * survives one pause and resume but is replaced on the next.
 */
package com.dornevik.wzcj;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dornevik.wzcj.activities.CardInfoActivity;
import com.dornevik.wzcj.fragments.CardsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J18: the cards screen, which the host opens (nothing in the app does), over the cards of
 * assets/cards.json and the account the server registered (c18 [1,2,3], c28 [1], c108 []).
 */
public class CardsTest extends AppTestBase {

    private ActivityController<FragmentActivity> host;
    private RecyclerView grid;

    private void openCards() {
        // Runs first for the account whose collected cards the grid marks; its MainActivity is not
        // used further.
        launchToMain();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment at once, so its views exist for the lookup below.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CardsFragment()).commitNow();
        idle(100);
        grid = host.get().findViewById(R.id.cardRecyclerView);
    }

    private String mark(int position) {
        return text(row(grid, position), R.id.card_isget);
    }

    @Test
    public void tabsShowTheGroupsWithCollectedCardsAndACardOpensItsDetail() {
        openCards();
        assertEquals(108, grid.getAdapter().getItemCount());
        assertNotEquals("已收集", mark(0));

        // card_3 narrows the list to 18 cards; with c18 [1,2,3], positions 0 and 2 are marked and
        // position 3 is not.
        click(host.get().findViewById(R.id.card_3));
        assertEquals(18, grid.getAdapter().getItemCount());
        assertEquals("已收集", mark(0));
        assertEquals("已收集", mark(2));
        assertNotEquals("已收集", mark(3));

        // card_2 gives 28 cards; c28 [1] marks only position 0.
        click(host.get().findViewById(R.id.card_2));
        assertEquals(28, grid.getAdapter().getItemCount());
        assertEquals("已收集", mark(0));
        assertNotEquals("已收集", mark(1));

        click(host.get().findViewById(R.id.card_3));
        View second = row(grid, 1);
        assertEquals("卡牌2", text(second, R.id.item_card_name));
        // The tap goes to the row's image view, which starts the detail screen.
        click(second.findViewById(R.id.item_card_img));
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(CardInfoActivity.class.getName(), next.getComponent().getClassName());
        CardInfoActivity info = Robolectric.buildActivity(CardInfoActivity.class, next).setup().get();
        assertEquals("卡牌2", text(info.findViewById(R.id.cardName)));
        assertTrue(text(info.findViewById(R.id.cardInfo1)).contains("第1组的第2张卡牌。"));

        // Back from the card: the list is kept as it was (same group, not rebuilt) once; the
        // next return to the screen rebuilds the same group from the account's collected cards.
        RecyclerView.Adapter shown = grid.getAdapter();
        click(info.findViewById(R.id.card_back));
        assertTrue(info.isFinishing());
        // assertSame compares identity, so any rebuild here, even one with equal content, fails.
        host.pause().resume();
        assertSame(shown, grid.getAdapter());
        host.pause().resume();
        assertNotSame(shown, grid.getAdapter());
        // The rebuilt list is still card_3's 18 cards, with position 1 marked from c18.
        assertEquals(18, grid.getAdapter().getItemCount());
        assertEquals("已收集", mark(1));
    }
}
