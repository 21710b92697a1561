package com.rentatix.troglodyte.yams;

public class PartieTerminee {

	/**
	 * Ends a classic game: rolling is disabled and the total score goes to endPart. parseInt needs
	 * an integer string.
	 */
	public static void LaPartieTerminee(YamsClassiqueActivity mainActivity) {
		// désactiver le lancer des dés
		mainActivity.getImageButtonLancerDes().setEnabled(false);
		// récupération du score final
		String sScore = String
				.valueOf(mainActivity.getTextResScore().getText());
		// affichage de la boite de dialogue de fin de partie
		mainActivity.endPart(Integer.parseInt(sScore));
	}

}
