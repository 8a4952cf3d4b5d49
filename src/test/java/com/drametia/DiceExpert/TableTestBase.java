/*
 * Gives each table test a freshly started MainActivity, plus helpers to click views, place bets,
 * feed a roll, read a dialog's list and compare backgrounds. The Clickregion pools, chip stacks
 * and click record are static state shared by every test in the JVM. They are emptied before each
 * activity is built, or a previous test's bets would still count.
 */
package com.drametia.DiceExpert;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the table as the launcher does, with the regions' shared state emptied first. */
@RunWith(RobolectricTestRunner.class)
public abstract class TableTestBase {

    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void startTable() {
        Allenum.Clickregion.clear_pool_in_region();
        Allenum.Clickregion.click_recorder.clear();
        for (Allenum.Clickregion region : Allenum.Clickregion.values()) {
            region.get_moneylist_in_region().clear();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    void click(int id) {
        main.findViewById(id).performClick();
    }

    void bet(Allenum.Money money, Allenum.Clickregion region) {
        click(money.getimgid());
        click(region.get_layid());
    }

    /** The table leaves for the roll screen and comes back with these dice, as RollActivity hands them. */
    void roll(int... dice) {
        // Pausing saves and resuming restores before settling, the same order MainActivity goes
        // through around a real roll screen.
        controller.pause();
        main.feedback_changed_dice(dice);
        controller.resume();
    }

    /** The list that a button's dialog shows. */
    List<String> listOf(int buttonId) {
        click(buttonId);
        // Reads the lv list in the newest dialog, which is the one the click has just opened.
        ListAdapter adapter = ((ListView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.lv)).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    static boolean hasBackground(View view, int drawableId) {
        // Drawables loaded from one resource share a ConstantState, so identity here means the
        // view shows that resource.
        return view.getBackground().getConstantState() == view.getContext().getDrawable(drawableId).getConstantState();
    }
}
