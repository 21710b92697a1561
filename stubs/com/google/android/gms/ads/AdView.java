/*
 * Stand-in de l'AdView d'AdMob, qui n'est pas un service de publicité : une bannière simple que
 * les mises en page gonflent, qui ne sert aucune annonce.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Aucune annonce n'est chargée : la bannière garde son texte.
    }
}
