package ocr;

/**
 * Stand-in for the text recognizer's text block (Play services, absent here): one paragraph.
 */
public final class RecognizedTextBlock {

    private final String value;

    public RecognizedTextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
