package ui.click;

import androidx.fragment.app.H_2;

import com.ixsalia.atexpert.MainActivity;

import callback.CallbackHandler;
import j0.q_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * kind records which constructor ran: 0 for a MainActivity owner, 1 for q_2 and 2 for H_2. The
 * runtime type of owner follows kind.
 */
public final class ListenerHolder {
  public final CopyOnWriteArrayList listeners;
  public boolean active;
  public Object owner;
  public int kind;

  public CallbackHandler callbackHandler;

  public ListenerHolder(MainActivity activity) {
     // Every constructor delegates to the boolean one first, so listeners is never null.
     // MainActivity holders start active and H_2 holders start inactive.
     this(true);
    this.kind = 0;
    this.owner = activity;
  }

  public ListenerHolder(boolean active, q_2 source) {
     this(active);
    this.kind = 1;
    this.owner = source;
  }

  public ListenerHolder(H_2 fragment) {
     this(false);
    this.kind = 2;
    this.owner = fragment;
  }

  public ListenerHolder(boolean active) {
    this.active = active;
    this.listeners = new CopyOnWriteArrayList();
  }

}
