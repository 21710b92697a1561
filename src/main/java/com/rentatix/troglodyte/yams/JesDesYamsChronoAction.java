package com.rentatix.troglodyte.yams;

import android.view.View;
import android.widget.ImageView;

/**
 * <b>JesDesYamsChronoAction</b>
 * <p>Cette classe hérite de la classe View.OnClickListener et implemente ma méthode onClick.</p>
 * <p> La fonction onClick se déclenche lorsque l'on clique sur l'un des dés lancés.</p>
 * <p>Elle bascule l'image du dé entre son état libre et son état retenu.</p>
 */
public class JesDesYamsChronoAction implements View.OnClickListener {

    private int desClique;
    private YamsChronoActivity yamsChronoActivity;

    /**
     * JesDesYamsChronoAction
     * <p>Constructeur de la classe.</p>
     *
     * @param desClique             est la valeur du dés auquel on a cliqué.
     * @param yamsChronoActivity    est la demande de la classe par mainActivity.
     */
    public JesDesYamsChronoAction(int desClique, YamsChronoActivity yamsChronoActivity) {
        this.desClique = desClique;
        this.yamsChronoActivity = yamsChronoActivity;
    }

    @Override
    public void onClick(View v) {

        // Values 1 to 6 stand for free faces and 7 to 12 for held faces; moving by 6 toggles the
        // state.
        int imagDesClic = yamsChronoActivity.getTabResDrawingDes()[desClique];

        // A value outside 1 to 12 changes neither the die nor its image.
        if(imagDesClic > 6 && imagDesClic < 13){
            // Held value f+6 becomes f and uses image index f-1, e.g. 12 becomes 6 with index 5.
            yamsChronoActivity.getTabResDrawingDes()[desClique] = imagDesClic - 6;
            ((ImageView)v).setImageResource(yamsChronoActivity.getTabDrawingDes()[imagDesClic-7]);
        } else if(imagDesClic > 0 && imagDesClic < 7){
            // Free value f becomes f+6 and uses image index f+5, e.g. 1 becomes 7 with index 6.
            yamsChronoActivity.getTabResDrawingDes()[desClique] = imagDesClic + 6;
            ((ImageView)v).setImageResource(yamsChronoActivity.getTabDrawingDes()[imagDesClic + 5]);
        }
    }
}
