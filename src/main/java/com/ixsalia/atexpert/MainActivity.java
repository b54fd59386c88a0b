/*
 * Home screen of the app: it inflates the main layout, gives each tile and the logo its own
 * MainClickListener carrying an index, passes drawer menu selections to ResultCallback, and
 * registers a back-press callback. onNavigationItemSelected, provided through
 * NavigationItemListener, maps drawer item ids to screen launches or closes the drawer. Two static
 * helpers check and request camera and image-storage permissions under request code 100.
 * onRequestPermissionsResult then either opens ScanMarkingActivity or shows a toast.
 */
package com.ixsalia.atexpert;

import ui.click.ListenerHolder;
import ui.click.MainClickListener;
import ui.click.ResultCallback;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import navigation.NavigationItemListener;

import androidx.core.app.ActivityCompat;

public class MainActivity extends AppCompatActivity implements NavigationItemListener {

    public ImageView logoImage ;

    public NavigationView navigationView ;
    public DrawerLayout  drawerLayout ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Forces the light theme for the whole app; it runs before super.onCreate so this activity
        // is created in that mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        navigationView = findViewById(R.id.navigation_view);
        drawerLayout = findViewById(R.id.drawerLayout);
        logoImage = findViewById(R.id.atex_logo);

        // Raises the navigation view above its siblings in the drawer layout so it draws on top
        // and gets touches first.
        navigationView.bringToFront();

        // The index selects the action the listener performs for its view
        findViewById(R.id.scan_marking).setOnClickListener(new MainClickListener(this, 1));

        findViewById(R.id.charts_tables).setOnClickListener(new MainClickListener(this, 2));

        findViewById(R.id.atex_convertor).setOnClickListener(new MainClickListener(this, 3));

        findViewById(R.id.about).setOnClickListener(new MainClickListener(this, 4));

        findViewById(R.id.saved_marking).setOnClickListener(new MainClickListener(this, 5));

        findViewById(2131296530).setOnClickListener(new MainClickListener(this, 6));

        navigationView.setNavigationItemSelectedListener(new ResultCallback(0, this) );

        logoImage.setOnClickListener(new MainClickListener(this, 0));

        findViewById(R.id.help).setOnClickListener(new MainClickListener(this, 7));

        findViewById(R.id.rate_app).setOnClickListener(new MainClickListener(this, 8));

        // The callback is tied to this activity's lifecycle, so the dispatcher only uses it while
        // the activity is started and drops it once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ListenerHolder(this));

    }
    @Override
    public final void onNavigationItemSelected(MenuItem item) {
        // Each case launches one screen or closes the drawer; an item id that matches no case does
        // nothing.
        switch (item.getItemId()) {

            // Camera and gallery open the same ScanMarkingActivity and differ only in the "value"
            // extra; the cec and nec cases below do the same with NecCecActivity.
            case R.id.camera:
                Intent intent =new Intent(getApplicationContext() , ScanMarkingActivity.class);
                intent.putExtra("value", "camera");
                startActivity(intent);
                break;

            case R.id.gallery:
                Intent intent1 =new Intent(getApplicationContext() , ScanMarkingActivity.class);
                intent1.putExtra("value", "gallery");
                startActivity(intent1);
                break;

            case R.id.cec:
                Intent intent3 =new Intent(getApplicationContext() , NecCecActivity.class);
                intent3.putExtra("value", "cec");
                startActivity(intent3);
                break;

            case R.id.nec:
                Intent intent4 =new Intent(getApplicationContext() , NecCecActivity.class);
                intent4.putExtra("value", "nec");
                startActivity(intent4);
                break;

            // The remaining screens are started without extras.
            case R.id.generate_standard:
                startActivity(new Intent(getApplicationContext() , AtexGenerateActivity.class));
                break;

            case R.id.about_us:
                startActivity(new Intent(getApplicationContext() , AboutActivity.class));
                break;

            case R.id.rate_our_ap:
                try {
                    startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.ixsalia.atexpert")));
                    //This is the api that will get you to play or google store app.
                } catch (ActivityNotFoundException e) {

                    //If the market app is not installed in your device, use the url to create an intent.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.ixsalia.atexpert")));
                }

                break;

            case R.id.contact_us:
                startActivity(new Intent(getApplicationContext() , ContactActivity.class));
                break;

            case R.id.close_drawer:
                // Closes every open drawer of the layout, not just one side.
                drawerLayout.closeDrawers();
                break;
        }
    }

    /**
     * Returns true only when the camera permission and the storage permissions for this SDK level
     * are all granted. From Android 13 (TIRAMISU) image access is checked through
     * READ_MEDIA_IMAGES alone; below it both READ_ and WRITE_EXTERNAL_STORAGE must be granted, so
     * if either of the two is denied the result is false.
     */
    public  static boolean hasCameraAndStoragePermissions(MainActivity activity) {

        int cameraPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        boolean hasCameraPermission = ( cameraPermission == PackageManager.PERMISSION_GRANTED);

        boolean hasStoragePermissions;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            int readMediaPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);
            hasStoragePermissions = (readMediaPermission == PackageManager.PERMISSION_GRANTED);

        }else {
            int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

            boolean hasWritePermission = (writePermission == PackageManager.PERMISSION_GRANTED);
            boolean hasReadPermissions = (readPermission == PackageManager.PERMISSION_GRANTED);

            hasStoragePermissions = (hasWritePermission && hasReadPermissions);
        }

        return hasCameraPermission && hasStoragePermissions;
    }



    /**
     * Asks for the same set that hasCameraAndStoragePermissions checks, with CAMERA first in both
     * arrays; the answer arrives in onRequestPermissionsResult under code 100.
     */
    public static void requestCameraAndStoragePermissions(MainActivity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES},
                    100);
        }else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE ,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);
        }
    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 100 is the request code of the camera and storage permission request
        if (requestCode == 100 ) {
            // Only grantResults[0], which is CAMERA in both request arrays, is checked, so the
            // storage results do not change which branch runs. An empty array, which the system
            // returns when the request is interrupted, leads to the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Opened without a "value" extra, unlike the drawer's camera and gallery entries.
                startActivity(new Intent(MainActivity.this ,ScanMarkingActivity.class));
            }else {
                Toast.makeText( MainActivity.this ,"Permissions Denied. Please allow camera and storage permissions." ,Toast.LENGTH_LONG ).show();
            }
        }
    }
}
