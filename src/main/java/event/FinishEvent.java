package event;

/**
 * Asks the open screens to close: each screen closes for its own code (2 the video preview).
 */
public final class FinishEvent {
    public final Integer code;

    public FinishEvent(Integer code) {
        this.code = code;
    }
}
