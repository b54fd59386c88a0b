package ts;

/**
 * Holds committed content (a ContentInfoSource) for ContentInputConnection's callback.
 */
public final class TextRecognizer {

    public final int kind;

    public final Object content;

    public TextRecognizer(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }
}
