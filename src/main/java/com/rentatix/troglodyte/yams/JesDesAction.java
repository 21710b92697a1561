package com.rentatix.troglodyte.yams;

import android.view.View;
import android.widget.ImageView;

/**
 * <b>JesDesAction</b>
 * <p>Cette classe hérite de la classe View.OnClickListener et implemente ma méthode onClick.</p>
 * <p> La fonction onClick se déclenche lorsque l'on clique sur l'un des dés lancés.</p>
 * <p>Elle bascule l'image du dé entre son état libre et son état retenu.</p>
 */
public class JesDesAction implements View.OnClickListener {

    private int desClique;
    private YamsClassiqueActivity mainActivity;

    /**
     * JesDesAction
     * <p>Constructeur de la classe.</p>
     * @param desClique est la valeur du dés auquel on a cliqué.
     * @param mainActivity est la demande de la classe par mainActivity.
     */
    public JesDesAction(int desClique, YamsClassiqueActivity mainActivity){
        this.desClique = desClique;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {

       // Values 1 to 6 mean a free die showing that face and 7 to 12 the same face held; adding or
       // subtracting 6 toggles it.
       int imagDesClic = mainActivity.getTabResDrawingDes()[desClique];

        // Values outside 1 to 12 leave the die and its image unchanged.
        if(imagDesClic > 6 && imagDesClic < 13){
            // Held face f+6 goes back to f with image index f-1, e.g. 9 becomes 3 with index 2.
            mainActivity.getTabResDrawingDes()[desClique] = imagDesClic - 6;
            ((ImageView)v).setImageResource(mainActivity.getTabDrawingDes()[imagDesClic-7]);
        } else if(imagDesClic > 0 && imagDesClic < 7){
            // Free face f becomes f+6 with image index f+5, e.g. 3 becomes 9 with index 8.
            mainActivity.getTabResDrawingDes()[desClique] = imagDesClic + 6;
            ((ImageView)v).setImageResource(mainActivity.getTabDrawingDes()[imagDesClic + 5]);
        }
    }
}
