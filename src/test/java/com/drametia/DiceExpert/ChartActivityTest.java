/*
 * Checks the leaderboard. Each ChartActivity is started through Robolectric with an intent shaped
 * like the one the table's take-out sends, and the ListView adapter's rows are read back. Entries
 * persist between activities within a test, so later starts see earlier entries.
 */
package com.drametia.DiceExpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {

    /**
     * hasMsg 1 marks the intent as carrying a new result; the name, capital, winnings and note
     * fill one row.
     */
    private static Intent entry(String name, int capacity, int win, String note) {
        return new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)
                .putExtra("hasMsg", 1).putExtra("total_capacity", capacity).putExtra("total_winmoney", win)
                .putExtra("name", name).putExtra("murmur", note);
    }

    private static ListAdapter rows(Intent intent) {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
        return ((ListView) chart.findViewById(R.id.lv)).getAdapter();
    }

    @Test
    public void listsEntriesLargestWinFirstWithoutRepeatingTheLastOne() {
        assertEquals(1, rows(entry("小明", 1000, 50, "还行")).getCount());
        Intent big = entry("阿华", 2000, 900, "手气好");
        ListAdapter list = rows(big);
        // 阿华's 900 ranks above 小明's 50, and each row starts with its rank counted from 1.
        assertEquals(2, list.getCount());
        assertEquals("1. 大名: 阿华, 总共本金为: $2000, 共赢了: $900, 备注: 手气好", list.getItem(0));
        assertEquals("2. 大名: 小明, 总共本金为: $1000, 共赢了: $50, 备注: 还行", list.getItem(1));

        // Starting again with the same intent, or with one that carries no result, still lists two
        // rows.
        assertEquals(2, rows(big).getCount());
        assertEquals(2, rows(new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)).getCount());
    }

    @Test
    public void emptyBoardShowsNoListAndBackCloses() {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        // With no entries the list gets no adapter at all, rather than an empty one.
        assertNull(((ListView) chart.findViewById(R.id.lv)).getAdapter());

        RoboMenu menu = new RoboMenu(chart);
        chart.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_settings));
        assertTrue(chart.onOptionsItemSelected(menu.findItem(R.id.action_settings)));

        chart.findViewById(R.id.Back).performClick();
        assertTrue(chart.isFinishing());
    }
}
