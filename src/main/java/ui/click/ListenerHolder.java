package ui.click;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.ixsalia.atexpert.MainActivity;

import ipc.CallbackHandler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The back callback of MainActivity. kind records which constructor ran: 0 for a MainActivity
 * owner. The runtime type of owner follows kind.
 */
public final class ListenerHolder extends OnBackPressedCallback {
  public final CopyOnWriteArrayList listeners;
  public boolean active;
  public Object owner;
  public int kind;

  public CallbackHandler callbackHandler;

  public ListenerHolder(MainActivity activity) {
     // Every constructor delegates to the boolean one first, so listeners is never null.
     // MainActivity holders start active.
     this(true);
    this.kind = 0;
    this.owner = activity;
  }

  public ListenerHolder(boolean active) {
    super(active);
    this.active = active;
    this.listeners = new CopyOnWriteArrayList();
  }

  @Override
  public final void handleOnBackPressed() {
    new AlertDialog.Builder((MainActivity) owner)
        .setMessage("Do you want to exit?")
        .setPositiveButton("Exit", new ExitClickListener(this))
        .setNegativeButton("Stay", new CancelClickListener())
        .show();
  }

}
