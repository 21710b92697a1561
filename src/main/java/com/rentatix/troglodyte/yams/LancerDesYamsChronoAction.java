package com.rentatix.troglodyte.yams;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import java.util.Random;

/**
 * Click handler for timed mode. Throws are unlimited, and the first click starts a 120 second
 * countdown.
 */
public class LancerDesYamsChronoAction implements OnClickListener {

	private final int chronoMillisecondes = 120000;
	/**
	 * Static, so it outlives this instance. refreshChrono must clear it before a new game, or the
	 * timer never starts again.
	 */
	private static boolean isStartChrono = false;
	/**
	 * Le compte à rebours en cours, arrêté par refreshChrono quand l'écran est quitté.
	 */
	private static CountDownTimer chrono;

	private YamsChronoActivity yamsChronoActivity;

	public LancerDesYamsChronoAction(YamsChronoActivity yamsChronoActivity) {
		this.yamsChronoActivity = yamsChronoActivity;
	}

	@Override
	public void onClick(View v) {
		// si le chrono n'a pas déjà été lancé
		if (!isStartChrono) {
			isStartChrono = true;
			startChrono();
		}

		// Same unlock as in 50 mode: undoes passVert's +6 offset and re-enables the dice.
		if (!yamsChronoActivity.getImageViewDes1().isEnabled()) {
			// réanimation des dés
			for (int i = 0; i < yamsChronoActivity.getTabImageViewDes().length; i++) {
				yamsChronoActivity.getTabImageViewDes()[i].setEnabled(true);
				yamsChronoActivity.getTabResDrawingDes()[i] = yamsChronoActivity
						.getTabResDrawingDes()[i] - 6;
			}
		}

		// dés libres à lancer
		Random rand = new Random();
		testLancer(yamsChronoActivity.getImageViewDes1(), 0, rand);
		testLancer(yamsChronoActivity.getImageViewDes2(), 1, rand);
		testLancer(yamsChronoActivity.getImageViewDes3(), 2, rand);
		testLancer(yamsChronoActivity.getImageViewDes4(), 3, rand);
		testLancer(yamsChronoActivity.getImageViewDes5(), 4, rand);

		// Unlike 50 mode there is no animation, so a yams is counted and the dice locked right
		// after the roll.
		testYams();
	}

	public void testLancer(ImageView iv, int i, Random rand) {
		if ((yamsChronoActivity.getTabResDrawingDes()[i] > -1)
				&& (yamsChronoActivity.getTabResDrawingDes()[i] < 7)) {
			// Only dice with values 0..6 are rolled. Locked dice hold 7..12 and keep their face.
			int monRand = rand.nextInt(6) + 1;
			yamsChronoActivity.getTabResDrawingDes()[i] = monRand;

			yamsChronoActivity.getTabResJesDes()[i] = monRand;

			iv.setImageResource(yamsChronoActivity.getTabDrawingDes()[monRand - 1]);
		}

	}

	/**
	 * Same digit count as in 50 mode. On a yams it adds 1 to the count and locks the dice.
	 */
	public void testYams() {
		int occurences, i;
		String chaine = "";

		// mettre les dés de la partie dans une chaine
		for (i = 0; i < yamsChronoActivity.getTabResJesDes().length; i++)
			chaine += yamsChronoActivity.getTabResJesDes()[i];

		// compter le nombre d'occurences de la chaine
		for (int j = 0; j < 6; j++) {
			occurences = 0;
			i = 0;
			while (chaine.indexOf(Integer.toString(j + 1), i) > -1) {
				i = chaine.indexOf(Integer.toString(j + 1), i) + 1;

				occurences++;
			} // si la combi est valable
			if (occurences == 5) {
				// afficher le resultat de yams
				int nbrYams = Integer.parseInt((String) yamsChronoActivity
						.getTextResNbrYamsChrono().getText()) + 1;
				yamsChronoActivity.getTextResNbrYamsChrono().setText(
						Integer.toString(nbrYams));

				passVert();
				break;
			}
		}
	}

	/**
	 * Adds the same +6 lock offset as in 50 mode, so locked dice are skipped by testLancer.
	 */
	public void passVert() {
		// indiquer que les dés ne sont pas libres
		for (int i = 0; i < yamsChronoActivity.getTabResDrawingDes().length; i++) {
			int imagDesClic = yamsChronoActivity.getTabResDrawingDes()[i];
			if (imagDesClic > 0 && imagDesClic < 7) {
				yamsChronoActivity.getTabResDrawingDes()[i] = imagDesClic + 6;

				yamsChronoActivity.getTabImageViewDes()[i].setImageResource(yamsChronoActivity
						.getTabDrawingDes()[imagDesClic + 5]);
			}
			yamsChronoActivity.getTabImageViewDes()[i].setEnabled(false);
		}
	}

	public void startChrono() {

		// Ticks every second and shows whole seconds left, e.g. 119500 ms -> 119.
		chrono = new CountDownTimer(chronoMillisecondes, 1000) {
			long chronoTime = 0;

			@Override
			public void onTick(long millisUntilFinished) {
				this.chronoTime = millisUntilFinished / 1000;

				// affichage du chrono
				yamsChronoActivity.getTextViewChronometer().setText(
						Long.toString(this.chronoTime));
				// affichage en rouge des dernières secondes
				if (this.chronoTime < 11) {
					yamsChronoActivity.getTextViewChronometer().setTextColor(
							Color.RED);
				}
			}

			// At the end rolling is disabled and the yams count goes to endPart as the score.
			// parseInt needs an integer string.
			@Override
			public void onFinish() {
				yamsChronoActivity.getButtonLancerDes().setEnabled(false);
				yamsChronoActivity.getTextViewChronometer().setText("Terminé!");
				yamsChronoActivity.endPart(Integer.parseInt((String) yamsChronoActivity
						.getTextResNbrYamsChrono().getText()));
			}
		}.start();
	}

	/**
	 * Arrête le compte à rebours en cours, pour qu'il ne termine pas un écran quitté, et laisse le
	 * prochain premier lancer en démarrer un nouveau.
	 */
	public static void refreshChrono() {
		isStartChrono = false;
		if (chrono != null) {
			chrono.cancel();
		}
	}
}
