/*
 * Plays Yams 50 through its roll button and die views, with the dice arrays set by hand, signed in
 * from the start. The throw counter runs down from 50. Held dice keep their faces, and a yams adds
 * one to the count and locks the dice until the next throw. Reaching 0 disables the button, shows
 * the end dialog and logs the submitted score under the tag "Games". Aides.attendreAnimations is
 * used where a check depends on the animation threads.
 */
package com.rentatix.troglodyte.yams;

import static com.rentatix.troglodyte.yams.Aides.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Yams50Test {

    private Yams50Activity jeu;

    @Before
    public void ouvrirLeJeu() {
        jeu = Aides.lancer(Yams50Activity.class, true);
    }

    /**
     * The yams count as shown on screen, the figure the submitted score must match.
     */
    private String nbrYams() {
        return jeu.getTextViewResNbrYams50().getText().toString();
    }

    @Test
    public void cinquanteLancersDecomptesLesDesRetenusEtLaFinAZero() throws Exception {
        // Cleared so the Games log holds only entries from this game.
        ShadowLog.clear();
        TextView jets = jeu.getTextViewNbrJets();
        assertEquals("50", jets.getText().toString());
        jeu.getImageButtonLancerDes().performClick();
        Aides.attendreAnimations();
        assertEquals("49", jets.getText().toString());

        // Des dés sans yams, tous retenus d'un toucher : les lancers suivants ne les changent plus.
        for (int i = 0; i < 5; i++) {
            // Faces 1 to 5 are all different, so these dice can never form a yams.
            jeu.getTabResJesDes()[i] = i + 1;
            jeu.getTabResDrawingDes()[i] = i + 1;
            jeu.getTabImageViewDes(i).setEnabled(true);
            // Touching an enabled die holds it: its drawing index moves up by 6, e.g. die 0 goes
            // from 1 to 7, and the view then shows tabDrawingDes[6].
            jeu.getTabImageViewDes(i).performClick();
            assertEquals(i + 7, jeu.getTabResDrawingDes()[i]);
            assertEquals(jeu.getTabDrawingDes()[i + 6], image(jeu.getTabImageViewDes(i)));
        }
        float taille = jets.getTextSize();
        // Throws without waiting for animations until 6 throws remain.
        while (!jets.getText().toString().equals("6")) {
            jeu.getImageButtonLancerDes().performClick();
        }
        assertNotEquals(Color.RED, jets.getCurrentTextColor());
        // Going from 6 to 5 turns the counter red and enlarges its text.
        jeu.getImageButtonLancerDes().performClick();
        assertEquals("5", jets.getText().toString());
        assertEquals(Color.RED, jets.getCurrentTextColor());
        assertTrue(jets.getTextSize() > taille);
        // The held faces 1 to 5 survive all these throws.
        for (int i = 0; i < 5; i++) {
            assertEquals(i + 1, jeu.getTabResJesDes()[i]);
        }
        // Each of the last five throws still finds the button enabled, and the fifth brings the
        // counter to 0.
        for (int reste = 4; reste >= 0; reste--) {
            assertTrue(jeu.getImageButtonLancerDes().isEnabled());
            jeu.getImageButtonLancerDes().performClick();
        }
        assertEquals("0", jets.getText().toString());
        assertFalse(jeu.getImageButtonLancerDes().isEnabled());
        assertNotNull(Aides.finDePartie());
        // The second Games log entry is the submitScore call with the Yams 50 leaderboard id and
        // the displayed yams count.
        assertEquals("submitScore " + jeu.getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_50)
                + " " + nbrYams(), ShadowLog.getLogsForTag("Games").get(1).msg);
    }

    @Test
    public void unYamsAjouteUnEtBloqueLesDesJusquAuLancerSuivant() throws Exception {
        // Quatre 3 retenus, le cinquième dé libre : on relance jusqu'au yams.
        for (int i = 0; i < 4; i++) {
            // A held 3 shows drawing 9, that is 3 + 6, so only die 4 is rolled.
            jeu.getTabResJesDes()[i] = 3;
            jeu.getTabResDrawingDes()[i] = 9;
        }
        // The loop stops at the first yams, bounded at 60 throws.
        for (int essai = 0; essai < 60 && nbrYams().equals("0"); essai++) {
            jeu.getImageButtonLancerDes().performClick();
            Aides.attendreAnimations();
        }
        assertEquals("1", nbrYams());
        // After a yams, all five dice are disabled and shown held, die 4 included with des_9.
        for (int i = 0; i < 5; i++) {
            assertFalse(jeu.getTabImageViewDes(i).isEnabled());
            assertEquals(9, jeu.getTabResDrawingDes()[i]);
        }
        assertEquals(R.drawable.des_9, image(jeu.getTabImageViewDes(4)));

        // Le lancer suivant libère et relance les cinq dés.
        jeu.getImageButtonLancerDes().performClick();
        for (int i = 0; i < 5; i++) {
            assertTrue(jeu.getTabImageViewDes(i).isEnabled());
            // The next throw frees the five dice and draws each face from 1 to 6.
            assertTrue(jeu.getTabResDrawingDes()[i] >= 1 && jeu.getTabResDrawingDes()[i] <= 6);
        }
        Aides.attendreAnimations();
    }

    @Test
    public void unYamsAuDernierLancerCompteDansLeScoreEnvoye() throws Exception {
        // Quatre 3 retenus, le cinquième dé libre : chaque essai est le dernier lancer.
        for (int i = 0; i < 4; i++) {
            jeu.getTabResJesDes()[i] = 3;
            jeu.getTabResDrawingDes()[i] = 9;
        }
        // setNbr_jets(1) makes each attempt the last throw, and the log is cleared first so index
        // 1 is this attempt's submitScore.
        for (int essai = 0; essai < 60 && jeu.getTabResJesDes()[4] != 3; essai++) {
            ShadowLog.clear();
            jeu.setNbr_jets(1);
            jeu.getImageButtonLancerDes().performClick();
        }
        // The score sent is 1, so a yams made on the last throw is counted before submission.
        assertEquals("submitScore " + jeu.getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_50)
                + " 1", ShadowLog.getLogsForTag("Games").get(1).msg);
        Aides.attendreAnimations();
        // The on-screen count updates only after the animation threads have run.
        assertEquals("1", nbrYams());
    }
}
