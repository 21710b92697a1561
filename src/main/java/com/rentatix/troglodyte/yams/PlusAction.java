package com.rentatix.troglodyte.yams;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Handler for the Plus box, which scores the sum of the five dice.
 */
public class PlusAction implements OnClickListener {

	private YamsClassiqueActivity mainActivity;

	public PlusAction(YamsClassiqueActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		// The choice is marked before ResetValider, because resetV clears other unconfirmed boxes
		// only when a choice is selected.
		mainActivity.setChoixSelect(true);
		ResetView.ResetValider(mainActivity);
		mainActivity.setViewSelect(v);

		// calcul des dés pour la combinaison Plus
		int totalPlus = 0;
		// Sum of the dice, e.g. 1,4,4,6,6 -> 21.
		for (int i = 0; i < mainActivity.getTabResJesDes().length; i++) {
			totalPlus += mainActivity.getTabResJesDes()[i];
		}
		// affichage du résultat dans la ligne plus
		mainActivity.getTextResPlus().setText(
				Integer.toString(totalPlus));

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
