// A small stand-in for a message bar library's bar under the names the project's code calls.
package notice;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

/** A bar along the bottom of its parent holding one content view; the queue shows and hides it. */
public final class MessageBar {
    /** Theme attributes for the bar's button and text styles. */
    public static final int[] styleAttrs = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    private final ViewGroup parent;
    public final FrameLayout view;
    private final ContentViewCallback contentViewCallback;
    public final AccessibilityManager accessibilityManager;
    public final MessageBarCallback callback;
    /** -2 indefinite, -1 short, 0 long, else ms. */
    public int duration = -1;

    public MessageBar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.parent = parent;
        this.contentViewCallback = contentViewCallback;
        this.accessibilityManager = context.getSystemService(AccessibilityManager.class);
        view = new FrameLayout(context);
        view.setBackground(new ColorDrawable(0xFF323232));
        view.addView(content);
        callback = new MessageBarCallback() {
            @Override
            public void show() {
                if (view.getParent() == null) {
                    MessageBar.this.parent.addView(view, bottomParams());
                }
            }

            @Override
            public void dismiss(int event) {
                MessageBar.this.parent.removeView(view);
                MessageBarQueue.getInstance().onDismissed(this);
            }
        };
        // The view holds the callback, so the queue's weak reference lives as long as the bar is
        // on screen; a bar taken away with its window leaves the queue too.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                MessageBarQueue.getInstance().onDismissed(callback);
            }
        });
    }

    private ViewGroup.LayoutParams bottomParams() {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(match, wrap);
            params.gravity = Gravity.BOTTOM;
            return params;
        }
        return new FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM);
    }
}
