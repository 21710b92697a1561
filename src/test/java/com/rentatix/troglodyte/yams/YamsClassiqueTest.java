/*
 * Robolectric tests for the classic Yams activity, driving it only through its getters, clicks and
 * menu. The helpers write chosen faces into the activity's dice arrays so that each scoring box
 * sees known dice. choisir clicks a box and reads its provisional value, while valider also
 * presses the validate button to lock that box. A fresh activity is launched before each test, so
 * no test depends on another's sheet. The end-of-game test reads the score and achievement calls
 * that the Games class shown here writes to the log under the tag "Games".
 */
package com.rentatix.troglodyte.yams;

import static com.rentatix.troglodyte.yams.Aides.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * RobolectricTestRunner runs the Android activity, its views and dialogs on the JVM, so
 * performClick and menu selection work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class YamsClassiqueTest {

    /**
     * Replaced before every test by ouvrirLeJeu, so each test starts on an empty sheet with three
     * throws left.
     */
    private YamsClassiqueActivity jeu;

    @Before
    public void ouvrirLeJeu() {
        jeu = Aides.lancer(YamsClassiqueActivity.class, true);
    }

    /** Pose les dés dans les tableaux de l'activité, comme un lancer qui les aurait donnés. */
    private void des(int... faces) {
        // Expects at least five faces, or the loop throws ArrayIndexOutOfBoundsException. A held
        // die has face+6 in the drawing array (see toucherUnDe...), so writing the bare face into
        // both arrays gives dice that are rolled but not held.
        for (int i = 0; i < 5; i++) {
            jeu.getTabResJesDes()[i] = faces[i];
            jeu.getTabResDrawingDes()[i] = faces[i];
        }
    }

    /** Choisit la case pour ces dés et rend ce qu'elle affiche. */
    private String choisir(View bouton, TextView caseScore, int... faces) {
        des(faces);
        // The box's text is read right after the click, before any validation, so it is the
        // provisional score that a later choice or throw can still erase.
        bouton.performClick();
        return caseScore.getText().toString();
    }

    private void valider(View bouton, int... faces) {
        des(faces);
        bouton.performClick();
        // Validating after the choice locks the box, adds it to the sheet and resets the dice and
        // throw count, as validerBloque... checks.
        jeu.getImageButtonValiderDes().performClick();
    }

    /** Choisit l'élément du menu que le jeu gonfle dans la barre d'action. */
    private void menu(int element) {
        RoboMenu menu = new RoboMenu(jeu);
        // The menu must be inflated into the RoboMenu first, or findItem has no item to return for
        // the id.
        assertTrue(jeu.onCreateOptionsMenu(menu));
        jeu.onOptionsItemSelected(menu.findItem(element));
    }

    private String score() {
        return jeu.getTextResScore().getText().toString();
    }

    @Test
    public void troisLancersParTourLImageDuBoutonSuitEtLesDesMontrentLeurFace() throws Exception {
        View lancer = jeu.getImageButtonLancerDes();
        // The button image counts the throws left: two after the first throw, then one, then none;
        // validerBloque... shows that three left is lancer_des3.
        int[] images = {R.drawable.lancer_des2, R.drawable.lancer_des1, R.drawable.lancer_des0};
        for (int jet = 0; jet < 3; jet++) {
            assertTrue(lancer.isEnabled());
            lancer.performClick();
            assertEquals(images[jet], image(jeu.getImageButtonLancerDes()));
        }
        // After three throws the button is disabled until a box is validated.
        assertFalse(lancer.isEnabled());
        Aides.attendreAnimations();
        for (int i = 0; i < 5; i++) {
            int face = jeu.getTabResJesDes()[i];
            assertTrue(face >= 1 && face <= 6);
            // An unheld die shows entry face-1 of tabDrawingDes; for a 4 that is entry 3.
            assertEquals(jeu.getTabDrawingDes()[face - 1], image(jeu.getTabImageViewDes(i)));
        }
    }

    @Test
    public void toucherUnDeLeRetientEtLeLancerSuivantLeGarde() throws Exception {
        jeu.getImageButtonLancerDes().performClick();
        Aides.attendreAnimations();
        int face = jeu.getTabResJesDes()[0];
        jeu.getTabImageViewDes(0).performClick();
        // Tapping a die holds it by adding 6 to its drawing index, so a held 4 becomes 10 and
        // shows entry 9, the face+5 used below.
        assertEquals(face + 6, jeu.getTabResDrawingDes()[0]);
        assertEquals(jeu.getTabDrawingDes()[face + 5], image(jeu.getTabImageViewDes(0)));

        // The two remaining throws must leave the held die's face and held image unchanged.
        for (int jet = 0; jet < 2; jet++) {
            jeu.getImageButtonLancerDes().performClick();
            Aides.attendreAnimations();
            assertEquals(face, jeu.getTabResJesDes()[0]);
            assertEquals(jeu.getTabDrawingDes()[face + 5], image(jeu.getTabImageViewDes(0)));
        }
        // A second tap releases the die, bringing back face and entry face-1.
        jeu.getTabImageViewDes(0).performClick();
        assertEquals(face, jeu.getTabResDrawingDes()[0]);
        assertEquals(jeu.getTabDrawingDes()[face - 1], image(jeu.getTabImageViewDes(0)));
    }

    @Test
    public void lesCases1A6ComptentLaFaceEtLeBonusDe35VientA63() {
        // Only the dice equal to the box's face count: three 3s give 9; this choice is never
        // validated and the next valider erases it.
        assertEquals("9", choisir(jeu.getImageButtonDes()[2], jeu.getTextResDes3(), 3, 5, 3, 6, 3));

        valider(jeu.getImageButtonDes()[5], 6, 6, 6, 6, 1);
        valider(jeu.getImageButtonDes()[4], 5, 5, 5, 5, 1);
        valider(jeu.getImageButtonDes()[3], 4, 4, 4, 4, 1);
        valider(jeu.getImageButtonDes()[1], 2, 1, 3, 3, 3);
        // 24 + 20 + 16 + 2 = 62, one short of 63, so no bonus yet and the score is also 62.
        assertEquals("62", jeu.getTextResTotal6Des().getText().toString());
        assertEquals("62", score());
        // The single 1 makes 63, which adds the 35 bonus: 63 + 35 = 98.
        valider(jeu.getImageButtonDes()[0], 1, 3, 3, 3, 3);
        assertEquals("63", jeu.getTextResTotal6Des().getText().toString());
        assertEquals("98", score());
    }

    @Test
    public void petiteSuiteEtGrandeSuite() {
        Button petite = jeu.getButtonPetiteSuite();
        TextView casePetite = jeu.getTextResPetiteSuite();
        // Any four consecutive faces score 30, whatever the order or the extra die; 1,2,3,5,6 has
        // no run of four and gives 0.
        assertEquals("30", choisir(petite, casePetite, 4, 1, 3, 2, 2));
        assertEquals("30", choisir(petite, casePetite, 5, 2, 3, 4, 4));
        assertEquals("30", choisir(petite, casePetite, 6, 3, 5, 4, 1));
        assertEquals("0", choisir(petite, casePetite, 1, 2, 3, 5, 6));
        // Only 1–5 or 2–6 score 40.
        assertEquals("40", choisir(jeu.getButtonGrandeSuite(), jeu.getTextResGrandeSuite(), 3, 1, 4, 5, 2));
        assertEquals("40", choisir(jeu.getButtonGrandeSuite(), jeu.getTextResGrandeSuite(), 6, 2, 4, 5, 3));
        assertEquals("0", choisir(jeu.getButtonGrandeSuite(), jeu.getTextResGrandeSuite(), 1, 2, 3, 4, 6));
        // Even a zero choice enables validation, so a box can be sacrificed.
        assertTrue(jeu.getImageButtonValiderDes().isEnabled());
    }

    @Test
    public void brelanEtCarreFontLaSommeDesDes() {
        // The brelan scores the sum of all five dice, 4+4+2+4+6 = 20; two pairs give 0. The carré
        // 5,5,2,5,5 gives 22.
        assertEquals("20", choisir(jeu.getButtonBrelan(), jeu.getTextResBrelan(), 4, 4, 2, 4, 6));
        assertEquals("0", choisir(jeu.getButtonBrelan(), jeu.getTextResBrelan(), 4, 4, 2, 2, 6));
        assertEquals("22", choisir(jeu.getButtonCarre(), jeu.getTextResCarre(), 5, 5, 2, 5, 5));
        assertEquals("0", choisir(jeu.getButtonCarre(), jeu.getTextResCarre(), 5, 5, 2, 2, 5));
        // Each new choice replaced the previous one, and the last one is worth 0, so the score is
        // 0.
        assertEquals("0", score());
    }

    @Test
    public void leFullVaut25AvecUnBrelanEtUnePaireOuCinqDesEgaux() {
        assertEquals("25", choisir(jeu.getButtonFull(), jeu.getTextResFull(), 2, 5, 2, 5, 2));
        assertEquals("25", choisir(jeu.getButtonFull(), jeu.getTextResFull(), 3, 3, 3, 3, 3));
        assertEquals("0", choisir(jeu.getButtonFull(), jeu.getTextResFull(), 2, 2, 2, 5, 6));
        assertEquals("0", choisir(jeu.getButtonFull(), jeu.getTextResFull(), 2, 2, 5, 5, 6));
        // Le brelan sur la dernière face, sans paire, vaut 0 lui aussi.
        assertEquals("0", choisir(jeu.getButtonFull(), jeu.getTextResFull(), 6, 6, 6, 1, 2));
        assertEquals("0", score());
    }

    @Test
    public void plusEtMoinsNeComptentQueLeurDifference() {
        // Plus alone adds nothing: 6+6+6+5+5 = 28 is shown but the score stays 0.
        valider(jeu.getButtonPlus(), 6, 6, 6, 5, 5);
        assertEquals("28", jeu.getTextResPlus().getText().toString());
        assertEquals("0", score());
        valider(jeu.getButtonMoins(), 1, 1, 2, 2, 3);
        assertEquals("9", jeu.getTextResMoins().getText().toString());
        // Moins 1+1+2+2+3 = 9, so the score gains 28 - 9 = 19.
        assertEquals("19", score());
    }

    @Test
    public void leYamVaut50EtLeBonusYam100SeulementAvecSaFaceEtLeYamRemplis() {
        // Four equal dice are not a Yam and score 0; validating the 2s box next erases this
        // choice.
        assertEquals("0", choisir(jeu.getButtonYam(), jeu.getTextResYam(), 4, 4, 4, 4, 1));
        valider(jeu.getImageButtonDes()[1], 2, 2, 2, 2, 2);
        // Refusé : la face 2 est remplie, pas le Yam.
        assertEquals("", choisir(jeu.getButtonBonusYam(), jeu.getTextResBonusYam(), 2, 2, 2, 2, 2));
        // A refused bonus leaves its box empty and validation disabled.
        assertFalse(jeu.getImageButtonValiderDes().isEnabled());

        valider(jeu.getButtonYam(), 2, 2, 2, 2, 2);
        assertEquals("50", jeu.getTextResYam().getText().toString());
        assertEquals("100", choisir(jeu.getButtonBonusYam(), jeu.getTextResBonusYam(), 2, 2, 2, 2, 2));
        // The bonus button stays disabled until this bonus is validated.
        assertFalse(jeu.getButtonBonusYam().isEnabled());
        jeu.getImageButtonValiderDes().performClick();
        // 10 for the 2s + 50 for the Yam + 100 bonus = 160.
        assertEquals("160", score());
        assertTrue(jeu.getButtonBonusYam().isEnabled());
        // A new bonus adds to the validated one: 100 + 100 = 200.
        assertEquals("200", choisir(jeu.getButtonBonusYam(), jeu.getTextResBonusYam(), 2, 2, 2, 2, 2));
        // Choisir une autre case retire le bonus non validé.
        valider(jeu.getButtonBrelan(), 1, 1, 1, 2, 2);
        assertEquals("100", jeu.getTextResBonusYam().getText().toString());
        // Refusé : la face 5 est vide.
        assertEquals("100", choisir(jeu.getButtonBonusYam(), jeu.getTextResBonusYam(), 5, 5, 5, 5, 5));
    }

    @Test
    public void choisirUneAutreCaseAvantDeValiderEffaceLaPremiere() {
        // An unvalidated brelan already counts in the score, 4+4+4+2+6 = 20.
        assertEquals("20", choisir(jeu.getButtonBrelan(), jeu.getTextResBrelan(), 4, 4, 4, 2, 6));
        assertEquals("20", score());
        assertEquals("0", choisir(jeu.getButtonCarre(), jeu.getTextResCarre(), 4, 4, 4, 2, 6));
        assertEquals("", jeu.getTextResBrelan().getText().toString());
        assertEquals("0", score());
        // Relancer efface aussi le choix non validé.
        jeu.getImageButtonLancerDes().performClick();
        assertEquals("", jeu.getTextResCarre().getText().toString());
        assertFalse(jeu.getImageButtonValiderDes().isEnabled());
    }

    @Test
    public void validerBloqueLaCaseRemetLesDesEtCompteLeYam() {
        jeu.getImageButtonLancerDes().performClick();
        // Dice are set only after one real throw, so the reset to three throws below is the one
        // that validation does.
        valider(jeu.getButtonYam(), 6, 6, 6, 6, 6);
        assertFalse(jeu.getButtonYam().isEnabled());
        assertEquals("50", jeu.getTextResYam().getText().toString());
        assertEquals(1, jeu.getNbrYams());
        assertEquals(3, jeu.getNbr_jets());
        assertTrue(jeu.getImageButtonLancerDes().isEnabled());
        assertEquals(R.drawable.lancer_des3, image(jeu.getImageButtonLancerDes()));
        assertFalse(jeu.getImageButtonValiderDes().isEnabled());
        assertEquals(R.drawable.valider_press, image(jeu.getImageButtonValiderDes()));
        for (int i = 0; i < 5; i++) {
            assertEquals(0, jeu.getTabResJesDes()[i]);
            // Validation sets each die to 0 and shows the question-mark image until the next
            // throw.
            assertEquals(R.drawable.des_interrogation, image(jeu.getTabImageViewDes(i)));
        }
        // Une case validée n'est plus effacée par un autre choix.
        choisir(jeu.getButtonBrelan(), jeu.getTextResBrelan(), 1, 1, 1, 2, 2);
        assertEquals("50", jeu.getTextResYam().getText().toString());
    }

    @Test
    public void laPartieFinitApresLaQuatorziemeCaseEtEnvoieScoreEtSucces() {
        // Clears log lines from launching, so only the calls of this game are checked.
        ShadowLog.clear();
        for (int face = 1; face <= 6; face++) {
            valider(jeu.getImageButtonDes()[face - 1], face, face, face, face, face);
        }
        valider(jeu.getButtonYam(), 1, 1, 1, 1, 1);
        valider(jeu.getButtonPetiteSuite(), 1, 2, 3, 4, 6);
        valider(jeu.getButtonGrandeSuite(), 1, 2, 3, 4, 5);
        valider(jeu.getButtonBrelan(), 6, 6, 6, 1, 1);
        valider(jeu.getButtonFull(), 6, 6, 6, 1, 1);
        valider(jeu.getButtonCarre(), 6, 6, 6, 6, 1);
        valider(jeu.getButtonPlus(), 6, 6, 6, 6, 6);
        // After thirteen validated boxes the game is still open and no end dialog has been shown.
        assertTrue(jeu.getImageButtonLancerDes().isEnabled());
        assertEquals(null, Aides.finDePartie());
        // The fourteenth box, Moins with five 1s (5), gives Plus - Moins = 30 - 5 = 25.
        valider(jeu.getButtonMoins(), 1, 1, 1, 1, 1);

        // Faces 105 + 35, Yam 50, suites 70, brelan 20, full 25, carré 25, plus moins 25.
        assertEquals("355", score());
        assertFalse(jeu.getImageButtonLancerDes().isEnabled());
        AlertDialog fin = Aides.finDePartie();
        assertNotNull(fin);
        // The spaces around 355 stop a longer number such as 3550 from matching.
        assertTrue(shadowOf(fin).getMessage().toString().contains(" 355 "));
        List<String> envois = new ArrayList<String>();
        // Each submitScore, increment and unlock call logs one line, in the form "name id value",
        // that is collected here.
        for (ShadowLog.LogItem ligne : ShadowLog.getLogsForTag("Games")) {
            envois.add(ligne.msg);
        }
        assertTrue(envois.contains("submitScore " + jeu.getString(R.string.leaderboard_score_maxi_yams_classique) + " 355"));
        assertTrue(envois.contains("increment " + jeu.getString(R.string.achievement_je_peux_plus_marreter) + " 1"));
        // Un succès à paliers avance d'un pas par partie, sans être débloqué d'un coup.
        assertFalse(envois.contains("unlock " + jeu.getString(R.string.achievement_je_peux_plus_marreter)));
        assertTrue(envois.contains("unlock " + jeu.getString(R.string.achievement_un_gros_paquet_de_yams)));
        assertTrue(envois.contains("unlock " + jeu.getString(R.string.achievement_des_yams__la_pelle)));
        assertFalse(envois.contains("unlock " + jeu.getString(R.string.achievement_respect)));
    }

    @Test
    public void leMenuQuitterDemandeConfirmationPuisFinitLeJeu() {
        menu(R.id.action_quitter);
        assertEquals(jeu.getString(R.string.conf_quitter), Aides.dernierMessage());
        // The neutral button closes the confirmation and leaves the activity running.
        Aides.repondre(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(jeu.isFinishing());

        menu(R.id.action_quitter);
        Aides.repondre(AlertDialog.BUTTON_POSITIVE);
        assertTrue(jeu.isFinishing());
    }

    @Test
    public void laNouvellePartieVideLaFeuilleEtRendTroisLancers() {
        // Fills two boxes and uses all three throws, so the new game has something to reset on
        // each count.
        valider(jeu.getButtonBrelan(), 4, 4, 4, 2, 6);
        valider(jeu.getImageButtonDes()[3], 4, 4, 4, 2, 6);
        jeu.getImageButtonLancerDes().performClick();
        jeu.getImageButtonLancerDes().performClick();
        jeu.getImageButtonLancerDes().performClick();

        menu(R.id.action_rejouer);
        assertEquals(jeu.getString(R.string.conf_rejouer), Aides.dernierMessage());
        // Only the positive answer starts the new game.
        Aides.repondre(AlertDialog.BUTTON_POSITIVE);

        assertFalse(jeu.isFinishing());
        assertEquals("", jeu.getTextResBrelan().getText().toString());
        assertTrue(jeu.getButtonBrelan().isEnabled());
        assertEquals("", jeu.getTextResDes4().getText().toString());
        assertTrue(jeu.getImageButtonDes()[3].isEnabled());
        assertEquals("0", score());
        assertEquals(3, jeu.getNbr_jets());
        assertTrue(jeu.getImageButtonLancerDes().isEnabled());
        // La case rouverte s'efface de nouveau quand le joueur change d'avis.
        choisir(jeu.getButtonBrelan(), jeu.getTextResBrelan(), 4, 4, 4, 2, 6);
        choisir(jeu.getButtonCarre(), jeu.getTextResCarre(), 4, 4, 4, 2, 6);
        assertEquals("", jeu.getTextResBrelan().getText().toString());
    }
}
