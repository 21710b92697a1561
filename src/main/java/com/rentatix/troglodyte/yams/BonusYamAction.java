package com.rentatix.troglodyte.yams;

import android.view.View;

/**
 * <b><BonusYamAction</b>
 * <p>Cette classe hérite de la classe >View.OnClickListener et implemente ma fonction onClick.</p>
 * <p>La fonction onClick se déclenche lorsque l'on clique sur le bouton ajouter un bonus du mode classique.</p>
 */
public class BonusYamAction implements View.OnClickListener {

    private YamsClassiqueActivity mainActivity;

    public BonusYamAction(YamsClassiqueActivity mainActivity){this.mainActivity = mainActivity;}

    @Override
    public void onClick(View v) {

        // Ends the previous selection first, then marks a choice as made and keeps the clicked
        // view as the current one.
        mainActivity.setChoixSelect(true);
        ResetView.ResetValider(mainActivity);
        mainActivity.setViewSelect(v);

        // Dice are joined into a string so each face can be counted with indexOf; this works
        // because every face is one digit, e.g. 3,3,3,3,3 gives "33333".
        String chaine = "";
        for(int i = 0; i < mainActivity.getTabResJesDes().length; i++){//récupération des résultats des dés
            chaine+= mainActivity.getTabResJesDes()[i];
        }

        // Validation stays off unless a bonus is actually added below.
        mainActivity.getImageButtonValiderDes().setEnabled(false);
        for(int j = 0; j < 6; j++) {//boucle sur les valeurs de dés de 1 à 6
            int nbrTrouvee = 0;
            int i = 0;
            while(chaine.indexOf(Integer.toString(j+1), i) > -1){//recherche dans la chaine les résultats des dés en minuscules 1 à 6
                i = chaine.indexOf(Integer.toString(j+1), i) + 1;//déplacement du curseur pour trouver les occurences suivantes
                nbrTrouvee++;
            }

            // Only five equal dice earn the bonus; only one face can reach five, so the loop can
            // stop on it.
            if(nbrTrouvee == 5){//si les nombres de dés sont tous égaux
                // No bonus until both the matching face box and the Yam box hold a score.
                if(mainActivity.getTextResDes()[j].getText().equals("") || mainActivity.getTextResDes()[j].getText() == null
                        || mainActivity.getTextResYam().getText().equals("") || mainActivity.getTextResYam().getText() == null){
                    break;
                }

                if(mainActivity.getTextResBonusYam().getText().equals("") || mainActivity.getTextResBonusYam().getText() == null) {
                    mainActivity.getTextResBonusYam().setText("100");//on y ajoute la valeur 100
                    mainActivity.getImageButtonValiderDes().setEnabled(true);
                } else {//ou on ajoute 100 au résultat
                    // The cast relies on the text having been set as a String; each further bonus
                    // adds 100, e.g. "100" becomes "200".
                    int sommeBonusYam = Integer.parseInt((String) mainActivity.getTextResBonusYam().getText()) + 100;
                    mainActivity.getTextResBonusYam().setText(Integer.toString(sommeBonusYam));
                    mainActivity.getImageButtonValiderDes().setEnabled(true);
                }
                mainActivity.getImageButtonValiderDes().setEnabled(true);//active le bouton validé
                mainActivity.getImageButtonValiderDes().setImageResource(R.drawable.valider);//on y ajoute l'image du bouton activé
                // Greying the button blocks another 100 from it while it stays disabled.
                mainActivity.getButtonBonusYam().setEnabled(false);//et le bouton ajouter les 100 points passe "grisé"
                break;
            }
        }
        //on calcul les combinaisons avec les scores mis à jour
        Calculs calculs = new Calculs(mainActivity);
        // Each step fills partial sums on this new instance that calculTotalYAM adds up; a fresh
        // Calculs starts them all at zero.
        calculs.calculDes();
        calculs.calculPlusMoins();
        calculs.calculCombinaisons();
        calculs.calculTotalYAM();
    }
}
