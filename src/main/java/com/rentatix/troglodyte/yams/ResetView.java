package com.rentatix.troglodyte.yams;

import android.widget.TextView;

public class ResetView {

	/**
	 * Undoes the tentative choice before a new one is made or a new game starts. Scoring cells
	 * still enabled are cleared, and the Bonus Yam is rolled back if its button is disabled. The
	 * validate button is then turned off.
	 */
	public static void ResetValider(YamsClassiqueActivity yamsClassiqueActivity) {
		// reseter toutes les cases encore disponibles
		for (int i = 0; i < yamsClassiqueActivity.getTextResDes().length; i++) {
			resetV(yamsClassiqueActivity.getTextResDes()[i],yamsClassiqueActivity);
		}
		resetV(yamsClassiqueActivity.getTextResPetiteSuite(),yamsClassiqueActivity);
		resetV(yamsClassiqueActivity.getTextResGrandeSuite(),yamsClassiqueActivity);
		resetV(yamsClassiqueActivity.getTextResBrelan(),yamsClassiqueActivity);
		resetV(yamsClassiqueActivity.getTextResFull(),yamsClassiqueActivity);
		resetV(yamsClassiqueActivity.getTextResCarre(),yamsClassiqueActivity);
		resetV(yamsClassiqueActivity.getTextResYam(),yamsClassiqueActivity);
		resetV(yamsClassiqueActivity.getTextResPlus(),yamsClassiqueActivity);
		resetV(yamsClassiqueActivity.getTextResMoins(),yamsClassiqueActivity);
		// reset pour bonus Yam
		if (!yamsClassiqueActivity.getButtonBonusYam().isEnabled()) {
			// diminuer le score bonus
			if (yamsClassiqueActivity.getTextResBonusYam().getText() != null
					&& !yamsClassiqueActivity.getTextResBonusYam().getText().equals("")
					&& !yamsClassiqueActivity.getTextResBonusYam().getText().equals("50")) {
				// For example, "150" becomes "50"; a value of "50" or an empty value is cleared
				// instead by the else branch.
				int calculBonus = Integer
						.parseInt((String) yamsClassiqueActivity.getTextResBonusYam().getText()) - 100;
				yamsClassiqueActivity.getTextResBonusYam().setText(Integer.toString(calculBonus));
			} else {
				yamsClassiqueActivity.getTextResBonusYam().setText(null);
			}
			// rendre disponible le bouton
			yamsClassiqueActivity.getButtonBonusYam().setEnabled(true);
		}

		// rendre indisponible le bouton valider
		yamsClassiqueActivity.getImageButtonValiderDes().setEnabled(false);
		// rendre grisée l'image du bouton valider
		yamsClassiqueActivity.getImageButtonValiderDes().setImageResource(R.drawable.valider_press);
	}

	public static void resetV(TextView tv,YamsClassiqueActivity yamsClassiqueActivity) {
		// Validated cells are disabled, so they keep their score; nothing is cleared unless a
		// choice is currently selected.
		if (yamsClassiqueActivity.getChoixSelect() && tv.isEnabled()) {
			tv.setText(null);
		}
	}

}
