package navigation;

import android.view.MenuItem;

/**
 * Takes a selected drawer entry; ui.click.ResultCallback hands it on from the NavigationView.
 */
public interface NavigationItemListener {
    void onNavigationItemSelected(MenuItem item);
}
