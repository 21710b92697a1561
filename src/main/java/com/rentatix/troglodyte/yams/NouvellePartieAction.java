/*
 * Starts a new classic game when its dialog button is pressed. It clears tentative values, sets
 * every die back to the launcher image with a value of 0, and blanks and re-enables every scoring
 * cell. It then restores three throws and recomputes the totals with Calculs from the now-empty
 * cells.
 */
package com.rentatix.troglodyte.yams;

import android.content.DialogInterface;

public class NouvellePartieAction implements DialogInterface.OnClickListener {

	private YamsClassiqueActivity mainActivity;

	public NouvellePartieAction(YamsClassiqueActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nouvelle partie
		ResetView.ResetValider(mainActivity);

		// remetre à zéro les dés
		for (int i = 0; i < 5; i++) {
			mainActivity.getTabImageViewDes()[i]
					.setImageResource(R.drawable.ic_launcher);

			// A value of 0 in both arrays means no die has been rolled yet, so sums over the dice
			// start at 0.
			mainActivity.getTabResDrawingDes()[i] = 0;

			mainActivity.getTabResJesDes()[i] = 0;
		}

		// remetre à zéro les affichages des combinaisons ; les cases validées redeviennent
		// actives pour que ResetView les efface de nouveau
		for (int i = 0; i < 6; i++) {
			mainActivity.getTextResDes()[i].setText(null);
			// Validated cells were disabled, and ResetView only clears enabled cells, so they must
			// be re-enabled to take part in the next game.
			mainActivity.getTextResDes()[i].setEnabled(true);
			mainActivity.getImageButtonDes()[i].setEnabled(true);
		}
		mainActivity.getTextResBrelan().setText(null);
		mainActivity.getTextResBrelan().setEnabled(true);
		mainActivity.getButtonBrelan().setEnabled(true);
		mainActivity.getTextResCarre().setText(null);
		mainActivity.getTextResCarre().setEnabled(true);
		mainActivity.getButtonCarre().setEnabled(true);
		mainActivity.getTextResFull().setText(null);
		mainActivity.getTextResFull().setEnabled(true);
		mainActivity.getButtonFull().setEnabled(true);
		mainActivity.getTextResGrandeSuite().setText(null);
		mainActivity.getTextResGrandeSuite().setEnabled(true);
		mainActivity.getButtonGrandeSuite().setEnabled(true);
		mainActivity.getTextResPetiteSuite().setText(null);
		mainActivity.getTextResPetiteSuite().setEnabled(true);
		mainActivity.getButtonPetiteSuite().setEnabled(true);
		mainActivity.getTextResPlus().setText(null);
		mainActivity.getTextResPlus().setEnabled(true);
		mainActivity.getButtonPlus().setEnabled(true);
		mainActivity.getTextResMoins().setText(null);
		mainActivity.getTextResMoins().setEnabled(true);
		mainActivity.getButtonMoins().setEnabled(true);
		mainActivity.getTextResYam().setText(null);
		mainActivity.getTextResYam().setEnabled(true);
		mainActivity.getButtonYam().setEnabled(true);
		mainActivity.getTextResBonusYam().setText(
				null);
		// initialisation de la partie
		mainActivity.getImageButtonLancerDes().setEnabled(true);
		// Three throws per turn, as at the start of a game.
		mainActivity.setNbr_jets(3);
		mainActivity.getImageButtonLancerDes().setImageResource(
				mainActivity.getTabImageButtonLancerDes());

		// Run after every cell is blank, so the score lines are recomputed from the cleared board.
		Calculs calculs = new Calculs(mainActivity);
		calculs.calculDes();
		calculs.calculPlusMoins();
		calculs.calculCombinaisons();
		calculs.calculTotalYAM();
	}

}
