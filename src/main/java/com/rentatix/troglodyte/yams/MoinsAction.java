/*
 * Handles a click on the Moins cell: it makes that cell the current choice and shows the sum of
 * the five dice there. It then enables the validate button and recomputes the totals.
 */
package com.rentatix.troglodyte.yams;

import android.view.View;
import android.view.View.OnClickListener;

public class MoinsAction implements OnClickListener {

	private YamsClassiqueActivity mainActivity;

	public MoinsAction(YamsClassiqueActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		// This must come before ResetValider, because resetV clears tentative values only while a
		// choice is selected.
		mainActivity.setChoixSelect(true);
		ResetView.ResetValider(mainActivity);
		mainActivity.setViewSelect(v);

		// calcul des dés pour la combinaison Moins
		int totalMoins = 0;
		for (int i = 0; i < mainActivity.getTabResJesDes().length; i++) {
			// For example, the dice 1, 2, 3, 4 and 5 give 15.
			totalMoins += mainActivity.getTabResJesDes()[i];
		}
		// affichage du résultat
		mainActivity.getTextResMoins().setText(
				Integer.toString(totalMoins));

		// rendre libre le bouton valider
		mainActivity.getImageButtonValiderDes().setEnabled(true);
		mainActivity.getImageButtonValiderDes().setImageResource(
				R.drawable.valider);

		// calculer le score
		Calculs calculs = new Calculs(mainActivity);
		calculs.calculDes();
		calculs.calculPlusMoins();
		calculs.calculCombinaisons();
		calculs.calculTotalYAM();
	}

}
