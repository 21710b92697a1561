/*
 * Stand-in du ConnectionResult des services Google Play : l'échec d'une connexion, réduit à son
 * code d'erreur. Il n'offre aucune résolution à lancer.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
