/*
 * Extends ObjectWriter without adding members, so implementers supply only its write method.
 */
package app.writer;

public interface DefaultObjectWriter extends ObjectWriter {

}
