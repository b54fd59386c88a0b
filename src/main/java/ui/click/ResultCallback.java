package ui.click;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.navigation.NavigationView;
import com.ixsalia.atexpert.ScanMarkingActivity;

import navigation.NavigationItemListener;
import ts.CommittedContent;

/**
 * kind 0: the drawer's item listener, owner a NavigationItemListener. kind 1: the result of the
 * scan screen's image launcher, owner a ScanMarkingActivity.
 */
public final class ResultCallback implements NavigationView.OnNavigationItemSelectedListener,
        ActivityResultCallback<Uri> {

    public final int kind;

    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        ((NavigationItemListener) owner).onNavigationItemSelected(item);
        return true;
    }

    @Override
    public final void onActivityResult(Uri imageUri) {
        // A cancelled crop gives no image.
        if (imageUri != null) {
            ((ScanMarkingActivity) owner).recognizeImage(imageUri);
        }
    }

    /**
     * No screen takes committed content, so the wrapped connection gets it.
     */
    public final boolean onCommitContent(CommittedContent content, int flags, Bundle opts) {
        return false;
    }
}
