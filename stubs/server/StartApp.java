// The start: runs the catalog server stand-in on a free local port with the sample library, points
// the app's settings at it, launches MainActivity under Robolectric (the Android host here) and
// prints what the screen shows. Run by the README's start command.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        CatalogServer server = CatalogServer.start(0, Path.of(System.getProperty("library", "stubs/server/sample-library.json")));
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, 0).edit()
                .putString(MainActivity.SERVER_URL, "http://localhost:" + server.port() + "/")
                .putString(MainActivity.SESSION, System.getProperty("session", MainActivity.DEFAULT_SESSION))
                .commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder screen = new StringBuilder();
        for (int i = 0; i < 200 && !(screen.indexOf("[poster") >= 0 && screen.indexOf("Weiterschauen") >= 0); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
            screen.setLength(0);
            print(activity.findViewById(android.R.id.content), "", screen);
        }
        System.out.print(screen);
        server.stop();
    }

    /** Texts in order; a poster box by its URL, a filled bar under a title as its selected mark. */
    static void print(View view, String indent, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(indent).append(((TextView) view).getText()).append(view.getParent() instanceof View && ((View) view.getParent()).isSelected() ? "  (selected)" : "").append('\n');
        } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        } else if (view.getContentDescription() != null) {
            out.append(indent).append("[poster ").append(view.getContentDescription()).append("]\n");
        } else if (view.getBackground() != null) {
            out.append(indent).append("^ selected\n");
        }
    }
}
