// Stands in for ML Kit's description of the face model that latencies are grouped by.
package app.face.internal;

public final class FaceModelDescriptor {
}
