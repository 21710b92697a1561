package com.rentatix.troglodyte.yams;

import android.view.View;

/**
 * <b>GrandeSuiteAction</b>
 * <p>Cette classe hérite de la classe View.OnClickListener et implemente ma fonction onClick.</p>
 * <p>La fonction onClick se déclenche lorsque l'on clique sur le bouton grande suite du mode classique.</p>
 */
public class GrandeSuiteAction implements View.OnClickListener {

    private YamsClassiqueActivity mainActivity;

    public GrandeSuiteAction(YamsClassiqueActivity mainActivity){this.mainActivity = mainActivity;}

    @Override
    public void onClick(View v) {

        mainActivity.setChoixSelect(true);
        ResetView.ResetValider(mainActivity);
        mainActivity.setViewSelect(v);

        String chaine = "";
        for(int i = 0; i < mainActivity.getTabResJesDes().length; i++){
            chaine+= mainActivity.getTabResJesDes()[i];//on récupère les valeurs des dés
        }

        // With five dice, five distinct values from one range leave no room for a repeat, so
        // presence checks are enough, e.g. 3,1,4,5,2 scores 40.
        if((chaine.indexOf("1") > -1 && chaine.indexOf("2") > -1 && chaine.indexOf("3") > -1 && chaine.indexOf("4") > -1 && chaine.indexOf("5") > -1)//si il y a les résultats 1,2,3,4,5
                || (chaine.indexOf("2") > -1 && chaine.indexOf("3") > -1 && chaine.indexOf("4") > -1 && chaine.indexOf("5") > -1 && chaine.indexOf("6") > -1)){//ou si il y a les résultats 2,3,4,5,6
            mainActivity.getTextResGrandeSuite().setText("40");//Alors on ajoute des points dans le champ grande suite
        } else {
            mainActivity.getTextResGrandeSuite().setText("0");//Sinon on y ajoute 0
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
