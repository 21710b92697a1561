/*
 * Drives the menu activity, built without extras, through its mode buttons and drawer lines. It
 * covers drawer open and back, the leaderboard, achievement and sign-in lines, and the sign-in
 * flags passed to and returned from games. A fresh controller and activity are set up before each
 * test, and lifecycle steps through controleur simulate leaving and coming back.
 * getNextStartedActivityForResult consumes one started intent per call, so each check follows
 * exactly one touch.
 */
package com.rentatix.troglodyte.yams;

import static com.rentatix.troglodyte.yams.Aides.dernierMessage;
import static com.rentatix.troglodyte.yams.Aides.iconeLigne;
import static com.rentatix.troglodyte.yams.Aides.titreLigne;
import static com.rentatix.troglodyte.yams.Aides.toucherLigne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Kept so tests can replay pause, stop, restart and resume on the same menu instance.
     */
    private ActivityController<YamsMenuActivity> controleur;
    private YamsMenuActivity menu;

    @Before
    public void ouvrirLeMenu() {
        controleur = Robolectric.buildActivity(YamsMenuActivity.class).setup();
        menu = controleur.get();
    }

    /**
     * Checks and consumes the next started intent: the given game class, request code
     * SIGNINSTATUS, EXPLICITSIGNOUT false and AUTOSTARTSIGNINFLOW true. The defaults are the
     * opposite values, so a missing extra fails.
     */
    private IntentForResult jeuDemarre(Class<?> classe) {
        IntentForResult demarre = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(classe.getName(), demarre.intent.getComponent().getClassName());
        assertEquals(YamsMenuActivity.SIGNINSTATUS, demarre.requestCode);
        assertFalse(demarre.intent.getBooleanExtra(YamsMenuActivity.EXPLICITSIGNOUT, true));
        assertTrue(demarre.intent.getBooleanExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, false));
        return demarre;
    }

    @Test
    public void lesBoutonsEtLesLignes1A3DemarrentChaqueModeAvecLesDrapeaux() {
        menu.findViewById(R.id.YamsClassique).performClick();
        // The first intent is kept so a game can be built from it at the end.
        Intent intent = jeuDemarre(YamsClassiqueActivity.class).intent;
        menu.findViewById(R.id.Yams50).performClick();
        jeuDemarre(Yams50Activity.class);
        menu.findViewById(R.id.YamsChrono).performClick();
        jeuDemarre(YamsChronoActivity.class);
        toucherLigne(menu, 1);
        jeuDemarre(YamsClassiqueActivity.class);
        toucherLigne(menu, 2);
        jeuDemarre(Yams50Activity.class);
        toucherLigne(menu, 3);
        jeuDemarre(YamsChronoActivity.class);

        // Le jeu s'ouvre avec l'intent du menu.
        YamsClassiqueActivity jeu = Robolectric.buildActivity(YamsClassiqueActivity.class, intent).setup().get();
        // A game built from the menu's own intent starts with its roll button enabled.
        assertTrue(jeu.getImageButtonLancerDes().isEnabled());
    }

    @Test
    public void leBoutonOuvreLeDrawerEtRetourLeFermeAvantDeFinir() {
        DrawerLayout tiroir = (DrawerLayout) menu.findViewById(R.id.drawer_layout);
        ListView liste = Aides.drawer(menu);
        Aides.ouvrirDrawer(menu);
        assertTrue(tiroir.isDrawerOpen(liste));

        // As in the games, the first back only closes the drawer, and the slide must be drawn to
        // completion before the state reads closed.
        Aides.retour(menu);
        Aides.glisser(menu);
        assertFalse(tiroir.isDrawerOpen(liste));
        assertFalse(menu.isFinishing());

        // Only the second back finishes the menu.
        Aides.retour(menu);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void leDrawerMontreSes14LignesEtLaLigne11LesRegles() {
        assertEquals(14, Aides.drawer(menu).getAdapter().getCount());
        assertEquals(menu.getString(R.string.play), titreLigne(menu, 0).getText().toString());
        assertEquals(R.drawable.des_12, iconeLigne(menu, 1));
        String regles = titreLigne(menu, 11).getText().toString();
        // The menu's rules text contains every one of rulesTxt1 to rulesTxt17, whereas each game
        // shows only its subset.
        for (int i = 1; i <= 17; i++) {
            int id = menu.getResources().getIdentifier("rulesTxt" + i, "string", menu.getPackageName());
            assertTrue("rulesTxt" + i, regles.contains(menu.getString(id)));
        }
        // Toucher les règles ne démarre rien.
        toucherLigne(menu, 11);
        // getNextStartedActivity returns null when nothing was started.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void classementsEtSuccesConnecteSinonLaBoiteNonDisponible() {
        int[][] lignes = {{5, R.string.leaderboard_score_maxi_yams_classique},
                {6, R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_50},
                {7, R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_chrono}};
        for (int[] ligne : lignes) {
            toucherLigne(menu, ligne[0]);
            IntentForResult ecran = shadowOf(menu).getNextStartedActivityForResult();
            assertEquals(Games.ACTION_LEADERBOARD, ecran.intent.getAction());
            assertEquals(menu.getString(ligne[1]), ecran.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
            // Leaderboards use request code 5001 and achievements 5002.
            assertEquals(5001, ecran.requestCode);
        }
        toucherLigne(menu, 9);
        IntentForResult succes = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(Games.ACTION_ACHIEVEMENTS, succes.intent.getAction());
        assertEquals(5002, succes.requestCode);

        toucherLigne(menu, 13); // déconnexion
        toucherLigne(menu, 6);
        // Once signed out, nothing is started, and the latest dialog shows the unavailable
        // message.
        assertNull(shadowOf(menu).getNextStartedActivityForResult());
        assertEquals(menu.getString(R.string.leaderboards_not_available), dernierMessage());
        toucherLigne(menu, 9);
        assertEquals(menu.getString(R.string.achievements_not_available), dernierMessage());
    }

    @Test
    public void laLigne13ConnecteOuDeconnecteEtSuitLEtat() {
        // Connecté au démarrage.
        assertEquals(menu.getString(R.string.signout_button_text), titreLigne(menu, 13).getText().toString());
        // The icon follows the state too: google_signout while signed in and google_signin after
        // signing out.
        assertEquals(R.drawable.google_signout, iconeLigne(menu, 13));

        toucherLigne(menu, 13);
        assertEquals(menu.getString(R.string.signin_button_text), titreLigne(menu, 13).getText().toString());
        assertEquals(R.drawable.google_signin, iconeLigne(menu, 13));
        // Déconnecté par le joueur : le redémarrage ne reconnecte pas.
        controleur.pause().stop().restart().start().resume();
        assertEquals(menu.getString(R.string.signin_button_text), titreLigne(menu, 13).getText().toString());

        // Touching again signs in, so the player's sign-out holds only until they choose
        // otherwise.
        toucherLigne(menu, 13);
        assertEquals(menu.getString(R.string.signout_button_text), titreLigne(menu, 13).getText().toString());
    }

    @Test
    public void unEchecDeConnexionMontreLErreurEtLeResultatDeConnexionReessaieOuLaMontre() {
        menu.onConnectionFailed(new ConnectionResult(4));
        assertEquals(menu.getString(R.string.signin_other_error), dernierMessage());
        assertEquals(menu.getString(R.string.signin_button_text), titreLigne(menu, 13).getText().toString());

        menu.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertEquals(menu.getString(R.string.signin_failure), dernierMessage());

        menu.onActivityResult(9001, Activity.RESULT_OK, null);
        assertEquals(menu.getString(R.string.signout_button_text), titreLigne(menu, 13).getText().toString());
    }

    @Test
    public void lesDrapeauxRevenusDuJeuSontPrisParLeMenu() {
        menu.findViewById(R.id.Yams50).performClick();
        // The request intent is reused both to build the game and to deliver its result back to
        // the menu.
        Intent demande = shadowOf(menu).getNextStartedActivityForResult().intent;
        // The menu is stopped while the game runs, as it would be behind it on a device.
        controleur.pause().stop();
        Yams50Activity jeu = Robolectric.buildActivity(Yams50Activity.class, demande).setup().get();
        toucherLigne(jeu, 13); // le joueur se déconnecte dans le jeu
        Aides.retour(jeu);
        assertTrue(jeu.isFinishing());
        // The game returns RESULT_OK carrying its flags, here including the player's sign-out.
        assertEquals(Activity.RESULT_OK, shadowOf(jeu).getResultCode());

        controleur.restart().start();
        // The result arrives after restart and start but before resume, the order Android uses for
        // onActivityResult, so resume already sees the returned flags.
        shadowOf(menu).receiveResult(demande, shadowOf(jeu).getResultCode(), shadowOf(jeu).getResultIntent());
        controleur.resume();
        // The menu now offers sign-in, having taken the sign-out from the returned flags.
        assertEquals(menu.getString(R.string.signin_button_text), titreLigne(menu, 13).getText().toString());
        // Le menu garde la déconnexion du joueur : il ne se reconnecte pas au démarrage suivant.
        controleur.pause().stop().restart().start().resume();
        assertEquals(menu.getString(R.string.signin_button_text), titreLigne(menu, 13).getText().toString());
    }

    @Test
    public void lesActionsDeModeDemarrentLeJeuAvecLeCodeDuMenu() {
        // The actions are built directly on the menu with a null view; only what they start is
        // checked.
        new YamsClassiqueAction(menu).onClick(null);
        IntentForResult classique = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(YamsClassiqueActivity.class.getName(), classique.intent.getComponent().getClassName());
        // Classique is started with getRcScore and Chrono with getRcYamsChrono, read from the
        // menu's static getters.
        assertEquals(YamsMenuActivity.getRcScore(), classique.requestCode);

        new YamsChronoAction(menu).onClick(null);
        IntentForResult chrono = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(YamsChronoActivity.class.getName(), chrono.intent.getComponent().getClassName());
        assertEquals(YamsMenuActivity.getRcYamsChrono(), chrono.requestCode);
    }
}
