// Stands in for the ML Kit request a metrics log is made from (it is an EventSource).
package app.face.internal;

public abstract class ClientRequest {
}
