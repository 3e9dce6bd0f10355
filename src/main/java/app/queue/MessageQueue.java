/*
 * Keeps pending messages in a synchronized list in first-in, first-out order, except that enqueue
 * places type 9 and type 8 at the head.
 */
package app.queue;

import com.crrepa.ble.util.BleLog;

import java.util.LinkedList;

public class MessageQueue {

    private LinkedList<Message> messages = new LinkedList<>();

    public synchronized void clear() {
        messages.clear();
    }

    public synchronized void enqueue(Message message) {
        if (message == null) {
            return;
        }

        // Type 9 goes to the head and replaces a pending type 9 there; type 8 jumps the queue.
        if (message.getType() == 9) {
            Message firstMessage = !messages.isEmpty() ? messages.getFirst() : null;
            // Example: [9a, 1] plus 9b gives [9b, 1]; adding an 8 gives [8, 9b, 1]; adding 9c then
            // gives [9c, 8, 9b, 1], since only a type 9 at the head is replaced.
            if (firstMessage != null && firstMessage.getType() == 9) {
                messages.set(0, message);
                BleLog.d("mCommonQueue set 0");
            } else {
                messages.addFirst(message);
                BleLog.d("mCommonQueue addFirst");
            }
        } else if (message.getType() == 8) {
            messages.addFirst(message);
        } else {
            messages.add(message);
        }

        BleLog.d("message queue size: " + messages.size());
    }

    public synchronized Message dequeue() {
        // Returns null when the queue is empty.
        return hasMessages() ? messages.removeFirst() : null;
    }

    public boolean hasMessages() {
        return messages.size() > 0;
    }
}
