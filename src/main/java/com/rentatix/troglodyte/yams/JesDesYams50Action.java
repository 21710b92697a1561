package com.rentatix.troglodyte.yams;

import android.view.View;
import android.widget.ImageView;

/**
 * <b>JesDesYams50Action</b>
 * <p>Cette classe hérite de la classe View.OnClickListener et implemente ma méthode onClick.</p>
 * <p> La fonction onClick se déclenche lorsque l'on clique sur l'un des dés lancés.</p>
 * <p>Elle bascule l'image du dé entre son état libre et son état retenu.</p>
 */
public class JesDesYams50Action implements View.OnClickListener {

    private int desClique;
    private Yams50Activity yams50Activity;

    /**
     * JesDesYams50Action
     * <p>Constructeur de la classe.</p>
     *
     * @param desClique         est la valeur du dés auquel on a cliqué.
     * @param yams50Activity    est la demande de la classe par mainActivity.
     */
    public JesDesYams50Action(int desClique, Yams50Activity yams50Activity) {
        this.desClique = desClique;
        this.yams50Activity = yams50Activity;
    }

    @Override
    public void onClick(View v) {

        // Values 1 to 6 are free faces and 7 to 12 are held ones; a shift of 6 switches between
        // them.
        int imagDesClic = yams50Activity.getTabResDrawingDes()[desClique];

        // Any other value leaves the die and its image untouched.
        if(imagDesClic > 6 && imagDesClic < 13){
            // Held value f+6 returns to f and shows image index f-1, e.g. 10 becomes 4 with index
            // 3.
            yams50Activity.getTabResDrawingDes()[desClique] = imagDesClic - 6;
            ((ImageView)v).setImageResource(yams50Activity.getTabDrawingDes()[imagDesClic-7]);
        } else if(imagDesClic > 0 && imagDesClic < 7){
            // Free value f turns into f+6 and shows image index f+5, e.g. 2 becomes 8 with index
            // 7.
            yams50Activity.getTabResDrawingDes()[desClique] = imagDesClic + 6;
            ((ImageView)v).setImageResource(yams50Activity.getTabDrawingDes()[imagDesClic + 5]);
        }
    }
}
