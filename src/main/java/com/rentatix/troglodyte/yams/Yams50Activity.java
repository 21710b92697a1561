/*
 * Runs the 50-throw Yams game screen. onCreate gives the throw button to LancerDesYams50Action and
 * each die image to a JesDesYams50Action, and both read and update the game through the public
 * getters and setNbr_jets. A side drawer built by generateData switches game mode, opens Play
 * Games leaderboards and achievements, and toggles sign-in on row 13, which displayGoogleSignin
 * redraws. The GoogleApiClient connects in onStart only when auto sign-in is on and the user has
 * not signed out, and it disconnects in onStop. endPart submits the score and opens the RePlay
 * dialog, whose buttons restart this screen or return to the menu, each passing both sign-in flags
 * in the new intent.
 */
package com.rentatix.troglodyte.yams;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.util.ArrayList;

public class Yams50Activity extends Activity implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener,View.OnClickListener,RePlay.RePlayListener {


    /**
     * Throws left in the game, starting at 50 and shown in textViewNbrJets when the screen is
     * created.
     */
    private int nbr_jets = 50;
	/**
	 * One value per die, indices 0 to 4, allocated all zero in onCreate and shared through
	 * getTabResJesDes.
	 */
	private int[] tabResJesDes;
	/**
	 * Set while a BaseGameUtils resolution is in progress, so onConnectionFailed does not start a
	 * second one. It is cleared in onActivityResult for RC_SIGN_IN, or at once when no resolution
	 * could be started.
	 */
	private boolean mResolvingConnectionFailure = false;
	private TextView textViewNbrJets;
	private ImageView imageViewDes1;
	private ImageView imageViewDes2;
	private ImageView imageViewDes3;
	private ImageView imageViewDes4;
	private ImageView imageViewDes5;
	/**
	 * The five die images in index order, so entry i is the view whose listener was built with
	 * JesDesYams50Action(i).
	 */
	private ImageView[] tabImageViewDes;
	/**
	 * Six drawables for the positions of the throw button, indices 0 to 5, read through
	 * getTabImageButtonPosDes.
	 */
	private int[] tabImageButtonPosDes;
	/**
	 * Twelve die face drawables, des_1 at index 0 through des_12 at index 11.
	 */
	private int[] tabDrawingDes;
	/**
	 * Five entries, one per die, allocated all zero and shared through getTabResDrawingDes.
	 */
	private int[] tabResDrawingDes;
	private TextView textViewResNbrYams50;
	private ImageButton imageButtonLancerDes;

	/* tableau adapter pour TableView */
	private ArrayList<Model> adapterList;
	/* Google API */
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Request code handed to resolveConnectionFailure and matched in onActivityResult to tell a
	 * sign-in result from other results.
	 */
	private static int RC_SIGN_IN = 9001;
	/**
	 * Becomes true when the user signs out from the drawer and false when they sign in from it.
	 * Together with mAutoStartSignInFlow it decides whether onStart connects and whether
	 * onConnectionFailed tries a resolution.
	 */
	private boolean mExplicitSignOut;
	private boolean mAutoStartSignInFlow;
	/**
	 * Launching intent, read once in onCreate for the two sign-in flags.
	 */
	Intent iMother;
	/**
	 * Holds the drawer rows from generateData, and displayGoogleSignin edits row 13 in place.
	 */
	private MyAdapter adapter;
	private DrawerLayout mDrawerLayout;
	private ImageButton imgButtonDrawer;
	private ListView mDrawerList;
	/* request codes we use when invoking an external activity */
	private static final int REQUEST_LEADERBOARD = 5001;
	/**
	 * Both codes come back through onActivityResult, but only RC_SIGN_IN is acted on there.
	 */
	private static final int REQUEST_ACHIEVEMENTS = 5002;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.activity_yams50);

		AdView adView = (AdView) findViewById(R.id.adView);
		// Marks the emulator and the device id from resources as test devices for this ad request.
		AdRequest adRequestB = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getString(R.string.test_device_id))
                .build();
		adView.loadAd(adRequestB);

		// bouton lancer de jets
		imageButtonLancerDes = (ImageButton) findViewById(R.id.buttonLancerDes);
		imageButtonLancerDes.setOnClickListener(new LancerDesYams50Action(this));

		// textView nbr jets restants
		textViewNbrJets = (TextView) findViewById(R.id.textNbrJets);
		textViewNbrJets.setText(Integer.toString(nbr_jets));

		// table des resultats jets des des
		tabResJesDes = new int[5];// table des des

		// table drawingDes resultat du jets des des
		tabResDrawingDes = new int[5];

		// Ajout de evennements au click sur les images des des 1, 2, 3, 4, 5
		imageViewDes1 = (ImageView) findViewById(R.id.img1);
		// Each die image's listener gets that die's index, 0 to 4, matching its slot in
		// tabImageViewDes below.
		imageViewDes1.setOnClickListener(new JesDesYams50Action(0, this));

		imageViewDes2 = (ImageView) findViewById(R.id.img2);
		imageViewDes2.setOnClickListener(new JesDesYams50Action(1, this));

		imageViewDes3 = (ImageView) findViewById(R.id.img3);
		imageViewDes3.setOnClickListener(new JesDesYams50Action(2, this));

		imageViewDes4 = (ImageView) findViewById(R.id.img4);
		imageViewDes4.setOnClickListener(new JesDesYams50Action(3, this));

		imageViewDes5 = (ImageView) findViewById(R.id.img5);
		imageViewDes5.setOnClickListener(new JesDesYams50Action(4, this));

		// table contenant les differents images qui representen les des
		tabImageViewDes = new ImageView[5];
		tabImageViewDes[0] = imageViewDes1;
		tabImageViewDes[1] = imageViewDes2;
		tabImageViewDes[2] = imageViewDes3;
		tabImageViewDes[3] = imageViewDes4;
		tabImageViewDes[4] = imageViewDes5;

		tabImageButtonPosDes = new int[6];

		// cette table contents les id android correspondant aux images qui
		// representes les positions du bouton lancer de jets
		tabImageButtonPosDes[0] = R.drawable.pos_des_1;
		tabImageButtonPosDes[1] = R.drawable.pos_des_2;
		tabImageButtonPosDes[2] = R.drawable.pos_des_3;
		tabImageButtonPosDes[3] = R.drawable.pos_des_4;
		tabImageButtonPosDes[4] = R.drawable.pos_des_5;
		tabImageButtonPosDes[5] = R.drawable.pos_des_6;

		tabDrawingDes = new int[12];

		// cette table contents les id android des drawing des 1 a 12
		tabDrawingDes[0] = R.drawable.des_1;
		tabDrawingDes[1] = R.drawable.des_2;
		tabDrawingDes[2] = R.drawable.des_3;
		tabDrawingDes[3] = R.drawable.des_4;
		tabDrawingDes[4] = R.drawable.des_5;
		tabDrawingDes[5] = R.drawable.des_6;
		tabDrawingDes[6] = R.drawable.des_7;
		tabDrawingDes[7] = R.drawable.des_8;
		tabDrawingDes[8] = R.drawable.des_9;
		tabDrawingDes[9] = R.drawable.des_10;
		tabDrawingDes[10] = R.drawable.des_11;
		tabDrawingDes[11] = R.drawable.des_12;

		/* Initialise l'affichage et les variables de fin du jeu yams50 */
		// textView resultat final
		textViewResNbrYams50 = (TextView) findViewById(R.id.textResNbrYams50);

		/* initialise les parametres de connections de l'utilisateur mAutoStartSignInFlow : connexion automatique a google mExplicitSignOut : deconnection de google */
		iMother = getIntent();
		// Both flags default to true when the extra is missing. With no extras, onStart then skips
		// connect() because auto && !signedOut is true && false.
		mAutoStartSignInFlow = iMother.getBooleanExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW, true);
		mExplicitSignOut = iMother.getBooleanExtra(YamsMenuActivity.EXPLICITSIGNOUT, true);

		// The order of rows here gives the positions that selectItem switches on.
		adapterList = generateData();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		adapter = new MyAdapter(this, adapterList);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		mDrawerList.setAdapter(adapter);
		// Set the list's click listener
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
		// Create the Google Api Client with access to the Play Games services
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(Games.API).addScope(Games.SCOPE_GAMES)
        .build();
		imgButtonDrawer = (ImageButton) findViewById(R.id.drawer_button);
		imgButtonDrawer.setOnClickListener(this);
	}

	/**
	 * The drawer contains a number of items - some clickable, some not.
	 *
	 * @return contains info for list and propreties data
	 */
	private ArrayList<Model> generateData() {
		// Rows by position: 0 play header, 1 to 3 game modes, 4 scores header, 5 to 7
		// leaderboards, 8 header, 9 achievements, 10 rules header, 11 rules text, 12 Google Play
		// header, 13 sign-in toggle. Adding or moving a row means updating selectItem and the
		// index 13 in displayGoogleSignin.
		ArrayList<Model> models = new ArrayList<Model>();
		models.add(new Model(this.getString(R.string.play)));
		models.add(new Model(R.drawable.des_12, getString(R.string.yams_classique)));
		models.add(new Model(R.drawable.des_6_bleu, getString(R.string.yams_50)));
		models.add(new Model(R.drawable.des_6, getString(R.string.yams_chrono)));
		models.add(new Model(this.getString(R.string.scores)));
		models.add(new Model(R.drawable.games_leaderboards_green, getString(R.string.yams_classique)));
		models.add(new Model(R.drawable.games_leaderboards_green, getString(R.string.yams_50)));
		models.add(new Model(R.drawable.games_leaderboards_green, getString(R.string.yams_chrono)));
		models.add(new Model(this.getString(R.string.achievements)));
		models.add(new Model(R.drawable.games_achievements_green,getString(R.string.achievements)));
		models.add(new Model(this.getString(R.string.rules)));
		// Joins four resource strings, separated by blank lines, into the single rules row at
		// position 11, which selectItem ignores.
		models.add(new Model(this.getString(R.string.rulesTxt1) + "\n\n"+
				this.getString(R.string.rulesTxt14) + "\n\n"+
				this.getString(R.string.rulesTxt1) + "\n\n"+
				this.getString(R.string.rulesTxt15), 1));
		models.add(new Model(this.getString(R.string.googleplay)));
		models.add(new Model(R.drawable.google_signin, getString(R.string.signin_button_text)));
		return models;
	}

	/**
	 *
	 * Change le bouton pour se connecter/deconnecter du service google
	 */
	private void displayGoogleSignin(boolean viewGoogleSignIn) {
		int newDraw;
		String newTitle;
		// True shows the sign-in icon and label for a disconnected client, and false shows the
		// sign-out pair.
		if (viewGoogleSignIn) {
			newDraw = R.drawable.google_signin;
			newTitle = this.getString(R.string.signin_button_text);
		} else {
			newDraw = R.drawable.google_signout;
			newTitle = this.getString(R.string.signout_button_text);
		}
		// Index 13 is the last row built by generateData, the Google sign-in toggle.
		adapter.getItem(13).setIcon(newDraw);
		adapter.getItem(13).setTitle(newTitle);
		// Setting the same adapter again makes the list redraw the edited row.
		mDrawerList.setAdapter(adapter);
	}

	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View view, int position,
				long id) {
			selectItem(position);
		}
	}

	/**
	 * Ecoute les evennements sur le menu Drawer
	 *
	 * @param position
	 *            The position of the item on the drawer
	 */
	private void selectItem(int position) {
		// Positions 1 to 3 close this screen and start a game mode carrying both flags, 5 to 7
		// open a leaderboard, 9 opens achievements and 13 toggles sign-in. Headers and the rules
		// row fall through with no action, and the drawer stays open.
		if (position == 1) {
			mDrawerLayout.closeDrawer(mDrawerList);
			// finish() only schedules this activity to close, so the startActivity below still
			// runs. Position 2 replaces this screen with a fresh 50-throw game.
			finish();
			Intent yamsClassiqueIntent = new Intent(this,
					YamsClassiqueActivity.class);
			yamsClassiqueIntent.putExtra(
					YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
			yamsClassiqueIntent.putExtra(
					YamsMenuActivity.AUTOSTARTSIGNINFLOW,
					mAutoStartSignInFlow);
			startActivity(yamsClassiqueIntent);
		} else if (position == 2) {
			mDrawerLayout.closeDrawer(mDrawerList);
			finish();
			Intent yams50Intent = new Intent(this,
					Yams50Activity.class);
			yams50Intent.putExtra(
					YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
			yams50Intent.putExtra(
					YamsMenuActivity.AUTOSTARTSIGNINFLOW,
					mAutoStartSignInFlow);
			startActivity(yams50Intent);
		} else if (position == 3) {
			mDrawerLayout.closeDrawer(mDrawerList);
			finish();
			Intent yamsChronoIntent = new Intent(this,
					YamsChronoActivity.class);
			yamsChronoIntent.putExtra(
					YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
			yamsChronoIntent.putExtra(
					YamsMenuActivity.AUTOSTARTSIGNINFLOW,
					mAutoStartSignInFlow);
			startActivity(yamsChronoIntent);
		} else if (position == 5) {
			mDrawerLayout.closeDrawer(mDrawerList);
			onShowLeaderboardsYamsClassiqueRequested();
		} else if (position == 6) {
			mDrawerLayout.closeDrawer(mDrawerList);
			onShowLeaderboardsYams50Requested();
		} else if (position == 7) {
			mDrawerLayout.closeDrawer(mDrawerList);
			onShowLeaderboardsYamsChronoRequested();
		} else if (position == 9) {
			mDrawerLayout.closeDrawer(mDrawerList);
			onShowAchievementsRequested();
		} else if (position == 13) {
			mDrawerLayout.closeDrawer(mDrawerList);
			// Signing out sets mExplicitSignOut, so onStart will not reconnect, and swaps the
			// button at once because no callback follows disconnect(). Signing in clears the flag,
			// and the button changes later in onConnected.
			if (isSignedIn()) {
				mExplicitSignOut = true;
				mGoogleApiClient.disconnect();
				displayGoogleSignin(true);
			} else {
				mExplicitSignOut = false;
				mGoogleApiClient.connect();
			}
		}
	}

	/**
	 * Lance l'activite google pour afficher le leaderboard d'en jeu Yams
	 * Classique
	 * */
	public void onShowLeaderboardsYamsClassiqueRequested() {
		// The leaderboard id comes from a string resource. Without a connected client, a dialog is
		// shown instead of the leaderboard.
		if (isSignedIn()) {
			startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
							getString(R.string.leaderboard_score_maxi_yams_classique)),
					REQUEST_LEADERBOARD);
		} else {
			BaseGameUtils.makeSimpleDialog(this,
					getString(R.string.leaderboards_not_available)).show();
		}
	}

	/**
	 * Lance l'activite google pour afficher le leaderboard d'en jeu Yams 50
	 * */
	public void onShowLeaderboardsYams50Requested() {
		if (isSignedIn()) {
			startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
							getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_50)),
					REQUEST_LEADERBOARD);
		} else {
			BaseGameUtils.makeSimpleDialog(this,
					getString(R.string.leaderboards_not_available)).show();
		}
	}

	/**
	 * Lance l'activite google pour afficher le leaderboard d'en jeu Yams Chrono
	 * */
	public void onShowLeaderboardsYamsChronoRequested() {
		if (isSignedIn()) {
			startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
							getString(R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_chrono)),
					REQUEST_LEADERBOARD);
		} else {
			BaseGameUtils.makeSimpleDialog(this,
					getString(R.string.leaderboards_not_available)).show();
		}
	}

	/**
	 * Lance l'activite google pour afficher les achievements pour le compte
	 * Android Googleplay de l'utilisateur
	 *
	 * */
	public void onShowAchievementsRequested() {
		if (isSignedIn()) {
			startActivityForResult(
					Games.Achievements.getAchievementsIntent(mGoogleApiClient),
					REQUEST_ACHIEVEMENTS);
		} else {
			BaseGameUtils.makeSimpleDialog(this,
					getString(R.string.achievements_not_available)).show();
		}
	}

	/**
	 * Returns whether the user is signed in, that is whether the Google API
	 * client exists and is connected.
	 */
	private boolean isSignedIn() {
		// Every leaderboard, achievement and score call in this class is gated on this check.
		return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
	}

	@Override
	public void onConnected(Bundle bundle) {
		displayGoogleSignin(false);
	}

	@Override
	public void onConnectionSuspended(int cause) {
		// Reconnects as soon as the connection is suspended, whatever the cause.
		mGoogleApiClient.connect();
	}

	/**
	 * Called when the connection to Google Play Services fails.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// Ignored while a resolution is already running. After an explicit sign-out with auto
		// sign-in off, no resolution is tried. In every handled case the row is reset to the
		// sign-in button.
		if (!mResolvingConnectionFailure) {
			if (mExplicitSignOut && !mAutoStartSignInFlow) {

			} else {
				// Attempt to resolve the connection failure using BaseGameUtils.
				mResolvingConnectionFailure = true;
				if (!BaseGameUtils.resolveConnectionFailure(this,
						mGoogleApiClient, connectionResult, RC_SIGN_IN,
						getString(R.string.signin_other_error))) {
					// resolveConnectionFailure returned false, so nothing is pending, and clearing
					// the flag lets a later failure try again.
					mResolvingConnectionFailure = false;
				}
			}
			displayGoogleSignin(true);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.drawer_button) {
			mDrawerLayout.openDrawer(mDrawerList);
		}
	}

	/**
	 * Called when an activity we launched exits, giving us the requestCode we
	 * started it with, the resultCode it returned, and any additional data from
	 * it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// The flag is cleared for any sign-in result. RESULT_OK retries connect(), and any other
		// result shows the sign-in failure message.
		if (requestCode == RC_SIGN_IN) {
			mResolvingConnectionFailure = false;
			if (resultCode == RESULT_OK) {
				mGoogleApiClient.connect();
			} else {
				BaseGameUtils.showActivityResultError(this, requestCode,
						resultCode, R.string.signin_failure);
			}
		}
	}

	/**
	 *
	 * Afficher une simple info popup toast <text>
	 */
	public void tToast(String text) {
		Toast myToast = Toast.makeText(this, text, Toast.LENGTH_LONG);
		// Centered, shifted by 1 horizontally and 16 vertically.
		myToast.setGravity(Gravity.CENTER, 1, 16);
		myToast.show();
	}

	public void tCustomToast(String txt) {
		LayoutInflater inflater = getLayoutInflater();
		// Inflates toast_layout, looking up its root view in this activity's layout.
		View layout = inflater.inflate(R.layout.toast_layout,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(txt);

		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open drawer. Otherwise it returns both sign-in flags to the
			// caller with RESULT_OK and closes the screen.
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				Intent result = new Intent();
				result.putExtra(
						YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
				result.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW,
						mAutoStartSignInFlow);
				setResult(RESULT_OK, result);
				finish();
			}
		}
		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The client is released whenever the screen leaves view, and onStart reconnects it only
		// if the flags allow.
		mGoogleApiClient.disconnect();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mAutoStartSignInFlow
			&& !mExplicitSignOut) {
			mGoogleApiClient.connect();
		}
	}

	/**
	 *
	 * Le jeu est termine
	 * afficher a l'utilisateur le nombre de yams fait
	 * achievements
     */
	public void endPart(int score) {
		// The score is recorded before the replay dialog is shown.
		recordNbrYams50(score);
		showNoticeDialog(score);
	}

    /*
	 * enregistrer le nombre de yams dans le leaderboard google play
     */
	public void recordNbrYams50(int nbrYams) {
		if (isSignedIn()) {
			Games.Achievements
					.unlock(mGoogleApiClient,
							getResources()
									.getString(
											R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_50));
			// Submits the number of yams as the score on the Yams 50 leaderboard.
			Games.Leaderboards.submitScore(
					mGoogleApiClient,
					getResources()
							.getString(
									R.string.leaderboard_nombre_de_yams_dans_le_jeu_yams_50),
					nbrYams);
			// Thresholds are strict. A score of 5 or more unlocks "en folie" and 7 or more also
			// unlocks "de malade", so a score of 7 unlocks both and a score of 4 unlocks neither.
			// Nothing is recorded when not signed in.
			if (nbrYams > 4) {
				Games.Achievements
						.unlock(mGoogleApiClient,
								getResources()
										.getString(
												R.string.achievement_yams_50_en_folie));
			}
			if (nbrYams > 6) {
				Games.Achievements
						.unlock(mGoogleApiClient,
								getResources()
										.getString(
												R.string.achievement_yams_50_de_malade));
			}
		}
	}

	public void showNoticeDialog(int myScore) {
		// Create an instance of the dialog fragment and show it
		DialogFragment st = new RePlay();
		Bundle args = new Bundle();
		// The score reaches RePlay under the key "score", and the dialog is added with the tag
		// "restart".
		args.putInt("score", myScore);
		st.setArguments(args);
		st.show(getFragmentManager(), "restart");
	}

	/**
	 * Methods defined by the RePlay.RePlayListener interface
	 */
	@Override
	public void onDialogPositiveClick(DialogFragment dialog) {
		// Restarts this screen as a new game with 50 throws, carrying both sign-in flags.
		finish();
		Intent yams50Intent = new Intent(this, Yams50Activity.class);
		yams50Intent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT, mExplicitSignOut);
		yams50Intent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW,
				mAutoStartSignInFlow);
		startActivity(yams50Intent);
	}

	@Override
	public void onDialogNegativeClick(DialogFragment dialog) {
		// Returns to the menu screen as a new activity, carrying both sign-in flags.
		finish();
		Intent yamsMenuIntent = new Intent(this, YamsMenuActivity.class);
		yamsMenuIntent.putExtra(YamsMenuActivity.EXPLICITSIGNOUT,
				mExplicitSignOut);
		yamsMenuIntent.putExtra(YamsMenuActivity.AUTOSTARTSIGNINFLOW,
				mAutoStartSignInFlow);
		startActivity(yamsMenuIntent);
	}

	public ImageView getImageViewDes1() {
		return imageViewDes1;
	}

	public ImageView[] getTabImageViewDes() {
		return tabImageViewDes;
	}

	/**
	 * des must be 0 to 4.
	 */
	public ImageView getTabImageViewDes(int des) {
		return tabImageViewDes[des];
	}

	public int getNbr_jets() {
		return nbr_jets;
	}

	public void setNbr_jets(int nbr_jets) {
		this.nbr_jets = nbr_jets;
	}

	public int[] getTabResDrawingDes() {
		return tabResDrawingDes;
	}

	public int[] getTabDrawingDes() {
		return tabDrawingDes;
	}

	public int[] getTabResJesDes() {
		return tabResJesDes;
	}

	public ImageButton getImageButtonLancerDes() {
		return imageButtonLancerDes;
	}

	public TextView getTextViewResNbrYams50() {
		return textViewResNbrYams50;
	}

	public TextView getTextViewNbrJets() {
		return textViewNbrJets;
	}

	/**
	 * i must be 0 to 5.
	 */
	public int getTabImageButtonPosDes(int i) {
		return tabImageButtonPosDes[i];
	}
}
