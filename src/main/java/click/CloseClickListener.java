/*
 * Finishes the stored activity on each click of the view this listener is set on, which closes
 * that screen.
 */
package click;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen it was made for.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final int kind;

    public final Activity activity;

    public CloseClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
