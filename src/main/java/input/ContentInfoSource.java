package input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Committed content as ContentInfoWrapper answers for it.
 */
public interface ContentInfoSource {
    ClipDescription getDescription();

    void requestPermission();

    Uri getLinkUri();

    Object unwrap();

    Uri getContentUri();
}
