/*
 * Covers the roll path end to end. The real RollActivity is started from the intent the roll
 * button sends, the test waits for the roll screen to finish, and resuming the table settles the
 * new dice. Other tests feed fixed dice through TableTestBase.roll to check payouts and
 * highlights, call DiceAnalyzer directly for the yellow ids, and record a cube's GL calls through
 * a dynamic proxy.
 */
package com.drametia.DiceExpert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RollTest extends TableTestBase {

    /** Roll pressed: the table pauses for RollActivity, which runs until CubeRenderer finishes it. */
    private RollActivity rollOnScreen() throws InterruptedException {
        click(R.id.roll);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RollActivity.class.getName(), intent.getComponent().getClassName());
        // The table is paused as the system would pause it when the roll screen covers it; the
        // later controller.resume() is what settles the roll.
        controller.pause();
        RollActivity roll = Robolectric.buildActivity(RollActivity.class, intent).setup().get();
        assertSame(roll, RollActivity.tactivity);
        return roll;
    }

    private static void waitUntilFinished(RollActivity roll) throws InterruptedException {
        // Polls every 50 ms, at most 200 times (about 10 seconds), because the roll screen
        // finishes itself after its three-second roll.
        for (int i = 0; i < 200 && !roll.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(roll.isFinishing());
    }

    private boolean lit(Allenum.Clickregion region) {
        return hasBackground(main.findViewById(region.get_layid()), region.get_yellow_background());
    }

    /** The three dice of the newest roll, read off the record list. */
    private int[] lastDice() {
        // A record row starts with the three faces separated by single spaces, as in "6 5 4   15
        // 大", so the first three tokens are the dice.
        String[] faces = listOf(R.id.Record).get(0).split(" ");
        return new int[] {Integer.parseInt(faces[0]), Integer.parseInt(faces[1]), Integer.parseInt(faces[2])};
    }

    @Test
    public void rollScreenShowsTheLastDiceAndHandsBackNewOnesAfterThreeSeconds() throws Exception {
        roll(2, 4, 6);
        long start = System.currentTimeMillis();
        RollActivity roll = rollOnScreen();
        assertTrue(((ViewGroup) roll.findViewById(android.R.id.content)).getChildAt(0) instanceof GLSurfaceView);
        assertArrayEquals(new int[] {2, 4, 6}, roll.get_dice());
        assertEquals(3, roll.get_dice_len());

        waitUntilFinished(roll);
        // start is taken before roll is pressed, so at least 3000 ms must pass before the screen
        // finishes.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        controller.resume();
        // One row comes from the fixed 2 4 6 roll and one from the rendered roll.
        assertEquals(2, listOf(R.id.Record).size());
        int[] dice = lastDice();
        for (int face : dice) {
            assertTrue(face >= 1 && face <= 6);
        }
        click(R.id.roll);
        // The next roll screen must receive the faces that were just settled.
        assertArrayEquals(dice, shadowOf(main).getNextStartedActivity().getIntArrayExtra("dice"));
    }

    @Test
    public void rollPaysTheWinningRegionsAndLightsThem() throws Exception {
        click(R.id.BuyCoins);
        Allenum.Clickregion[] ones = {Allenum.Clickregion.ONE1REGION, Allenum.Clickregion.ONE2REGION, Allenum.Clickregion.ONE3REGION,
                Allenum.Clickregion.ONE4REGION, Allenum.Clickregion.ONE5REGION, Allenum.Clickregion.ONE6REGION};
        for (Allenum.Clickregion one : ones) {
            bet(Allenum.Money.MONEY10, one);
        }
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.SMALLREGION);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.BIGREGION);

        waitUntilFinished(rollOnScreen());
        controller.resume();

        int[] dice = lastDice();
        int sum = dice[0] + dice[1] + dice[2];
        boolean triple = dice[0] == dice[1] && dice[1] == dice[2];
        // Eight 10 chips leave 920. Unless the roll is a triple, exactly one of small and big wins
        // and returns 20, and each face that shows returns 10 times (one plus its count). For 1 1
        // 4: face 1 gives 30, face 4 gives 20 and small gives 20, for 990.
        int expected = 1000 - 80 + (triple ? 0 : 20);
        for (int face = 1; face <= 6; face++) {
            int count = 0;
            for (int d : dice) {
                if (d == face) count++;
            }
            expected += count > 0 ? 10 * (1 + count) : 0;
            assertEquals(count > 0, lit(ones[face - 1]));
        }
        assertEquals(expected, main.getCapacity());
        assertEquals(!triple && sum <= 10, lit(Allenum.Clickregion.SMALLREGION));
        assertEquals(!triple && sum > 10, lit(Allenum.Clickregion.BIGREGION));
        for (Allenum.Clickregion region : Allenum.Clickregion.values()) {
            assertEquals(0, region.get_pool_in_region());
            assertTrue(region.get_moneylist_in_region().isEmpty());
        }
    }

    @Test
    public void tripleLosesSmallAndBig() {
        click(R.id.BuyCoins);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.SMALLREGION);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.BIGREGION);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.TRIPLE2REGION);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.TRIPLEALLREGION);
        roll(2, 2, 2);
        // Four 10 chips leave 960. Triple two returns 10×181 and any triple returns 10×31, while
        // small and big both lose.
        assertEquals(960 + 10 * 181 + 10 * 31, main.getCapacity());
        assertTrue(!lit(Allenum.Clickregion.SMALLREGION) && !lit(Allenum.Clickregion.BIGREGION));
        assertTrue(lit(Allenum.Clickregion.TRIPLE2REGION) && lit(Allenum.Clickregion.TRIPLEALLREGION));
        // Regions that also match 2 2 2 light up even with no chip on them.
        assertTrue(lit(Allenum.Clickregion.DOUBLE2REGION) && lit(Allenum.Clickregion.SUM6REGION));
        assertTrue(!lit(Allenum.Clickregion.TRIPLE1REGION) && !lit(Allenum.Clickregion.TWO12REGION));
    }

    @Test
    public void faceShownTwicePaysTwiceAndLightsUntilTheNextRoll() {
        click(R.id.BuyCoins);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.ONE5REGION);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.ONE3REGION);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.ONE1REGION);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.DOUBLE5REGION);
        bet(Allenum.Money.MONEY10, Allenum.Clickregion.TWO35REGION);
        roll(5, 3, 5);
        // Five 10 chips leave 950. Roll 5 3 5 returns 30 on one5 (two fives), 20 on one3, 120 on
        // double5 and 70 on two35, for 1190.
        assertEquals(950 + 30 + 20 + 10 * 12 + 10 * 7, main.getCapacity());
        assertTrue(lit(Allenum.Clickregion.ONE5REGION) && !lit(Allenum.Clickregion.ONE1REGION));

        roll(1, 2, 4);
        // No chips were placed for the second roll, so capacity stays at 1190 and only the
        // highlights move.
        assertEquals(1190, main.getCapacity());
        assertTrue(!lit(Allenum.Clickregion.ONE5REGION) && lit(Allenum.Clickregion.ONE1REGION));
        // one5 is back on its default background, table_5.
        assertTrue(hasBackground(main.findViewById(R.id.one5), R.drawable.table_5));
    }

    @Test
    public void yellowRegionsAreThoseOfTheLatestRollOnly() {
        DiceAnalyzer analyzer = new DiceAnalyzer();
        analyzer.RollDiceRecorder(new int[] {5, 3, 5});
        assertTrue(analyzer.get_YellowRegionIds().contains(String.valueOf(R.id.one5)));
        analyzer.RollDiceRecorder(new int[] {1, 2, 4});
        List<String> ids = analyzer.get_YellowRegionIds();
        assertFalse(ids.contains(String.valueOf(R.id.one5)));
        // Converting to a set checks that no id is listed twice.
        assertEquals(new HashSet<>(ids).size(), ids.size());
    }

    @Test
    public void cubeSetsItsTextureCoordinatesBeforeDrawingAFace() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy implements GL10 by recording each method name and returning null, so
        // draw runs with no GL context.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        GLCube cube = new GLCube();
        cube.GLCube_XYZ(0, 0, 0);
        cube.draw(gl);
        int pointer = calls.indexOf("glTexCoordPointer");
        // glTexCoordPointer must be called, and before the first glDrawArrays.
        assertTrue(pointer >= 0 && pointer < calls.indexOf("glDrawArrays"));
    }
}
