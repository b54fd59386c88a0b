/*
 * Exit button of the back-press dialog: casts the holder's owner to MainActivity and finishes it,
 * along with the activities below it in the task that share its affinity.
 */
package ui.click;

import android.content.DialogInterface;

import com.ixsalia.atexpert.MainActivity;

public final class ExitClickListener implements DialogInterface.OnClickListener {

  public final ListenerHolder holder;

  public ExitClickListener(ListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ((MainActivity) holder.owner).finishAffinity();
    ((MainActivity) holder.owner).finish();
  }
}
