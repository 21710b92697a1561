package com.rentatix.troglodyte.yams;

/**
 * <b>Calculs</b>
 * <p>Cette classe contient les fonctions de calcul des résultats.</p>
 */
public class Calculs {

    /**
     * Each partial sum starts at zero, so an instance only reflects the parts computed on it.
     */
    private int calculTotalCombinaison = 0;
    private int calculPlusMoins = 0;
    private int calcresultTotal2 = 0;

    private YamsClassiqueActivity mainActivity;

    public Calculs(YamsClassiqueActivity mainActivity){this.mainActivity = mainActivity;}

    /**
     * <b>calculDes()</b>
     * <p>Fonction des calculs des dés.</p>
     */
    public void calculDes(){

        //différentes valeurs des dés s'ils existent sinon ajouter la valeur 0.
        int calcDes1 = (mainActivity.getTextResDes()[0].getText() == null || mainActivity.getTextResDes()[0].getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResDes()[0].getText());
        // Box i holds the score of face i+1; non-empty text must be a String holding a whole
        // number, or the cast or parseInt throws.
        int calcDes2 = (mainActivity.getTextResDes()[1].getText() == null || mainActivity.getTextResDes()[1].getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResDes()[1].getText());
        int calcDes3 = (mainActivity.getTextResDes()[2].getText() == null || mainActivity.getTextResDes()[2].getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResDes()[2].getText());
        int calcDes4 = (mainActivity.getTextResDes()[3].getText() == null || mainActivity.getTextResDes()[3].getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResDes()[3].getText());
        int calcDes5 = (mainActivity.getTextResDes()[4].getText() == null || mainActivity.getTextResDes()[4].getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResDes()[4].getText());
        int calcDes6 = (mainActivity.getTextResDes()[5].getText() == null || mainActivity.getTextResDes()[5].getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResDes()[5].getText());

        int calcresultTotal1 = calcDes1 + calcDes2 + calcDes3 + calcDes4 + calcDes5 + calcDes6;// calcul du total des dés

        mainActivity.getTextResTotal6Des().setText(Integer.toString(calcresultTotal1));// on y ajoute l'addition de tout les résultats des dés

        // The bonus applies from 63 upward, e.g. 62 stays 62 while 63 becomes 98.
        int resultBonus63  = (calcresultTotal1 > 62) ? 35 : 0;// bonus de 35 points si le total des dés atteint 63

        // Kept in a field for calculTotalYAM; the displayed dice total leaves the bonus out.
        calcresultTotal2 = calcresultTotal1 + resultBonus63;// on calcul le résultat total des dés + bonus.

    }

    /**
     * <b>calculPlusMoins()</b>
     * <p>Fonction du calcul des soustractions.</p>
     */
    public void calculPlusMoins(){

        //différentes valeurs des soustractions s'ils existent sinon ajouter la valeur 0.
        int calcPlus = (mainActivity.getTextResPlus().getText() == null || mainActivity.getTextResPlus().getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResPlus().getText());
        int calcMoins = (mainActivity.getTextResMoins().getText() == null || mainActivity.getTextResMoins().getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResMoins().getText());

        // The difference is taken only when both boxes hold non-zero values, e.g. 25 and 12 give
        // 13; otherwise the field keeps its value, zero on a new instance.
        if (calcPlus != 0 && calcMoins != 0){
            calculPlusMoins = calcPlus - calcMoins;// on calcul la soustraction et on ajoute le résultat
        }
        // Refreshes the score with whatever partial sums are set so far.
        calculTotalYAM();

    }

    /**
     * <b>calculCombinaisons()</b>
     * <p>Fonction du calcul des combinaisons(Petite suite, Grande suite, Brelan, Full, Carré, Yam, BonusYam).</p>
     */
    public void calculCombinaisons(){

        //différentes valeurs des combinaisons (Petite suite, Grande suite, Brelan, Full, Carré, Yam, BonusYam) s'ils existent sinon ajouter la valeur 0.
        int calcPetiteSuite = (mainActivity.getTextResPetiteSuite().getText() == null || mainActivity.getTextResPetiteSuite().getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResPetiteSuite().getText());
        int calcGrandeSuite = (mainActivity.getTextResGrandeSuite().getText() == null || mainActivity.getTextResGrandeSuite().getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResGrandeSuite().getText());
        int calcBrelan = (mainActivity.getTextResBrelan().getText() == null || mainActivity.getTextResBrelan().getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResBrelan().getText());
        int calcFull = (mainActivity.getTextResFull().getText() == null || mainActivity.getTextResFull().getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResFull().getText());
        int calcCarre = (mainActivity.getTextResCarre().getText() == null || mainActivity.getTextResCarre().getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResCarre().getText());
        int calcYam = (mainActivity.getTextResYam().getText() == null || mainActivity.getTextResYam().getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResYam().getText());
        int calcBonusYam = (mainActivity.getTextResBonusYam().getText() == null || mainActivity.getTextResBonusYam().getText().equals("")) ? 0 : Integer.parseInt((String) mainActivity.getTextResBonusYam().getText());

        // Empty boxes add nothing.
        calculTotalCombinaison = calcPetiteSuite + calcGrandeSuite + calcBrelan + calcFull + calcCarre + calcYam + calcBonusYam;// calcul du total des combinaison

        calculTotalYAM();// on appelle la fonction calculTotalYAM
    }

    /**
     * <b>calculTotalYAM()</b>
     * <p>Fonction qui calcul totale des valeurs retenu précédement.</p>
     */
    public void calculTotalYAM(){

        // Any part not yet computed on this instance counts as zero, e.g. dice 70 with bonus 105,
        // plus 13, plus 150 gives 268.
        int calcResultTotalFinal = calcresultTotal2 + calculPlusMoins + calculTotalCombinaison;// calcul du total général
        mainActivity.getTextResScore().setText(Integer.toString(calcResultTotalFinal));// on y ajoute le total général du jeu

    }
}
