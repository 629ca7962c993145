/*
 * Contract for reporting events and errors by area and scene ids. submitReport returns an int and
 * takes flags for asynchronous sending and for retrying.
 */
package unnamed;

public interface EventReporter {
    String DECODED_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    void reportEvent(String eventType, String areaId, String sceneId);

    void reportError(String errorCode, String errorMsg, String areaType, int areaId, String sceneId);

    int submitReport(String eventName, String areaId, String sceneId, boolean asynSend, boolean retry);
}
