package com.rentatix.troglodyte.yams;

import android.view.View;

/**
 * Click handler for the Yam combination: it marks it as the chosen score, shows 50 or 0 for it,
 * enables Valider and refreshes the totals.
 */
public class YamAction implements View.OnClickListener {
	
	private YamsClassiqueActivity mainActivity;
	
    public YamAction(YamsClassiqueActivity activity) {
        mainActivity = activity;       
    }

    @Override
    public void onClick(View v) {
    	//Le joueur a choisi un score
    	mainActivity.setChoixSelect(true);
    	
    	//Reset tous les validés avant
    	ResetView.ResetValider(mainActivity);
    	
    	//On mémorise le bouton sélectionné
    	mainActivity.setViewSelect(v);

    	// This is the same per-face digit count as ValiderDesAction.controlYams(), but it sets the
    	// displayed score instead of the Yam counter.
    	String chaine = "";
    	boolean isYam=false;
    	//Le tableau ajoute les valeurs des dès à la fin de "chaine" (on peut ainsi determiner facilement par l'quantité de "1", "2",..."6")
    	for (int i=0; i<mainActivity.getTabResJesDes().length; i++)
    		chaine += mainActivity.getTabResJesDes()[i];
    	for (int i=0; i<6; i++) {
			int nbrOccurences = 0;//Détermine le nombre d'occurence d'un chiffre compris entre 1 et 6
			int pos = 0;
			//Compte le nombre de fois un chiffre apparait dans la chaine de caractères
			while (chaine.indexOf(Integer.toString(i+1), pos) > -1) {
				pos = chaine.indexOf(Integer.toString(i+1), pos);
				pos++;
				nbrOccurences++;
			}
			//Si une occurence est présente 5 fois, c'est qu'il y a un YAM, on affiche 50 et on arrête la recherche
			if (nbrOccurences == 5) {
	            mainActivity.getTextResYam().setText("50");
	            isYam = true;
	            break;
			}
    	}
    	// Without a Yam the field is set to 0 rather than kept as it was.
    	if(!isYam) {
    		mainActivity.getTextResYam().setText("0");
    	}
    	
    	//On rend le bouton Valider actif
        mainActivity.getImageButtonValiderDes().setEnabled(true);
        mainActivity.getImageButtonValiderDes().setImageResource(R.drawable.valider);
        
        //Calcul automatique des résultats
        Calculs calculs = new Calculs(mainActivity);
    	calculs.calculDes();
    	calculs.calculPlusMoins();
    	calculs.calculCombinaisons();
    	calculs.calculTotalYAM();
    }
	

}
