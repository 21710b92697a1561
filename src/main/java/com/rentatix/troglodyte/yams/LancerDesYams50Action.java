/*
 * Handles the throw button in the 50-throw mode: each click rolls the free dice, counts down the
 * remaining throws and ends the game when none are left. A die's entry in the activity's
 * tabResDrawingDes array holds its state, with 0 to 6 meaning free and 7 to 12 meaning held.
 * testLancer rolls each free die and starts animationDes, which runs six frames on a background
 * thread and posts each frame to the UI thread. testYams runs right after the rolls, and the first
 * animation to reach its last frame uses its result to count the yams and call passVert.
 */
package com.rentatix.troglodyte.yams;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Random;

public class LancerDesYams50Action implements OnClickListener {

	private boolean[] tabDesLibre = new boolean[5];
	private int[] tabImageResource = new int[5];
	private boolean isYams = false;

	private Yams50Activity yams50Activity;

	public LancerDesYams50Action(Yams50Activity yams50Activity) {
		this.yams50Activity = yams50Activity;
	}

	@Override
	public void onClick(View v) {

		// Die views are disabled only by passVert after a yams; subtracting 6 moves the codes 7 to
		// 12 back into the free range, so the loop below rolls them again.
		if (!yams50Activity.getImageViewDes1().isEnabled()) {
			// réanimation des dés
			for (int i = 0; i < yams50Activity.getTabImageViewDes().length; i++) {
				yams50Activity.getTabImageViewDes()[i].setEnabled(true);
				yams50Activity.getTabResDrawingDes()[i] = yams50Activity
						.getTabResDrawingDes()[i] - 6;
			}
		}

		for (int i = 0; i < 5; i++) {
			if (isDesLibre(i)) {
				tabDesLibre[i] = true;
			} else {
				tabDesLibre[i] = false;
			}
		}

		// dés libres à lancer
		Random rand = new Random();
		for (int i = 0; i < 5; i++) {
			testLancer(i, rand);
		}

		yams50Activity.setNbr_jets(yams50Activity.getNbr_jets() - 1);

		int nbrLancer = yams50Activity.getNbr_jets();

		yams50Activity.getTextViewNbrJets().setText(
				Integer.toString(yams50Activity.getNbr_jets()));

		// Below 6 remaining throws, the counter is drawn in red and at a larger size.
		if (nbrLancer < 6) {
			yams50Activity.getTextViewNbrJets().setTextColor(Color.RED);
			yams50Activity.getTextViewNbrJets().setTextSize(30);
		}

		// Each animation reaches its last frame at least 600 ms later, so this throw's result is
		// set before any frame reads it.
		isYams = testYams();

		// At zero throws the game ends, and the yams count is the score, with a yams made by this
		// last throw, which the animation shows only later. parseInt needs that text to be an
		// integer string.
		if (nbrLancer == 0) {
			yams50Activity.getImageButtonLancerDes().setEnabled(false);
			yams50Activity.endPart(Integer.parseInt((String) yams50Activity
					.getTextViewResNbrYams50().getText()) + (isYams ? 1 : 0));
		}
	}

	public void testLancer(int i, Random rand) {
		if (isDesLibre(i)) {
			// nextInt(6) returns 0 to 5, so monRand is a face from 1 to 6 and monRand - 1 indexes
			// its image.
			int monRand = rand.nextInt(6) + 1;

			yams50Activity.getTabResDrawingDes()[i] = monRand;
			yams50Activity.getTabResJesDes()[i] = monRand;
			// Stored so the animation's last frame can show the rolled face; passVert may replace
			// it with the held image.
			this.tabImageResource[i] = yams50Activity.getTabDrawingDes()[monRand - 1];

			animationDes(i);
		}

	}

	public void animationDes(final int desEnCours) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				// Six frames 100 ms apart; frame index 5 is the last one, where the real face is
				// shown.
				for (int i = 0; i < 6; i++) {
					try {
						Thread.sleep(100);
						final int value = i;
						yams50Activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								yams50Activity.getTabImageViewDes(desEnCours)
										.setImageResource(yams50Activity.getTabImageButtonPosDes(value));

								// test de yams sur les valeurs
								if (value == 5) {
									yams50Activity.getTabImageViewDes(desEnCours)
											.setImageResource(tabImageResource[desEnCours]);
									// isYams is cleared at once, so when several dice are
									// animating only the first to finish counts the yams and calls
									// passVert.
									if (isYams) {
										int nbrYams = Integer.parseInt((String) yams50Activity
												.getTextViewResNbrYams50().getText()) + 1;
										yams50Activity.getTextViewResNbrYams50().setText(
												Integer.toString(nbrYams));
										isYams = false;
										passVert();
									}
								}
							}
						});
					} catch (InterruptedException e) {
						e.printStackTrace();
						break;
					}
				}
			}
		});
		t.start();
	}

	public boolean testYams() {
		boolean isYams = false;

		int occurences, i;
		String chaine = "";

		// mettre les dés de la partie dans une chaine
		for (i = 0; i < yams50Activity.getTabResJesDes().length; i++)
			chaine += yams50Activity.getTabResJesDes()[i];

		// compter le nombre d'occurences de la chaine
		for (int j = 0; j < 6; j++) {
			occurences = 0;
			i = 0;
			// Counts face j + 1 by restarting each search one past the previous hit: in "33333",
			// face 3 is found 5 times, which can only happen when all five dice match.
			while (chaine.indexOf(Integer.toString(j + 1), i) > -1) {
				i = chaine.indexOf(Integer.toString(j + 1), i) + 1;

				occurences++;
			} // si la combi est valable
			if (occurences == 5) {
				isYams = true;
				break;
			}
		}
		return isYams;
	}

	public void passVert() {
		// indiquer que les dés ne sont pas libres
		for (int i = 0; i < yams50Activity.getTabResDrawingDes().length; i++) {
			int imagDesClic = yams50Activity.getTabResDrawingDes()[i];
			// Only free faces 1 to 6 become held codes 7 to 12, and image index imagDesClic + 5
			// picks the held image; for example, face 4 gives code 10 and image index 9.
			if (imagDesClic > 0 && imagDesClic < 7) {
				yams50Activity.getTabResDrawingDes()[i] = imagDesClic + 6;

				// Dice that are still animating end on this held image instead of the plain face.
				tabImageResource[i] = yams50Activity
						.getTabDrawingDes()[imagDesClic + 5];

				yams50Activity.getTabImageViewDes()[i].setImageResource(yams50Activity
						.getTabDrawingDes()[imagDesClic + 5]);
			}
			// onClick checks whether die 1 is disabled to know that it must restore the dice on
			// the next throw.
			yams50Activity.getTabImageViewDes()[i].setEnabled(false);
		}
	}

	public boolean isDesLibre(int des) {
		// Codes 0 to 6 count as free, including 0 for a die that has not been rolled yet.
		return yams50Activity.getTabResDrawingDes()[des] > -1
				&& yams50Activity.getTabResDrawingDes()[des] < 7;
	}
}
