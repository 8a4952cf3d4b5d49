/*
 * Drives the table through its buttons using the TableTestBase helpers. It checks capacity, the
 * region state in the Clickregion enum, the region images and backgrounds, and the PoolandCap
 * text. Rolls are fed through pause, feedback_changed_dice and resume, so settlement runs without
 * the roll screen.
 */
package com.drametia.DiceExpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends TableTestBase {

    private String poolAndCap() {
        return ((TextView) main.findViewById(R.id.PoolandCap)).getText().toString();
    }

    @Test
    public void startShowsTheTableChipsAndCapital() {
        // onCreate stores the instance in the static field that RollActivity uses to hand the dice
        // back.
        assertSame(main, MainActivity.now_activity);
        for (Allenum.Clickregion region : Allenum.Clickregion.values()) {
            assertTrue(region.name(), hasBackground(main.findViewById(region.get_layid()), region.get_default_background()));
            assertNull(((ImageView) main.findViewById(region.get_imgid())).getDrawable());
        }
        for (Allenum.Money money : Allenum.Money.values()) {
            ImageView chip = main.findViewById(money.getimgid());
            // Drawables loaded from the same resource share a ConstantState, which is what lets
            // images be compared.
            assertSame(chip.getDrawable().getConstantState(), main.getDrawable(money.getimgdrwableidtoplay()).getConstantState());
        }
        assertEquals(0, main.getCapacity());
        assertEquals("筹码: $0  彩池: $0  本金: $0", poolAndCap());
    }

    @Test
    public void buyCoinsAddsToCapitalAndTotal() {
        click(R.id.BuyCoins);
        click(R.id.BuyCoins);
        assertEquals(2000, main.getCapacity());
        assertEquals("筹码: $2000  彩池: $0  本金: $2000", poolAndCap());
    }

    @Test
    public void betMovesAChipFromCapitalToTheRegion() {
        Allenum.Clickregion small = Allenum.Clickregion.SMALLREGION;
        // Clicking a region before any chip is chosen only shows a toast, so nothing is placed.
        click(small.get_layid());
        assertEquals(0, small.get_pool_in_region());

        click(R.id.BuyCoins);
        bet(Allenum.Money.MONEY100, small);
        bet(Allenum.Money.MONEY10, small);
        // 1000 bought, then 100 and 10 placed, leaves 890 in hand and 110 on small; the icon shows
        // the 10, the top of the stack.
        assertEquals(890, main.getCapacity());
        assertEquals(110, small.get_pool_in_region());
        assertEquals(Arrays.asList(100, 10), small.get_moneylist_in_region());
        assertEquals(small.ordinal(), Allenum.Clickregion.click_recorder.peek());
        ImageView image = main.findViewById(small.get_imgid());
        assertSame(main.getDrawable(R.drawable.money10_small).getConstantState(), image.getDrawable().getConstantState());
        assertEquals("筹码: $890  彩池: $110  本金: $1000", poolAndCap());

        // A 5000 chip is more than the 890 left, so the bet is refused and the click record keeps
        // its two entries.
        bet(Allenum.Money.MONEY5000, Allenum.Clickregion.BIGREGION);
        assertEquals(890, main.getCapacity());
        assertEquals(0, Allenum.Clickregion.BIGREGION.get_pool_in_region());
        assertEquals(2, Allenum.Clickregion.click_recorder.size());
    }

    @Test
    public void undoTakesBackTheLastChip() {
        click(R.id.BuyCoins);
        bet(Allenum.Money.MONEY50, Allenum.Clickregion.SUM9REGION);
        bet(Allenum.Money.MONEY5, Allenum.Clickregion.SUM9REGION);
        bet(Allenum.Money.MONEY1, Allenum.Clickregion.TWO12REGION);

        // Undo works in reverse order of placement. The 1 on two12 comes back first (945), then
        // the 5 (950), leaving the 50 chip showing on sum9. The third undo returns the 50, and the
        // fourth finds the record empty and does nothing.
        click(R.id.undo);
        assertEquals(945, main.getCapacity());
        assertEquals(0, Allenum.Clickregion.TWO12REGION.get_pool_in_region());
        assertNull(((ImageView) main.findViewById(Allenum.Clickregion.TWO12REGION.get_imgid())).getDrawable());
        click(R.id.undo);
        assertEquals(950, main.getCapacity());
        assertEquals(50, Allenum.Clickregion.SUM9REGION.get_pool_in_region());
        assertEquals(Arrays.asList(50), Allenum.Clickregion.SUM9REGION.get_moneylist_in_region());
        ImageView image = main.findViewById(Allenum.Clickregion.SUM9REGION.get_imgid());
        assertSame(main.getDrawable(R.drawable.money50_small).getConstantState(), image.getDrawable().getConstantState());
        click(R.id.undo);
        click(R.id.undo);
        assertEquals(1000, main.getCapacity());
    }

    @Test
    public void clearTakesBackEveryChip() {
        click(R.id.BuyCoins);
        bet(Allenum.Money.MONEY500, Allenum.Clickregion.TRIPLE3REGION);
        bet(Allenum.Money.MONEY100, Allenum.Clickregion.ONE6REGION);
        click(R.id.clear);
        // The 600 on the table comes back in full, with no settlement.
        assertEquals(1000, main.getCapacity());
        for (Allenum.Clickregion region : Allenum.Clickregion.values()) {
            assertEquals(0, region.get_pool_in_region());
            assertTrue(region.get_moneylist_in_region().isEmpty());
        }
        assertTrue(Allenum.Clickregion.click_recorder.isEmpty());
        assertNull(((ImageView) main.findViewById(Allenum.Clickregion.ONE6REGION.get_imgid())).getDrawable());
    }

    @Test
    public void recordListsTheLast20RollsNewestFirst() {
        // 21 rolls are made but only 20 are listed, newest first, so the first 1 2 3 has dropped
        // off.
        for (int i = 0; i < 20; i++) {
            roll(1, 2, 3);
        }
        roll(6, 5, 4);
        List<String> record = listOf(R.id.Record);
        assertEquals(20, record.size());
        assertEquals("6 5 4   15     大", record.get(0));
        assertEquals("1 2 3    6      小", record.get(19));
    }

    @Test
    public void oddsReminderListsWhatHasNotComeForItsThreshold() {
        assertTrue(listOf(R.id.OddsReminder).isEmpty());
        // Rolls of 4,5,6 never bring small (sum 15) or faces 1 to 3. The list stays empty after
        // two such rolls and names them after the third.
        roll(4, 5, 6);
        roll(4, 5, 6);
        assertTrue(listOf(R.id.OddsReminder).isEmpty());
        roll(4, 5, 6);
        List<String> reminder = listOf(R.id.OddsReminder);
        assertEquals(Arrays.asList("small", "onedice1", "onedice2", "onedice3"), reminder);
    }

    @Test
    public void suggestionComesAfterMoreThanTenRolls() {
        for (int i = 0; i < 10; i++) {
            roll(i % 2 == 0 ? new int[] {1, 2, 3} : new int[] {4, 5, 6});
        }
        assertTrue(listOf(R.id.SuggestSB).isEmpty());
        // Ten alternating rolls give no suggestion, and the eleventh gives exactly one line; the
        // pattern accepts either a stake on small or big or the text saying no suggestion can be
        // made.
        roll(1, 2, 3);
        List<String> suggestion = listOf(R.id.SuggestSB);
        assertEquals(1, suggestion.size());
        assertTrue(suggestion.get(0), suggestion.get(0).matches("推荐下注(small|big), 下注金額为\\$\\d+.*|无法推荐.."));
    }

    @Test
    public void takeOutSendsTheResultToTheLeaderboardAndStartsOver() {
        click(R.id.BuyCoins);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.SMALLREGION);
        // Sum 6 is small, so the 10 on small returns 20 (1010), and the 100 then placed on big is
        // still on the table at take-out.
        roll(1, 2, 3);
        bet(Allenum.Money.MONEY100, Allenum.Clickregion.BIGREGION);

        click(R.id.TakeOut);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editName)).setText("小明");
        ((EditText) dialog.findViewById(R.id.editMsg)).setText("见好就收");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the pending tasks before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent chart = shadowOf(main).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(1, chart.getIntExtra("hasMsg", 0));
        assertEquals(1000, chart.getIntExtra("total_capacity", -1));
        assertEquals(10, chart.getIntExtra("total_winmoney", -1));
        assertEquals("小明", chart.getStringExtra("name"));
        assertEquals("见好就收", chart.getStringExtra("murmur"));
        assertEquals(0, Allenum.Clickregion.BIGREGION.get_pool_in_region());
        assertEquals("筹码: $0  彩池: $0  本金: $0", poolAndCap());
    }

    @Test
    public void leaderboardAndHelpButtonsOpenTheirScreens() {
        click(R.id.Button07);
        Intent chart = shadowOf(main).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), chart.getComponent().getClassName());
        // The leaderboard button sends no hasMsg extra, so the default 0 is read back.
        assertEquals(0, chart.getIntExtra("hasMsg", 0));
        click(R.id.Button08);
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingAndComingBackKeepsTheGame() {
        click(R.id.BuyCoins);
        bet(Allenum.Money.MONEY50, Allenum.Clickregion.BIGREGION);
        roll(6, 6, 5);
        roll(6, 6, 5);
        // The activity is destroyed and a new one is built, so anything that survives must have
        // come through the preferences written in onPause.
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // 1000 bought, 50 on big, and 6 6 5 (sum 17) returns 100, giving 1050; the second roll had
        // no bets.
        assertEquals(1050, main.getCapacity());
        assertEquals("筹码: $1050  彩池: $0  本金: $1000", poolAndCap());
        roll(6, 6, 5);
        assertEquals(3, listOf(R.id.Record).size());
        // The restored history still holds the earlier two rolls, so after three rolls of 6,6,5
        // small and faces 1 to 4 are listed as not yet seen.
        assertEquals(Arrays.asList("small", "onedice1", "onedice2", "onedice3", "onedice4"), listOf(R.id.OddsReminder));
    }
}
