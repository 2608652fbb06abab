// Stands in for the ML Kit base class of detection results.
package app.face.internal;

public abstract class ResultBase {
}
