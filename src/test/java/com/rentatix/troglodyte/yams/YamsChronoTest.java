/*
 * Plays Yams Chrono, whose 120-second countdown is started by the first throw and driven here by
 * advancing the main looper's clock. The activity is built with a signed-in intent, and its
 * controller is kept so the first two tests can pause it at the end. Dice arrays are set by hand
 * to force a yams. The last test checks that a second game's countdown runs apart from the first
 * one's.
 */
package com.rentatix.troglodyte.yams;

import static com.rentatix.troglodyte.yams.Aides.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YamsChronoTest {

    private ActivityController<YamsChronoActivity> controleur;
    private YamsChronoActivity jeu;

    @Before
    public void ouvrirLeJeu() {
        // Extras as the menu sends them for a signed-in player.
        controleur = Robolectric.buildActivity(YamsChronoActivity.class, new Intent()
                .putExtra(YamsMenuActivity.EXPLICITSIGNOUT, false)
                .putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, true)).setup();
        jeu = controleur.get();
    }

    /**
     * Advances the main looper's clock by whole seconds, running each countdown step due in
     * between.
     */
    private static void attendre(int secondes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondes));
    }

    private String nbrYams() {
        return jeu.getTextResNbrYamsChrono().getText().toString();
    }

    @Test
    public void lePremierLancerDemarre120SecondesRougesALaFinPuisTermine() {
        ShadowLog.clear();
        TextView chrono = jeu.getTextViewChronometer();
        // Before the first throw, time passes without the counter leaving 120.
        attendre(5);
        assertEquals("120", chrono.getText().toString());

        jeu.getButtonLancerDes().performClick();
        for (int i = 0; i < 5; i++) {
            // Each die shows the unheld picture of its face, tabDrawingDes[face - 1]; for example,
            // face 4 shows index 3.
            int face = jeu.getTabResJesDes()[i];
            assertEquals(jeu.getTabDrawingDes()[face - 1], image(jeu.getTabImageViewDes()[i]));
        }
        attendre(5);
        assertEquals("115", chrono.getText().toString());
        // Relancer ne redémarre pas le chrono.
        jeu.getButtonLancerDes().performClick();
        // 5 + 104 = 109 seconds are gone, so 11 remain and the text is not yet red; one more
        // second reaches 10 and turns it red.
        attendre(104);
        assertEquals("11", chrono.getText().toString());
        assertNotEquals(Color.RED, chrono.getCurrentTextColor());
        attendre(1);
        assertEquals(Color.RED, chrono.getCurrentTextColor());

        // After 121 seconds in all, the countdown has ended and the button is off. The end dialog
        // shows, and the Games log holds submitScore with the displayed yams count at index 1.
        attendre(11);
        assertEquals("Terminé!", chrono.getText().toString());
        assertFalse(jeu.getButtonLancerDes().isEnabled());
        assertNotNull(Aides.finDePartie());
        assertEquals("submitScore " + jeu.getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_chrono)
                + " " + nbrYams(), ShadowLog.getLogsForTag("Games").get(1).msg);
        controleur.pause();
    }

    @Test
    public void unYamsAjouteUnEtBloqueLesDesJusquAuLancerSuivant() {
        for (int i = 0; i < 4; i++) {
            // A held 5 uses drawing 11 (5 + 6), so only die 4 is thrown, up to 200 times, until
            // the count shows 1.
            jeu.getTabResJesDes()[i] = 5;
            jeu.getTabResDrawingDes()[i] = 11;
        }
        for (int essai = 0; essai < 200 && nbrYams().equals("0"); essai++) {
            jeu.getButtonLancerDes().performClick();
        }
        assertEquals("1", nbrYams());
        for (int i = 0; i < 5; i++) {
            assertFalse(jeu.getTabImageViewDes()[i].isEnabled());
            assertEquals(11, jeu.getTabResDrawingDes()[i]);
        }
        // After the yams, die 4 is held too with the des_11 picture, until the next throw frees
        // all five.
        assertEquals(R.drawable.des_11, image(jeu.getTabImageViewDes()[4]));
        jeu.getButtonLancerDes().performClick();
        for (int i = 0; i < 5; i++) {
            assertTrue(jeu.getTabImageViewDes()[i].isEnabled());
        }
        controleur.pause();
    }

    @Test
    public void quitterLEcranLaisseLaPartieSuivanteDemarrerSonChrono() {
        jeu.getButtonLancerDes().performClick();
        attendre(30);
        // The first game is left with back after 30 seconds of its countdown and is then
        // destroyed.
        Aides.retour(jeu);
        controleur.pause().stop().destroy();

        YamsChronoActivity suivant = Aides.lancer(YamsChronoActivity.class, false);
        suivant.getButtonLancerDes().performClick();
        attendre(100);
        // The new game counts from its own first throw: 120 - 100 = 20, and it ends 30 seconds
        // later.
        assertEquals("20", suivant.getTextViewChronometer().getText().toString());
        attendre(30);
        // Meanwhile the destroyed game's text stays at 120 - 30 = 90 through those 130 seconds.
        assertEquals("Terminé!", suivant.getTextViewChronometer().getText().toString());
        // Le chrono de l'écran quitté s'est arrêté là.
        assertEquals("90", jeu.getTextViewChronometer().getText().toString());
    }
}
