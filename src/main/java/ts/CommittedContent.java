package ts;

/**
 * Holds committed content (a ContentInfoSource) for ContentInputConnection's callback.
 */
public final class CommittedContent {

    public final int kind;

    public final Object content;

    public CommittedContent(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }
}
