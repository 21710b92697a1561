/*
 * Handles a click on the Petite Suite cell. It makes that cell the current choice and scores 30 if
 * the dice contain a run of four values, 1-4, 2-5 or 3-6, and 0 otherwise. It then enables the
 * validate button and recomputes the totals.
 */
package com.rentatix.troglodyte.yams;

import android.view.View;
import android.view.View.OnClickListener;

public class PetiteSuiteAction implements OnClickListener {

	private YamsClassiqueActivity mainActivity;

	public PetiteSuiteAction(YamsClassiqueActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		mainActivity.setChoixSelect(true);
		ResetView.ResetValider(mainActivity);
		mainActivity.setViewSelect(v);

		// Calcul des dés pour la combinaison Petite Suite
		int totalPetiteSuite;
		// mettre les dés dans une chaine
		String chaine = "";
		// Each die is a single digit, so indexOf on the joined string is enough to test whether a
		// face is present, wherever it sits.
		for (int i = 0; i < mainActivity.getTabResJesDes().length; i++)
			chaine += mainActivity.getTabResJesDes()[i];

		// calcul des séries adéquates
		if ((chaine.indexOf("1") > -1)
				&& (chaine.indexOf("2") > -1)
				&& (chaine.indexOf("3") > -1)
				&& (chaine.indexOf("4") > -1)) {
			totalPetiteSuite = 30;
		} else if ((chaine.indexOf("2") > -1)
				&& (chaine.indexOf("3") > -1)
				&& (chaine.indexOf("4") > -1)
				&& (chaine.indexOf("5") > -1)) {
			// For example, the dice 2, 5, 3, 4, 4 give "25344", which fails the 1-4 test and
			// passes this one, for 30.
			totalPetiteSuite = 30;
		} else if ((chaine.indexOf("3") > -1)
				&& (chaine.indexOf("4") > -1)
				&& (chaine.indexOf("5") > -1)
				&& (chaine.indexOf("6") > -1)) {
			totalPetiteSuite = 30;
		} else {
			totalPetiteSuite = 0;
		}

		// affichage du resultat
		mainActivity.getTextResPetiteSuite().setText(
				Integer.toString(totalPetiteSuite));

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
