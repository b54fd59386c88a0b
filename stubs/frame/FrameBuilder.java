package frame;

import android.graphics.Bitmap;

import dimension.ImageDimensions;

/**
 * Stand-in for the text recognizer's frame (Play services, absent here): the bitmap to read and
 * its size.
 */
public final class FrameBuilder {

    public final int kind;

    public Bitmap bitmap;

    public final ImageDimensions metadata = new ImageDimensions();

    public FrameBuilder(int kind) {
        this.kind = kind;
    }
}
