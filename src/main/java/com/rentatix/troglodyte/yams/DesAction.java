package com.rentatix.troglodyte.yams;

import android.view.View;

/**
 * <b>DesAction</b>
 * <p>Cette classe hérite de la classe View.OnClickListener et implemente ma fonction onClick.</p>
 * <p>La fonction onClick se déclenche lorsque l'on clique sur n'importe no bouton des dés de 1 à 6.</p>
 */
public class DesAction implements View.OnClickListener {

    private YamsClassiqueActivity mainActivity;
    /**
     * Face from 1 to 6 scored by this button; it also picks the box at index des-1.
     */
    private int des;

    public DesAction(YamsClassiqueActivity mainActivity,int des){
        this.mainActivity = mainActivity;
        this.des = des;
    }
    @Override
    public void onClick(View v) {

        mainActivity.setChoixSelect(true);
        ResetView.ResetValider(mainActivity);
        mainActivity.setViewSelect(v);

        int total_des = 0;
        for(int i =0; i < mainActivity.getTabResJesDes().length; i++){
            total_des =  total_des + calculDes(mainActivity.getTabResJesDes()[i]);//compte les dés ayant la valeur choisie
        }

        // Score is the number of matching dice times the face, e.g. three 4s give 12.
        total_des = total_des * des;
        mainActivity.getTextResDes()[des-1].setText(Integer.toString(total_des));
        mainActivity.getImageButtonValiderDes().setEnabled(true);
        mainActivity.getImageButtonValiderDes().setImageResource(R.drawable.valider);

        //on calcul les combinaisons avec les scores mis à jour
        Calculs calculs = new Calculs(mainActivity);
        calculs.calculDes();
        calculs.calculPlusMoins();
        calculs.calculCombinaisons();
        calculs.calculTotalYAM();


    }

    /**
     * Returns 1 when the die shows the chosen face, else 0, so summing over the dice counts them.
     */
    public int calculDes(int val){
        int nbrDes = (val == des )?1:0;
        return nbrDes;
    }
}
