// Stand-in for DSBridge-Android (wendu.dsbridge.CompletionHandler): the handler a JS-called method answers through.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
