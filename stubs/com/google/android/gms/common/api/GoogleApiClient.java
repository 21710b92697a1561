/*
 * Stand-in du GoogleApiClient des services Google Play (play-services), qu'aucun dépôt joint ici
 * ne sert. Ce n'est pas le service de connexion : connect() connecte le joueur sur-le-champ et
 * prévient chaque ConnectionCallbacks enregistré ; disconnect() le déconnecte. Seuls les membres
 * que l'application appelle sont là.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final ArrayList<ConnectionCallbacks> callbacks;
    private boolean connecte = false;

    private GoogleApiClient(ArrayList<ConnectionCallbacks> callbacks) {
        this.callbacks = callbacks;
    }

    public void connect() {
        connecte = true;
        for (ConnectionCallbacks callback : callbacks) {
            callback.onConnected(null);
        }
    }

    public void disconnect() {
        connecte = false;
    }

    public boolean isConnected() {
        return connecte;
    }

    public static class Builder {
        private final ArrayList<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        // Aucun échec n'est simulé : l'écouteur n'est pas gardé.
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(String api) {
            return this;
        }

        public Builder addScope(String scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(callbacks);
        }
    }
}
