package dimension;

/**
 * Stand-in for the text recognizer's frame metadata (Play services, absent here).
 */
public final class ImageDimensions {
    public int width;
    public int height;
}
