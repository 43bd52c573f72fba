/*
 * Handles clicks for game-over dialog buttons and for link list items, with the mode given at
 * construction choosing the behaviour. The meaning of target and data depends on the mode, so the
 * objects passed in must match it. Modes 0 and 1 play the click sound unless muted, reset the
 * shared score to 0 and lives to 3, then open the welcome or main screen. Any other mode opens the
 * item's URL.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppSettings;

import com.galtetor.apps.tennisballcricket.GameOverActivity;
import com.galtetor.apps.tennisballcricket.MainActivity;
import com.galtetor.apps.tennisballcricket.WelcomeActivity;

public final class DialogClickListener implements View.OnClickListener {

	public DialogClickListener(final Object obj, final int i, final Object p1) {
		
		mode = i;
		target = obj;
		data = p1;
	}
	
	@Override
	public void onClick(View p1) {
		
		switch (mode) {
			
			case 0: {
				// Both casts fail with ClassCastException if the constructor was given objects of
				// other types for this mode.
				GameOverActivity activity = (GameOverActivity)target;
				Dialog dialog = (Dialog)data;
				if (!AppSettings.soundMuted) {
					AppSettings.clickSound.start();
				}
				activity.cleanUp();
				GameView.score = 0;
				GameView.lives = 3;
				activity.startActivity(new Intent(activity, WelcomeActivity.class));
				activity.finish();
				dialog.dismiss();
				break;
			}

			case 1: {
				GameOverActivity activity = (GameOverActivity)target;
				Dialog dialog = (Dialog)data;
				if (!AppSettings.soundMuted) {
					AppSettings.clickSound.start();
				}
				activity.cleanUp();
				GameView.score = 0;
				GameView.lives = 3;
				activity.startActivity(new Intent(activity, MainActivity.class));
				activity.finish();
				dialog.dismiss();
				break;
			}
				
			default: {
				RecyclerView.ViewHolder holder = (PhotoViewHolder)target;
				LinkItem item = (LinkItem)data;
				try {
					
					// If no app handles the VIEW intent, a chooser built from the same intent is
					// started instead.
					holder.itemView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.url)));
				}
				
				catch(final ActivityNotFoundException e) {
					
					holder.itemView.getContext().startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(item.url)), null));
				}
				
				break;
			}
			
		}
	}

	private final int mode;
	
	private final Object target;
	
	private final Object data;

}
