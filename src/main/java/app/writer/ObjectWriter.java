/*
 * Declares one operation that writes any object to an OutputWriter and may throw IOException.
 */
package app.writer;

import output.OutputWriter;

import java.io.IOException;

public interface ObjectWriter {

    void write(Object object, OutputWriter output) throws IOException;

}
