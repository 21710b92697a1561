/*
 * Starts the app the way the launcher does and checks what the menu shows. The launch intent comes
 * from the package manager, its component class is loaded by name, and the activity is driven
 * through setup and made visible. decrire then flattens the visible view tree into one line per
 * view. The lines are printed and then searched for the expected ids.
 */
package com.rentatix.troglodyte.yams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Le démarrage de l'application : l'activité MAIN/LAUNCHER du manifeste, lancée comme Android la
 * lance (création, démarrage, reprise, visible), puis ce que l'écran montre.
 */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

    @Test
    public void leLanceurOuvreLeMenuAvecSesBoutons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent lanceur = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity, so
        // the test fails here rather than when the activity is built.
        Class<? extends Activity> classe = Class.forName(lanceur.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activite = Robolectric.buildActivity(classe, lanceur).setup().visible().get();

        List<String> ecran = new ArrayList<String>();
        decrire(activite.getWindow().getDecorView(), ecran);
        System.out.println(classe.getSimpleName());
        for (String ligne : ecran) {
            System.out.println("  " + ligne);
        }

        assertEquals(YamsMenuActivity.class, classe);
        for (String id : new String[] {"YamsClassique", "Yams50", "YamsChrono", "drawer_button", "adView"}) {
            boolean vu = false;
            for (String ligne : ecran) {
                // The trailing space in the prefix keeps an id from matching a longer id that
                // starts with it; for example a line beginning "Yams50 " counts for Yams50 but not
                // for an id "Yams5".
                vu |= ligne.startsWith(id + " ");
            }
            assertTrue(id, vu);
        }
    }

    /** Chaque vue visible : le nom de son id, puis son texte ou son image. */
    private static void decrire(View vue, List<String> ecran) {
        // Returning before the recursion below also skips every child, so a hidden parent hides
        // its whole subtree from the list.
        if (!vue.isShown()) {
            return;
        }
        // A view without an id is written as "-", so unnamed text and images still appear in the
        // printout.
        String id = vue.getId() > 0 ? vue.getResources().getResourceEntryName(vue.getId()) : "-";
        if (vue instanceof TextView) {
            ecran.add(id + " \"" + ((TextView) vue).getText() + "\"");
        } else if (vue instanceof ImageView && ((ImageView) vue).getDrawable() != null) {
            int image = shadowOf(((ImageView) vue).getDrawable()).getCreatedFromResId();
            // "?" is written when getCreatedFromResId gives 0, meaning the drawable was not built
            // from a resource and has no entry name.
            ecran.add(id + " [" + (image > 0 ? vue.getResources().getResourceEntryName(image) : "?") + "]");
        } else if (vue.getId() > 0) {
            // Other views are listed only when they have an id, so anonymous layouts add no line,
            // though their children are still visited below.
            ecran.add(id + " (" + vue.getClass().getSimpleName() + ")");
        }
        if (vue instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
                decrire(((ViewGroup) vue).getChildAt(i), ecran);
            }
        }
    }
}
