package com.rentatix.troglodyte.yams;

import android.view.View;

import java.util.Random;

/**
 * <b>LancerDesAction</b>
 * <p>Cette classe hérite de la classe View.OnClickListener et implemente ma méthode onClick, qui se déclenche lorsqu'on clique sur le bouton lancer les dés.</p>
 * <p>La fonction sert à configurer l'animation de dés.</p>
 */
public class LancerDesAction implements View.OnClickListener {

    /**
     * Refilled on each click with which dice are free at the start of the throw.
     */
    private boolean[] tabDesLibre = new boolean[5];

    /**
     * Final face image for each die, shown by the last animation frame.
     */
    private int[] tabImageResource = new int[5];

    private YamsClassiqueActivity yamsClassiqueActivity;

    /**
     * LancerDesAction
     * <p>Constructeur de la classe.</p>
     * @param mainActivity demande de la classe par mainActivity.
     */
    public LancerDesAction(YamsClassiqueActivity mainActivity){
        this.yamsClassiqueActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {

        ResetView.ResetValider(yamsClassiqueActivity);

        for(int i = 0; i < 5; i++){
            if(isDesLibre(i)) {
                tabDesLibre[i] = true;
            } else{
                tabDesLibre[i] = false;
            }
        }

        // One generator serves all five dice of the throw.
        Random rand = new Random();
        for(int i = 0; i < 5; i++){
            testLancer(i, rand);
        }

        // One throw is counted per click, whatever the number of free dice.
        yamsClassiqueActivity.setNbr_jets(yamsClassiqueActivity.getNbr_jets() - 1);//décrémentation du nombre de lancé des dés

        int nbrLancer = yamsClassiqueActivity.getNbr_jets();//on récupère nbr_jets pour ajouter l'image du bouton actif ou inactif
        yamsClassiqueActivity.getImageButtonLancerDes().setImageResource(yamsClassiqueActivity.getTabImageButtonLancerDes());

        // nbrLancer is read after the decrement, so the button greys out once the last throw is
        // used.
        if(nbrLancer == 0) {//si il reste 0 lancers, le bouton lancer passe grisé)
            yamsClassiqueActivity.getImageButtonLancerDes().setEnabled(false);
        }

    }

    /**
     * testlancer
     * <p>Fonction qui lance le dé i s'il est libre et démarre son animation.</p>
     */
    public void testLancer(int i, Random rand){

        if(isDesLibre(i)){
            // nextInt(6) returns 0 to 5, so the face is 1 to 6.
            int monRand = rand.nextInt(6) + 1;
            // A value from 1 to 6 also keeps the die in the free range for isDesLibre.
            yamsClassiqueActivity.getTabResDrawingDes()[i] = monRand;
            yamsClassiqueActivity.getTabResJesDes()[i] = monRand;
            tabImageResource[i] = yamsClassiqueActivity.getTabDrawingDes()[monRand-1];
            animationDes(i);
        }

    }

    /**
     * animationDes
     * <p>Fonction d'animation des dés.</p>
     */
    public void animationDes(int desLibre){//fonction qui va contenir la fonction du thread pour faire bouger les dés

        final int desEnCours = desLibre;

        // Each rolled die gets its own thread so the sleeps do not block the UI thread; views are
        // changed only through runOnUiThread.
        Thread t = new Thread(new Runnable() {//implentation d'un thread

            @Override
            public void run() {

                for(int i = 0; i < 6; i++){//Boucle de 0 à 5

                    try {
                        // Six frames 100 ms apart, so a roll lasts about 600 ms.
                        Thread.sleep(100);//temps de pause du dé ou vitesse
                        final int value = i;//position de l'animation à afficher
                        yamsClassiqueActivity.runOnUiThread(new Runnable() {//fonction principale de l'animation

                            @Override
                            public void run() {

                                yamsClassiqueActivity.getTabImageViewDes(desEnCours)//récupérer l'image du dé en cours via la fonction getTabImageViewDes
                                        .setImageResource(yamsClassiqueActivity.getTabImageButtonPosDes(value));//définit la source de l'image du dé selon les variables desEnCours et value.

                                    // The last frame is replaced by the rolled face stored in
                                    // tabImageResource.
                                    if (value == 5) {//à la dernière itération on affiche la face obtenue
                                        yamsClassiqueActivity.getTabImageViewDes(desEnCours)//récupérer l'image du dé en cours via la fonction getTabImageViewDes
                                                .setImageResource(tabImageResource[desEnCours]);//définit la source de l'image du dé selon les variables desEnCours et tabImageResource
                                    }
                                }


                            });

                        } catch (InterruptedException e) {//en cas d'interruption on arrête l'animation
                            e.printStackTrace();
                            // On interruption the remaining frames, including the final face, are
                            // skipped.
                            break;
                        }

                    }
                }

            });
        t.start();

    }

    public boolean isDesLibre(int des){
        // A die is free when its drawing value is 0 to 6; held dice use 7 to 12.
        return (yamsClassiqueActivity.getTabResDrawingDes()[des] > -1) && (yamsClassiqueActivity.getTabResDrawingDes()[des] < 7);
    }
}
