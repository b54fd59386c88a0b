package input;

/**
 * Stand-in for the image crop step's options (see androidx.fragment.app.D_2); the stand-in crops
 * nothing, so it holds none.
 */
public final class ImageSourceOptions {
}
