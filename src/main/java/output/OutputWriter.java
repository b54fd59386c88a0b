package output;

/**
 * Where an app.writer.ObjectWriter writes its object.
 */
public interface OutputWriter {
}
