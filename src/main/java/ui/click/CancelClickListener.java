/*
 * Cancels the dialog whose button was clicked, whichever button that was.
 */
package ui.click;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
