/*
 * Routes clicks on the main screen by an action code fixed at construction. Code 0 toggles the
 * start-edge drawer. Codes 1, 2, 3 and 6 open other screens. Codes 4 and 5 open
 * ScanMarkingActivity once the camera and storage permissions are held. Code 7 opens a store
 * listing, and any other code shows a short toast. The string extra "value" tells a shared screen
 * which mode to use: "nec" or "cec" for NecCecActivity, and "camera" or "gallery" for
 * ScanMarkingActivity.
 */
package ui.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.ixsalia.atexpert.AtexGenerateActivity;
import com.ixsalia.atexpert.MainActivity;
import com.ixsalia.atexpert.ManualIpActivity;
import com.ixsalia.atexpert.NecCecActivity;
import com.ixsalia.atexpert.ScanMarkingActivity;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Set once per listener; 0 to 7 have their own cases, and every other value takes the toast
     * default.
     */
    public final int action;

    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // toggle the drawer at the start edge
                // With no start drawer, openDrawer throws IllegalArgumentException instead of
                // ignoring the click.
                if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    // closeDrawers closes every open drawer, not only the start one.
                    activity.drawerLayout.closeDrawers();
                } else {
                    activity.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            }
            case 1: {
                // The intent is built on the application context but started from the activity, so
                // the new screen opens in the activity's task.
                activity.startActivity(new Intent(activity.getApplicationContext(), AtexGenerateActivity.class));
                break;
            }
            case 2: {
                Intent intent = new Intent(activity.getApplicationContext(), NecCecActivity.class);
                intent.putExtra("value", "nec");
                activity.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(activity.getApplicationContext(), NecCecActivity.class);
                intent.putExtra("value", "cec");
                activity.startActivity(intent);
                break;
            }
            case 4: {
                // Without both permissions, this click only requests them and starts no screen.
                if (MainActivity.hasCameraAndStoragePermissions(activity)) {
                    Intent cameraIntent = new Intent(activity, ScanMarkingActivity.class);
                    cameraIntent.putExtra("value", "camera");
                    activity.startActivity(cameraIntent);
                } else {
                    MainActivity.requestCameraAndStoragePermissions(activity);
                }
                break;
            }
            case 5: {
                // Same check as the camera action; only the "value" extra differs.
                if (MainActivity.hasCameraAndStoragePermissions(activity)) {
                    Intent galleryIntent = new Intent(activity, ScanMarkingActivity.class);
                    galleryIntent.putExtra("value", "gallery");
                    activity.startActivity(galleryIntent);
                } else {
                    MainActivity.requestCameraAndStoragePermissions(activity);
                }
                break;
            }
            case 6: {
                activity.startActivity(new Intent(activity.getApplicationContext(), ManualIpActivity.class));
                break;
            }
            case 7: {
                // The market: URI opens the listing in an installed store app. When no app handles
                // it, startActivity throws ActivityNotFoundException, and the same listing is
                // opened through the http URI instead.
                try {
                    Uri uri = Uri.parse("market://details?id=com.example.gasadvancedcalculations");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Uri uri2 = Uri.parse("http://play.google.com/store/apps/details?id=com.example.gasadvancedcalculations");
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                    activity.startActivity(intent2);
                }
                break;
            }
            default: {
                // Reached for every code outside 0 to 7.
                Toast.makeText(activity, "Soon , Stay Tuned", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
