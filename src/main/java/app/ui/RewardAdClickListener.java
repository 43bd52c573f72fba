/*
 * Handles dialog button clicks in the game view. Mode 0 shows the rewarded ad held by the main
 * activity. Any other mode clears the shared pause flag, resumes the view and dismisses the
 * dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.galtetor.apps.tennisballcricket.MainActivity;

import adload.RewardedAd;

import reward.AdDismissCallback;
import reward.RewardListener;

public final class RewardAdClickListener implements View.OnClickListener {
	
	public RewardAdClickListener(final GameView view, final Dialog dialog, final int mode) {
		
		this.mode = mode;
		this.view = view;
		this.dialog = dialog;
	}

	
	@Override
	public void onClick(View p1) {
		
		switch (mode) {
			
			case 0: {
				RewardedAd ad = MainActivity.rewardedAd;
				Context context = view.context;
				// With no ad loaded, only a short message is shown and the dialog stays open.
				if (ad != null) {
					ad.show((Activity)context, new RewardListener(view));
					RewardedAd shownAd = MainActivity.rewardedAd;
					// After show is called, a dismiss callback holding this view and dialog is
					// attached to the ad's content callbacks.
					AdDismissCallback callback = new AdDismissCallback(view, dialog);
					shownAd.callbacks.contentCallback = callback;
				} else {
					Log.d("rewarded", "The rewarded ad wasn't ready yet.");
					Toast.makeText(context, "Wait for Ad Load..", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			
			case 1:
				GameView.paused = false;
				view.resume();
				dialog.dismiss();
				break;
				
			default:
				GameView.paused = false;
				view.resume();
				dialog.dismiss();
				break;
				
		}
		
	}
	
	private final int mode;
	
	private final GameView view;
	
	private final Dialog dialog;
	
	

}
