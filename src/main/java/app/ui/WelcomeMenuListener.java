/*
 * Handles taps on the welcome screen's menu by the action number fixed at construction, playing
 * the click sound first unless sound is muted. The actions start the game; open the options, about
 * or help dialogs; open the privacy page; compose a support email; open the store listing; or open
 * the more-apps screen. Each dialog is built the same way: not cancelable, animated with
 * DialogAnimation, and with a close view wired to DialogDismissListener. The options dialog reuses
 * ToggleClickListener just as the in-game menu does. If the privacy page cannot be opened, a red
 * message bar is built by hand and handed to the shared MessageBarQueue.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.galtetor.apps.tennisballcricket.MainActivity;
import com.galtetor.apps.tennisballcricket.MoreAppsActivity;
import com.galtetor.apps.tennisballcricket.R;
import com.galtetor.apps.tennisballcricket.WelcomeActivity;

import compat.TimeoutHelper;
import notice.MessageBar;
import notice.MessageBarCallback;
import notice.MessageBarQueue;
import notice.MessageBarRecord;
import app.settings.AppSettings;

public final class WelcomeMenuListener implements View.OnClickListener {
    public final int action;
    public final WelcomeActivity activity;

    public WelcomeMenuListener(WelcomeActivity welcomeActivity, int i) {
        this.action = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        // str receives the app's version name in action 2; the other actions leave it unused.
        String str = null;
        switch (this.action) {
            case 0:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                WelcomeActivity welcomeActivity = this.activity;
                // Finishing the welcome screen after starting the game keeps it off the back
                // stack. The game's quit action starts it again.
                welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
                this.activity.finish();
                return;
            case 1:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                Dialog dialog = new Dialog(this.activity);
                dialog.setContentView(R.layout.dialog_options_menu);
                dialog.getWindow().setLayout(-1, -2);
                // Because the dialog is not cancelable, the back key and outside taps do not close
                // it; only its close view does.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setBackgroundDrawableResource(17170445);
                ImageView soundButton = (ImageView) dialog.findViewById(R.id.btn_music_onoff);
                ImageView musicButton = (ImageView) dialog.findViewById(R.id.btn_sound_onoff);
                ImageView closeButton = (ImageView) dialog.findViewById(R.id.btn_gallery);
                RelativeLayout soundCover = (RelativeLayout) dialog.findViewById(R.id.btn_music_onoff_cover);
                RelativeLayout musicCover = (RelativeLayout) dialog.findViewById(R.id.btn_sound_onoff_cover);
                if (AppSettings.soundMuted) {
                    soundButton.setVisibility(8);
                    soundCover.setVisibility(0);
                } else {
                    soundButton.setVisibility(0);
                    soundCover.setVisibility(8);
                }
                if (AppSettings.musicMuted) {
                    musicButton.setVisibility(8);
                    musicCover.setVisibility(0);
                } else {
                    musicButton.setVisibility(0);
                    musicCover.setVisibility(8);
                }
                soundButton.setOnClickListener(new ToggleClickListener(this.activity, soundButton, soundCover, 0));
                soundCover.setOnClickListener(new ToggleClickListener(this.activity, soundButton, soundCover, 1));
                musicButton.setOnClickListener(new ToggleClickListener(this.activity, musicButton, musicCover, 2));
                musicCover.setOnClickListener(new ToggleClickListener(this.activity, musicButton, musicCover, 3));
                // The close view only dismisses the dialog, because each toggle has already saved
                // its own change.
                closeButton.setOnClickListener(new DialogDismissListener(dialog, 2));
                dialog.show();
                return;
            case 2:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                WelcomeActivity welcomeActivity2 = this.activity;
                try {
                    // If the package lookup fails, the error is printed and str stays null, so the
                    // label reads Version null.
                    str = welcomeActivity2.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Dialog dialog2 = new Dialog(welcomeActivity2);
                dialog2.setContentView(R.layout.dialog_about_us);
                dialog2.getWindow().setLayout(-1, -2);
                dialog2.setCancelable(false);
                dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog2.getWindow().setBackgroundDrawableResource(17170445);
                ((ImageView) dialog2.findViewById(R.id.btn_gallery)).setOnClickListener(new DialogDismissListener(dialog2, 0));
                ((TextView) dialog2.findViewById(R.id.vcodeWelcome)).setText("Version " + str);
                dialog2.show();
                return;
            case 3:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                Dialog dialog3 = new Dialog(this.activity);
                dialog3.setContentView(R.layout.dialog_help);
                dialog3.getWindow().setLayout(-1, -2);
                dialog3.setCancelable(false);
                dialog3.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog3.getWindow().setBackgroundDrawableResource(17170445);
                ((ImageView) dialog3.findViewById(R.id.btn_gallery)).setOnClickListener(new DialogDismissListener(dialog3, 1));
                dialog3.show();
                return;
            case 4:
                Context context = this.activity;
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                // If starting the VIEW intent throws, the exception is caught below and reported
                // in a message bar instead of propagating.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://apps.example/privacy-policy.html"));
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    int[] attrs = MessageBar.styleAttrs;
                    // Walk up to a CoordinatorLayout or the content frame to host the message bar.
                    ViewGroup parentGroup = null;
                    // The walk starts at the tapped view. A CoordinatorLayout, or the FrameLayout
                    // with the content ID, ends the walk at once. Any other FrameLayout is kept as
                    // a fallback while the walk continues. For a button inside a LinearLayout
                    // inside the content frame, the walk passes the LinearLayout and stops at the
                    // content frame. Running out of parents leaves the last FrameLayout seen, or
                    // null.
                    while (true) {
                        if (view instanceof CoordinatorLayout) {
                            parentGroup = (ViewGroup) view;
                            break;
                        }
                        if (view instanceof FrameLayout) {
                            if (view.getId() == android.R.id.content) {
                                parentGroup = (ViewGroup) view;
                                break;
                            }
                            parentGroup = (ViewGroup) view;
                        }
                        if (view != null) {
                            ViewParent parent = view.getParent();
                            if (parent instanceof View) {
                                view = (View) parent;
                            } else {
                                view = null;
                            }
                        }
                        if (view == null) {
                            break;
                        }
                    }
                    // If no CoordinatorLayout or FrameLayout lies on the path from the view
                    // upward, the result is an IllegalArgumentException.
                    if (parentGroup == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                    Context barContext = parentGroup.getContext();
                    LayoutInflater instance = LayoutInflater.from(barContext);
                    TypedArray obtainStyledAttributes = barContext.obtainStyledAttributes(attrs);
                    // If either theme attribute is unresolved (-1), the plain bar layout is used.
                    // The include variant is inflated only when both attributes resolve.
                    int resourceId = obtainStyledAttributes.getResourceId(0, -1);
                    int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
                    obtainStyledAttributes.recycle();
                    SnackbarContentLayout content = (SnackbarContentLayout) instance.inflate((resourceId == -1 || resourceId2 == -1) ? R.layout.prepare_mtrl_layout_snackbar : R.layout.prepare_mtrl_layout_snackbar_include, parentGroup, false);
                    MessageBar bar = new MessageBar(barContext, parentGroup, content, content);
                    ((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView().setText("Something went wrong");
                    // A duration of 0 is not -2, so a timeout is computed below. On API 29 and
                    // later it goes through TimeoutHelper with the accessibility manager; on
                    // earlier versions it stays 0.
                    bar.duration = 0;
                    bar.view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#C61D24")));
                    MessageBarQueue queue = MessageBarQueue.getInstance();
                    int duration = bar.duration;
                    int timeout = -2;
                    if (duration != -2) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            timeout = TimeoutHelper.recommendedTimeout(bar.accessibilityManager, duration);
                        } else {
                            timeout = duration;
                        }
                    }
                    MessageBarCallback callback = bar.callback;
                    // Show the bar now or queue it, reusing the pending record of the same callback.
                    synchronized (queue.lock) {
                        // If this bar's callback is already showing, only the duration changes.
                        // Its timeout restarts after the handler messages tied to that record are
                        // cleared.
                        if (queue.isCurrent(callback)) {
                            MessageBarRecord current = queue.current;
                            current.duration = timeout;
                            queue.handler.removeCallbacksAndMessages(current);
                            queue.scheduleTimeout(queue.current);
                        } else {
                            MessageBarRecord next = queue.next;
                            // A queued record for the same callback is reused with the new
                            // duration instead of being queued twice. Otherwise this bar replaces
                            // whatever record was next.
                            if (next != null && callback != null && next.callbackRef.get() == callback) {
                                queue.next.duration = timeout;
                            } else {
                                queue.next = new MessageBarRecord(timeout, callback);
                            }
                            MessageBarRecord current = queue.current;
                            // If no bar is showing, or cancelling the current one with code 4
                            // fails, current is cleared and the next record is shown at once.
                            // Otherwise showNext is not called here.
                            if (current == null || !queue.cancel(current, 4)) {
                                queue.current = null;
                                queue.showNext();
                            }
                        }
                        return;
                    }
                }
            case 5:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                // A SENDTO intent with a bare mailto: URI offers mail apps. The recipient and
                // subject travel as extras, and createChooser makes the user pick an app each
                // time.
                String[] strArr = {"support@mail.example"};
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                intent2.setData(Uri.parse("mailto:"));
                intent2.putExtra("android.intent.extra.SUBJECT", "Tennis Cricket Game");
                intent2.putExtra("android.intent.extra.EMAIL", strArr);
                this.activity.startActivity(Intent.createChooser(intent2, "Send Via"));
                return;
            case 6:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                try {
                    // The market: URI is tried first. If no app handles it, the
                    // ActivityNotFoundException leads to the store's web page for the same package
                    // name.
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName()));
                    this.activity.startActivity(intent3);
                } catch (ActivityNotFoundException e) {
                    Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName()));
                    this.activity.startActivity(intent4);
                }
                return;
            // Any action above 6 opens MoreAppsActivity without finishing the welcome screen, so
            // pressing back returns here.
            default:
                if (!AppSettings.soundMuted) {
                    AppSettings.clickSound.start();
                }
                WelcomeActivity welcomeActivity3 = this.activity;
                welcomeActivity3.startActivity(new Intent(welcomeActivity3, MoreAppsActivity.class));
                return;
        }
    }
}
