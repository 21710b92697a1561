package com.rentatix.troglodyte.yams;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

//Contrôleur du bouton Valider (remet à zéro tout sauf le score au tour suivant et termine la partie en appelant PartieTerminee)
public class ValiderDesAction implements View.OnClickListener{

	private YamsClassiqueActivity mainActivity;
	
    public ValiderDesAction(YamsClassiqueActivity activity) {
        mainActivity = activity;    
    } 

    @Override
    public void onClick(View v) {   
    	//Appelle la méthode controlYams()
    	controlYams();
        //La partie peut recommencer 
        mainActivity.getImageButtonLancerDes().setEnabled(true);
        // controlYams() has already counted this turn's dice. It must stay before the loop below,
        // because that loop zeroes getTabResJesDes() and would leave no Yam to count.
        mainActivity.setNbr_jets(3);
        mainActivity.getImageButtonLancerDes().setImageResource(mainActivity.getTabImageButtonLancerDes());
        for (int i=0; i<5; i++){
        	mainActivity.getTabImageViewDes()[i].setImageResource(R.drawable.des_interrogation);//reset dès
        	mainActivity.getTabResDrawingDes()[i] = 0;//reset du tableau pour l'animation des dès
        	mainActivity.getTabResJesDes()[i] = 0;//reset du tableau pour premier chiffre des dès
        }
        //Les boutons de score sont libérés et leurs boutons respectifs sont désactivés 
        for (int i=0; i<6; i++) {
        	// Each call disables a pair only when its button is the one stored by setViewSelect,
        	// so one combination is used up per validation.
        	validJesDes(mainActivity.getTextResDes()[i], mainActivity.getImageButtonDes()[i]);
        }
        validJesDes(mainActivity.getTextResPetiteSuite(), mainActivity.getButtonPetiteSuite());
        validJesDes(mainActivity.getTextResGrandeSuite(), mainActivity.getButtonGrandeSuite());
        validJesDes(mainActivity.getTextResBrelan(), mainActivity.getButtonBrelan());
        validJesDes(mainActivity.getTextResFull(), mainActivity.getButtonFull());
        validJesDes(mainActivity.getTextResCarre(), mainActivity.getButtonCarre());
        validJesDes(mainActivity.getTextResYam(), mainActivity.getButtonYam());
        validJesDes(mainActivity.getTextResPlus(), mainActivity.getButtonPlus());
        validJesDes(mainActivity.getTextResMoins(), mainActivity.getButtonMoins());
        // Bonus YAM goes through the same call but is never disabled by it, so it stays usable on
        // later turns.
        validJesDes(mainActivity.getTextResBonusYam(), mainActivity.getButtonBonusYam());

        //On bloque le bouton Valider et on le remplace
        mainActivity.getImageButtonValiderDes().setEnabled(false);
        mainActivity.getImageButtonValiderDes().setImageResource(R.drawable.valider_press);
        mainActivity.getButtonPetiteSuite().setTextColor(Color.BLACK);//Le bouton Petite Suite est remis en noir
        //On active le bouton Bonus YAM si il ne l'est pas déjà
        if(!mainActivity.getButtonBonusYam().isEnabled())
        	mainActivity.getButtonBonusYam().setEnabled(true);

        //La partie ne se termine que si tous les boutons des combinaisons sont désactivés 
        if (!mainActivity.getImageButtonDes()[0].isEnabled() && !mainActivity.getImageButtonDes()[1].isEnabled() && !mainActivity.getImageButtonDes()[2].isEnabled() && !mainActivity.getImageButtonDes()[3].isEnabled() && !mainActivity.getImageButtonDes()[4].isEnabled() && !mainActivity.getImageButtonDes()[5].isEnabled()
        		&& !mainActivity.getButtonPlus().isEnabled() && !mainActivity.getButtonMoins().isEnabled() && !mainActivity.getButtonFull().isEnabled() && !mainActivity.getButtonBrelan().isEnabled() && !mainActivity.getButtonCarre().isEnabled() 
        		&& !mainActivity.getButtonPetiteSuite().isEnabled() && !mainActivity.getButtonGrandeSuite().isEnabled() && !mainActivity.getButtonYam().isEnabled()){
        	// Bonus YAM is left out of the end check because it is never disabled here.
        	PartieTerminee.LaPartieTerminee(mainActivity);//Appelle la méthode LaPartieTerminee() à la fin de la partie
        }
    }
    	
    //Méthode servant à libérer les combinaisons et à désactiver leur bouton respectif
    //combinaison pour les dès
    public void validJesDes(TextView tv, View iv) {
    	//Seul le bouton sélectionné est désactivé, sauf s'il s'agit du bouton Bonus YAM
		if (iv == mainActivity.getViewSelect() && !iv.equals(mainActivity.getButtonBonusYam())) {
			iv.setEnabled(false);
			tv.setEnabled(false);
		}
	}
    //combinaison pour les autres combinaisons (plus, moins, ...)
	public void validJesDes(TextView tv, Button btn){
		//Seul le bouton sélectionné est désactivé, sauf s'il s'agit du bouton Bonus YAM
		if(btn == mainActivity.getViewSelect() && !btn.equals(mainActivity.getButtonBonusYam())) {
			btn.setEnabled(false);
			btn.setTextColor(Color.BLACK);
			tv.setEnabled(false);
		}
	}
	
	//Méthode qui permet de détecter un YAM de 5 dès identiques au tour suivant
	public void controlYams() {
		// Each die value is a single digit, so the string holds one character per die. For
		// example, {4,4,4,4,4} gives "44444" and '4' is counted 5 times. Zeroed dice add "0",
		// which no face from 1 to 6 matches.
		String chaine = "";
		//Le tableau ajoute les valeurs des dès à la fin de "chaine" (on peut ainsi determiner facilement par l'quantité de "1", "2",..."6")
		for(int i = 0; i<mainActivity.getTabResJesDes().length; i++)
			chaine += mainActivity.getTabResJesDes()[i];
		//Boucle qui controle les 6 valeurs possibles
		for (int i=0; i<6; i++) {
			int nbrOccurences = 0;//Détermine le nombre d'occurence d'un chiffre compris entre 1 et 6
			int pos = 0;
			//Compte le nombre de fois un chiffre apparait dans la chaine de caractères
			while (chaine.indexOf(Integer.toString(i+1), pos) > -1) {
				pos = chaine.indexOf(Integer.toString(i+1), pos);
				// Moving one past the match makes the next search start after it, so each die is
				// counted once.
				pos++;
				nbrOccurences++;
			}
			//Si une occurence est présente 5 fois, c'est qu'il y a un YAM, elle met à jour le nombre de yam et arrête la recherche
			if (nbrOccurences == 5) {
				mainActivity.setNbrYams(mainActivity.getNbrYams() + 1);
				// With five dice only one face can reach 5, so the Yam count rises by at most 1
				// per call.
				break;
			}
		}
	}
}
