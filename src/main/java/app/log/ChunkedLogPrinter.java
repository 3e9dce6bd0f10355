/*
 * Splits a long log message into several Android log calls. It cuts either at every newline or at
 * a fixed chunk size, and prefers an earlier newline when one lies inside the chunk.
 */
package app.log;

import android.util.Log;

import logprinter.LogPrinter;

public class ChunkedLogPrinter implements LogPrinter {

    private boolean newlineSplit;

    private int chunkSize;

    public ChunkedLogPrinter(boolean newlineSplit) {
        this(newlineSplit, 4000);
    }

    public ChunkedLogPrinter(boolean newlineSplit, int chunkSize) {
        this.newlineSplit = newlineSplit;
        this.chunkSize = chunkSize;
    }

    /**
     * Returns lineEnd when it is the end of the message or already a newline; otherwise it returns
     * the last newline after offset, or lineEnd if there is none. With a chunk of 10 and
     * "abc\ndefghijklm" it cuts at index 3.
     */
    static int findLineBreak(String data, int offset, int lineEnd) {
        if (lineEnd == data.length()
                || data.charAt(lineEnd) == '\n') {
            return lineEnd;
        }

        for (int i = lineEnd - 1; offset < i; i--) {
            if (data.charAt(i) == '\n') {
                return i;
            }
        }

        return lineEnd;
    }

    @Override
    public void println(int priority, String tag, String msg) {
        int msgLength = msg.length();
        int offset = 0;
        int newline;
        while (offset < msgLength) {
            // Newlines between chunks are skipped, so they are never printed.
            if (msg.charAt(offset) == '\n') {
                offset++;
                continue;
            }

            int lineEnd = Math.min(offset + chunkSize, msgLength);
            if (newlineSplit) {
                newline = msg.indexOf('\n', offset);
                // In this mode a newline beyond chunkSize still ends the chunk; only text with no
                // newline left is capped at chunkSize.
                lineEnd = newline != -1 ? newline : lineEnd;
            } else {
                lineEnd = findLineBreak(msg, offset, lineEnd);
            }

            String logEntry = msg.substring(offset, lineEnd);
            printChunk(priority, tag, logEntry);

            offset = lineEnd;
        }
    }

    void printChunk(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
