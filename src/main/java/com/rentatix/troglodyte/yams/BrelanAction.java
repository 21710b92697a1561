package com.rentatix.troglodyte.yams;

import android.view.View;

/**
 * <b>BrelanAction</b>
 * <p>Cette classe hérite de la classe View.OnClickListener et implemente ma fonction onClick.</p>
 * <p>La fonction onClick se déclenche lorsque l'on clique sur le bouton brelan du mode classique.</p>
 */
public class BrelanAction implements View.OnClickListener {

    private YamsClassiqueActivity mainActivity;

    public BrelanAction(YamsClassiqueActivity mainActivity){this.mainActivity = mainActivity;}

    @Override
    public void onClick(View v) {

        mainActivity.setChoixSelect(true);
        ResetView.ResetValider(mainActivity);
        mainActivity.setViewSelect(v);

        // Each face is one digit, so joining the dice lets indexOf count the faces.
        String chaine = "";

        for(int i =0; i< mainActivity.getTabResJesDes().length; i++){//récupération des résultats des dés
            chaine+= mainActivity.getTabResJesDes()[i];
        }

        for (int j = 0; j < 6; j++) {//boucle sur les valeurs de dés de 1 à 6

            int nbrTrouvee = 0;
            int i = 0;
            while(chaine.indexOf(Integer.toString(j+1), i) > -1){//recherche dans la chaine les résultats des dés en minuscules 1 à 6
                i = chaine.indexOf(Integer.toString(j+1), i) + 1;//déplacement du curseur pour trouver les occurences suivantes
                nbrTrouvee++;
            }

            // Three or more of one face score the sum of all five dice, not only the matching
            // ones, e.g. 4,4,4,2,6 gives 20.
            if(nbrTrouvee > 2){//si il y a au moins 3 occurences
                int total_brelan = 0;
                for(int k = 0; k < mainActivity.getTabResJesDes().length; k++){//boucle sur le tableau tabResJesDes
                    total_brelan = total_brelan + mainActivity.getTabResJesDes()[k];//calcul des dés
                }
                mainActivity.getTextResBrelan().setText(Integer.toString(total_brelan));//on y ajoute l'addition des résultats
                // Any matching face gives the same total, so the first one found is enough.
                break;
            } else {
                // Written for each face that does not match and overwritten if a later face
                // matches, so "0" remains only when none do.
                mainActivity.getTextResBrelan().setText("0");//si il n'y a pas la bonne combinaison (pas 3 fois le même chiffre) on ajoute 0
            }
        }
        // Enabled even for a zero score, so a zero can be validated too.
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
