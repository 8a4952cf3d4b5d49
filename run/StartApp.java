/*
 * Runs the table screen with no device and records what a player would see. The activity is built
 * and brought to the resumed state. Its visible texts are gathered depth-first from the decor view
 * and printed. The same view tree is then drawn into a bitmap and written out as a PNG, and native
 * graphics mode is what makes that drawing produce real pixels.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametia.DiceExpert.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README: mvn -B test -Dtest=StartApp): opens MainActivity under Robolectric on a
 * landscape screen, prints the texts that the table shows and saves a picture of it as
 * target/DiceExpert.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity table = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = table.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println(texts);

        // The bitmap takes the decor view's measured size, which setup() has already laid out for
        // the 800x480 dp landscape qualifier.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/DiceExpert.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/DiceExpert.png");
    }

    /**
     * Children are visited in index order, so texts come out in layout order. A text view that is
     * hidden, or whose ancestor is hidden, fails isShown and is skipped, while a Button counts
     * because it is a TextView.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
