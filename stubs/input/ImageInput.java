package input;

import android.net.Uri;

/**
 * Stand-in for the image crop step's input (see androidx.fragment.app.D_2): the image and its
 * options.
 */
public final class ImageInput {
    public final Uri uri;
    public final ImageSourceOptions options;

    public ImageInput(Uri uri, ImageSourceOptions options) {
        this.uri = uri;
        this.options = options;
    }
}
