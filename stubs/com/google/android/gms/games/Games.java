/*
 * Stand-in de Games (Play Games), qui n'est pas le serveur de jeux : les deux écrans de Play Games
 * sont des Intent simples qui disent ce qu'ils montrent, et les scores et succès envoyés sont
 * écrits dans le journal (android.util.Log, étiquette TAG).
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

    public static final String TAG = "Games";
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "games";
    public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    private Games() {
    }

    public static final class Leaderboards {
        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Log.i(TAG, "submitScore " + leaderboardId + " " + score);
        }
    }

    public static final class Achievements {
        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_ACHIEVEMENTS);
        }

        public static void unlock(GoogleApiClient client, String id) {
            Log.i(TAG, "unlock " + id);
        }

        public static void reveal(GoogleApiClient client, String id) {
            Log.i(TAG, "reveal " + id);
        }

        public static void increment(GoogleApiClient client, String id, int numSteps) {
            Log.i(TAG, "increment " + id + " " + numSteps);
        }
    }
}
