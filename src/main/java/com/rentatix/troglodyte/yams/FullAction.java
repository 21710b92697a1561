package com.rentatix.troglodyte.yams;

import android.view.View;

/**
 * <b>FullAction</b>
 * <p>Cette classe hérite de la classe View.OnClickListener et implemente ma fonction onClick.</p>
 * <p>La fonction onClick se déclenche lorsque l'on clique sur le bouton full du mode classique.</p>
 */
public class FullAction implements View.OnClickListener {

    private YamsClassiqueActivity mainActivity;

    public FullAction(YamsClassiqueActivity mainActivity){this.mainActivity = mainActivity;}

    @Override
    public void onClick(View v) {

        mainActivity.setChoixSelect(true);
        ResetView.ResetValider(mainActivity);
        mainActivity.setViewSelect(v);

        String chaine = "";
        for(int i =0; i< mainActivity.getTabResJesDes().length; i++){//récupération des résultats des dés
            chaine+= mainActivity.getTabResJesDes()[i];
        }

        // Holds the string positions of the current face's hits; five slots match the five dice.
        String[] listeOccurences = new String[5];
        int nbrOccur = 0;
        boolean isFull = false;
        for(int j = 0; j < 6; j++) {//boucle sur les valeurs de dés de 1 à 6
            nbrOccur = 0;
            int i = 0;
            int k = 0;
            while (chaine.indexOf(Integer.toString(j + 1), i) > -1) {//recherche dans la chaine les résultats des dés en minuscules 1 à 6
                // Records the position of each hit before the cursor moves past it.
                listeOccurences[k] = Integer.toString(chaine.indexOf(Integer.toString(j + 1), i));
                i = chaine.indexOf(Integer.toString(j + 1), i) + 1;//déplacement du curseur pour trouver les occurences suivantes
                nbrOccur++;
                k++;
            }

            // With three of one face, the two positions not in the list are the remaining dice,
            // e.g. 2,5,2,5,2 leaves positions 1 and 3.
            if (nbrOccur == 3) {//test s'il y a trois occurences
                String listePair[] = new String[2]; //création d'une liste de paires de dés
                int z = 0;
                // i is reused as a die index from 0 to 4; string position equals die index because
                // each value is one digit.
                for (i = 0; i < 5; i++) {//boucles sur les différents index du chaine
                    if (Integer.parseInt(listeOccurences[0]) != i && Integer.parseInt(listeOccurences[1]) != i && Integer.parseInt(listeOccurences[2]) != i) {//test si les index ne correspondent pas à ceux enregistrés
                        listePair[z] = Integer.toString(i);//ajout de l'index du dés à lliste des paires
                        z++;
                    }
                }
                // A full needs those two dice to be equal; otherwise the search goes on to the
                // next face.
                if (mainActivity.getTabResJesDes()[Integer.parseInt(listePair[0])] == mainActivity.getTabResJesDes()[Integer.parseInt(listePair[1])]) {//test pour vérifier si les dés restants constituent une paire
                    mainActivity.getTextResFull().setText("25");
                    isFull = true;
                    break;
                }
            } else if (nbrOccur == 5) {//sinon test s'il y a cinq occurences
                mainActivity.getTextResFull().setText("25");
                isFull = true;
                break;
            }
        }
        // Sans full trouvé sur aucune face, 0 est écrit.
        if(!isFull){//si il n'y a pas la bonne combinaison on ajoute 0
            mainActivity.getTextResFull().setText("0");
        }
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
