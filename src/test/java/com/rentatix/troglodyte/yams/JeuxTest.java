package com.rentatix.troglodyte.yams;

import static com.rentatix.troglodyte.yams.Aides.dernierMessage;
import static com.rentatix.troglodyte.yams.Aides.titreLigne;
import static com.rentatix.troglodyte.yams.Aides.toucherLigne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Ce que les trois écrans de jeu ont en commun : drawer, retour, toasts, fin de partie. */
@RunWith(RobolectricTestRunner.class)
public class JeuxTest {

    /**
     * Order matters: entry i is the mode started by drawer line i + 1, and the first test relies
     * on it.
     */
    private static final Class<?>[] JEUX = {YamsClassiqueActivity.class, Yams50Activity.class, YamsChronoActivity.class};

    /**
     * Converts the Class<?> taken from JEUX to the Activity subtype that Aides.lancer requires.
     */
    private static Activity lancer(Class<?> classe, boolean connecte) {
        return Aides.lancer(classe.asSubclass(Activity.class), connecte);
    }

    @Test
    public void lesLignes1A3FinissentLeJeuEtDemarrentLeModeChoisiAvecLesDrapeaux() {
        for (int j = 0; j < 3; j++) {
            Activity jeu = lancer(JEUX[j], true);
            int ligne = (j + 1) % 3 + 1;
            toucherLigne(jeu, ligne);
            assertTrue(jeu.isFinishing());
            Intent suivant = shadowOf(jeu).getNextStartedActivity();
            assertEquals(JEUX[ligne - 1].getName(), suivant.getComponent().getClassName());
            // The game, launched signed in, passes on EXPLICITSIGNOUT false and
            // AUTOSTARTSIGNINFLOW true; the defaults given to getBooleanExtra are the opposite
            // values, so a missing extra fails.
            assertFalse(suivant.getBooleanExtra(YamsMenuActivity.EXPLICITSIGNOUT, true));
            assertTrue(suivant.getBooleanExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, false));
        }
    }

    @Test
    public void leDrawerDuJeuMontreSesReglesSesClassementsEtLaConnexion() {
        int[][] regles = {{2, 13}, {14, 15}, {16, 17}};
        int[] classements = {R.string.leaderboard_score_maxi_yams_classique,
                R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_50,
                R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_chrono};
        for (int j = 0; j < 3; j++) {
            Activity jeu = lancer(JEUX[j], true);
            // The game drawer has the same 14 lines as the menu drawer.
            assertEquals(14, Aides.drawer(jeu).getAdapter().getCount());
            String texte = titreLigne(jeu, 11).getText().toString();
            assertTrue(texte.contains(jeu.getString(R.string.rulesTxt1)));
            assertTrue(texte.endsWith(jeu.getString(jeu.getResources().getIdentifier(
                    "rulesTxt" + regles[j][1], "string", jeu.getPackageName()))));
            assertTrue(texte.contains(jeu.getString(jeu.getResources().getIdentifier(
                    "rulesTxt" + regles[j][0], "string", jeu.getPackageName()))));
            assertEquals(j == 0, texte.contains(jeu.getString(R.string.rulesTxt5)));

            toucherLigne(jeu, 5 + j);
            IntentForResult ecran = shadowOf(jeu).getNextStartedActivityForResult();
            assertEquals(jeu.getString(classements[j]), ecran.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
            toucherLigne(jeu, 9);
            assertEquals(Games.ACTION_ACHIEVEMENTS, shadowOf(jeu).getNextStartedActivityForResult().intent.getAction());

            assertEquals(jeu.getString(R.string.signout_button_text), titreLigne(jeu, 13).getText().toString());
            toucherLigne(jeu, 13);
            assertEquals(jeu.getString(R.string.signin_button_text), titreLigne(jeu, 13).getText().toString());
            toucherLigne(jeu, 5);
            // Signed out, the leaderboard line starts nothing, and the latest dialog shows the
            // unavailable message instead.
            assertNull(shadowOf(jeu).getNextStartedActivityForResult());
            assertEquals(jeu.getString(R.string.leaderboards_not_available), dernierMessage());
            toucherLigne(jeu, 9);
            assertEquals(jeu.getString(R.string.achievements_not_available), dernierMessage());
            toucherLigne(jeu, 13);
            assertEquals(jeu.getString(R.string.signout_button_text), titreLigne(jeu, 13).getText().toString());
        }
    }

    @Test
    public void retourFermeLeDrawerPuisRendLesDrapeauxEtFinit() {
        for (Class<?> classe : JEUX) {
            Activity jeu = lancer(classe, false);
            DrawerLayout tiroir = (DrawerLayout) jeu.findViewById(R.id.drawer_layout);
            // Opening goes through the drawer button, and glisser has to finish the slide before
            // isDrawerOpen reads true.
            Aides.ouvrirDrawer(jeu);
            assertTrue(tiroir.isDrawerOpen(Aides.drawer(jeu)));
            // The first back only closes the drawer; the close also needs drawing to complete,
            // hence glisser before the check.
            Aides.retour(jeu);
            Aides.glisser(jeu);
            assertFalse(tiroir.isDrawerOpen(Aides.drawer(jeu)));
            assertFalse(jeu.isFinishing());

            // With the drawer closed, back finishes the game and returns RESULT_OK with the
            // sign-in flags. Since the game was launched signed out, EXPLICITSIGNOUT comes back
            // true.
            Aides.retour(jeu);
            assertTrue(jeu.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(jeu).getResultCode());
            Intent drapeaux = shadowOf(jeu).getResultIntent();
            assertTrue(drapeaux.getBooleanExtra(YamsMenuActivity.EXPLICITSIGNOUT, false));
            assertTrue(drapeaux.getBooleanExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, false));
        }
    }

    @Test
    public void tToastEtTCustomToastMontrentLeurTexte() {
        // All three modes are launched first; ShadowToast reports the latest toast whichever
        // activity showed it, so each check follows its own call directly.
        YamsClassiqueActivity classique = Aides.lancer(YamsClassiqueActivity.class, false);
        Yams50Activity cinquante = Aides.lancer(Yams50Activity.class, false);
        YamsChronoActivity chrono = Aides.lancer(YamsChronoActivity.class, false);
        classique.tToast("un");
        assertEquals("un", ShadowToast.getTextOfLatestToast());
        cinquante.tToast("deux");
        assertEquals("deux", ShadowToast.getTextOfLatestToast());
        chrono.tToast("trois");
        assertEquals("trois", ShadowToast.getTextOfLatestToast());

        // tCustomToast shows its own layout, so its text is read from that view's R.id.text rather
        // than from getTextOfLatestToast.
        classique.tCustomToast("Yam !");
        assertEquals("Yam !", texteDuToast());
        cinquante.tCustomToast("Yams !");
        assertEquals("Yams !", texteDuToast());
        chrono.tCustomToast("Vite !");
        assertEquals("Vite !", texteDuToast());
    }

    private static String texteDuToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void finDePartieOuiRelanceLeMemeModeNonOuvreLeMenu() {
        for (Class<?> classe : JEUX) {
            // Each answer gets a freshly launched game because either button finishes the
            // activity.
            for (int reponse : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Activity jeu = lancer(classe, false);
                // showNoticeDialog is reached through each concrete type, with 42 as the score to
                // show.
                if (jeu instanceof YamsClassiqueActivity) {
                    ((YamsClassiqueActivity) jeu).showNoticeDialog(42);
                } else if (jeu instanceof Yams50Activity) {
                    ((Yams50Activity) jeu).showNoticeDialog(42);
                } else {
                    ((YamsChronoActivity) jeu).showNoticeDialog(42);
                }
                // finDePartie first runs the main looper so the posted dialog is showing, and
                // returns null otherwise.
                AlertDialog fin = Aides.finDePartie();
                // Expected message for score 42: finpartie1, " 42 ", finpartie2, a blank line,
                // then finpartie3.
                assertEquals(jeu.getString(R.string.finpartie1) + " 42 " + jeu.getString(R.string.finpartie2)
                        + "\n\n" + jeu.getString(R.string.finpartie3), shadowOf(fin).getMessage().toString());
                Aides.repondre(reponse);
                assertTrue(jeu.isFinishing());
                // Positive replays the same mode, and negative goes back to the menu.
                Class<?> attendu = reponse == AlertDialog.BUTTON_POSITIVE ? classe : YamsMenuActivity.class;
                assertEquals(attendu.getName(), shadowOf(jeu).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
