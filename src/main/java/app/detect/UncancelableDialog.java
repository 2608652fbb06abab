package app.detect;

/**
 * A BaseDialogFragment that implements this can't be cancelled by Back or a touch outside.
 */
public interface UncancelableDialog {
}
