/*
 * Receives progress text, and a completion signal with or without a final string.
 */
package unnamed;

public interface ProgressListener {

    void complete();

    void setProgressData(String s);

    void complete(String s);

}
