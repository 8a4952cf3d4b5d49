/*
 * Opens the help screen and checks three things: its concept text holds the introduction and the
 * fourth item, the options menu offers the settings item, and button1 closes the screen.
 */
package com.drametia.DiceExpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void showsTheHelpTextAndBackCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        String text = ((TextView) help.findViewById(R.id.concept)).getText().toString();
        assertTrue(text.contains("骰宝达人是一款精心制作的游戏"));
        assertTrue(text.contains("4.大小推荐器"));

        RoboMenu menu = new RoboMenu(help);
        help.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_settings));
        assertEquals("设置", menu.findItem(R.id.action_settings).getTitle().toString());

        // Checked first, so the later isFinishing result comes from the click and not from setup.
        assertFalse(help.isFinishing());
        help.findViewById(R.id.button1).performClick();
        assertTrue(help.isFinishing());
    }
}
