package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import input.ImageInput;

/**
 * Stand-in for the image crop step (its library needs AndroidX resources that Debian's aapt cannot
 * link): hands the given image back whole, as a synchronous result.
 */
public final class D_2 extends ActivityResultContract<ImageInput, Uri> {

    public final int kind;

    public D_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, ImageInput input) {
        return new Intent(Intent.ACTION_VIEW, input.uri);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }

    @Override
    public SynchronousResult<Uri> getSynchronousResult(Context context, ImageInput input) {
        return new SynchronousResult<>(input.uri);
    }
}
