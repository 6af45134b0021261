/*
 * Reads an input stream line by line on a thread of its own, which the constructor starts, and
 * keeps the text in a buffer. getResult waits for that thread to end, so it returns only after the
 * stream reaches its end or fails.
 */
package org.meldavo.executor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OutputCatcher implements Runnable {

    private InputStream stream;

    private BufferedReader buffer;

    private StringBuffer output = new StringBuffer();

    private Thread reader;

    public OutputCatcher(InputStream isr) {
        this.stream = isr;
        try {
            // If available() throws, no thread is started and reader stays null, so getResult
            // returns an empty string at once.
            stream.available();
            this.reader = new Thread(this, "OutputCatcher: Stream [" + isr + "]");
            reader.start();
        } catch (IOException e) {
            System.err.println("[Warning] The stream is closed.");
        }
    }

    public void run() {
        String line = null;
        try {
            buffer = new BufferedReader(new InputStreamReader(this.stream));
            while ((line = buffer.readLine()) != null) {
                // readLine drops each line's terminator, so every stored line ends with a single
                // newline, whatever it ended with before.
                output.append(line + "\n");
            }
        } catch (IOException ioe) {
            System.err.println("[ERROR] " + this.getClass().getName() + ".run() - "
                    + ioe.getMessage());
        } finally {
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Waits for the reader thread to finish and returns the collected output.
     * 
     * @return the output read from the stream
     * @throws InterruptedException
     */
    public String getResult() throws InterruptedException {
        if (reader != null) {
            while (reader.isAlive()) {
                Thread.sleep(100);
            }
        }
        return output.toString();
    }
}
