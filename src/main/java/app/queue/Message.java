/*
 * Holds a numeric type and a byte payload; the queue uses the type to decide where the message
 * goes.
 */
package app.queue;

public class Message {

    private int type;

    private byte[] data;

    public Message(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
