// Stands in for ML Kit's log sender interface: sends one log event.
package app.encoding;

import androidx.appcompat.widget.u_2;

public interface ClientSender {
    void send(u_2 frame);
}
