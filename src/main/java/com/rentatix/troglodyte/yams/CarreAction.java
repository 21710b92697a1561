package com.rentatix.troglodyte.yams;

import android.view.View;

/**
 * <b>CarreAction</b>
 * <p>Cette classe hérite de la classe View.OnClickListener et implemente ma fonction onClick.</p>
 * <p>La fonction onClick se déclenche lorsque l'on clique sur le bouton carré du mode classique.</p>
 */
public class CarreAction implements View.OnClickListener {

    private YamsClassiqueActivity mainActivity;

    public CarreAction(YamsClassiqueActivity mainActivity){this.mainActivity = mainActivity;}

    @Override
    public void onClick(View v) {

        mainActivity.setChoixSelect(true);
        ResetView.ResetValider(mainActivity);
        mainActivity.setViewSelect(v);

        String chaine = "";
        for(int i =0; i< mainActivity.getTabResJesDes().length; i++){//récupération des résultats des dés
            chaine+= mainActivity.getTabResJesDes()[i];
        }
        // Declared outside the loop so the check below sees the count of the last face tried.
        int nbrTrouvee = 0;
        for(int j = 0; j < 6; j++) {//boucle sur les valeurs de dés de 1 à 6
            nbrTrouvee = 0;
            int i = 0;
            while(chaine.indexOf(Integer.toString(j+1), i) > -1){//recherche dans la chaine les résultats des dés en minuscules 1 à 6
                i = chaine.indexOf(Integer.toString(j+1), i) + 1;//déplacement du curseur pour trouver les occurences suivantes
                nbrTrouvee++;
            }

            // Four or five of one face score the sum of all five dice, e.g. 5,5,5,5,2 gives 22.
            if(nbrTrouvee > 3){//si il y a au moins 4 occurences
                int total_carre = 0;
                for(int k = 0; k < mainActivity.getTabResJesDes().length; k++){//boucle sur le tableau tabResJesDes
                    total_carre = total_carre + mainActivity.getTabResJesDes()[k];//calcul des dés
                }
                mainActivity.getTextResCarre().setText(Integer.toString(total_carre));//on y ajoute l'addition des résultats
                break;
            }
        }

        // After a break the count is at least 4; without a match the loop ends on face 6 with a
        // count below 4, so "0" is written only when no face matched.
        if(nbrTrouvee < 4){//si il n'y a pas la bonne combinaison (pas 4 fois le même chiffre) on ajoute 0
            mainActivity.getTextResCarre().setText("0");
        }
        // Enabled even for a zero score, so a zero can be validated.
        mainActivity.getImageButtonValiderDes().setEnabled(true);//on active le bouton valider
        mainActivity.getImageButtonValiderDes().setImageResource(R.drawable.valider);//et on ajoute l'image du bouton

        //on calcul les combinaisons avec les scores mis à jour
        Calculs calculs = new Calculs(mainActivity);
        calculs.calculDes();
        calculs.calculPlusMoins();
        calculs.calculCombinaisons();
        calculs.calculTotalYAM();


    }
}
