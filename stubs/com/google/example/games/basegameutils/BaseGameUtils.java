/*
 * Remplaçant de BaseGameUtils, l'aide des exemples de Play Games qui n'est publiée nulle part,
 * écrit d'après ses appelants : il montre les erreurs de connexion dans une boîte de dialogue
 * simple.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {

    private static final String TAG = "BaseGameUtils";

    public static Dialog makeSimpleDialog(Activity activity, String text) {
        return new AlertDialog.Builder(activity).setMessage(text)
                .setNeutralButton(android.R.string.ok, null).create();
    }

    /**
     * Le ConnectionResult du stand-in n'a pas de résolution à lancer : l'erreur est montrée et
     * la méthode rend false.
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
            ConnectionResult result, int requestCode, String errorMessage) {
        Log.w(TAG, "Échec de connexion, code " + result.getErrorCode());
        makeSimpleDialog(activity, errorMessage).show();
        return false;
    }

    public static void showActivityResultError(Activity activity, int requestCode, int resultCode,
            int errorDescriptionResId) {
        makeSimpleDialog(activity, activity.getString(errorDescriptionResId)).show();
    }
}
