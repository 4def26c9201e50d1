/*
 * Starts the node server script with a data file and blocks until the script prints listening. It
 * then resets the Realtime Database singleton so that the app's next database use reads the seed
 * the script wrote from the same data. The seed path goes to node as an argument and to the
 * database through the rtdb.seed system property. close stops the process and waits for it to
 * exit.
 */
package com.zalnodex.direttagoal;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Runs the stand-in server of stubs/server (node) for a test: its REST, Socket.IO, RSS and
 * Transfermarkt hosts serve the test's data, and the Realtime Database stand-in gets the seed
 * made from the same data (system property rtdb.seed, read at the database's next first use). Dates in the data
 * are written as "{today}", "{today-1}"... (see stubs/server/server.js).
 */
public final class StubServer implements AutoCloseable {

    private final Process process;

    /** data is a JSON data file's path or the JSON itself. */
    public StubServer(String data) throws IOException {
        File file = new File(data);
        // Any string that is not an existing file is taken to be JSON and written to a temporary
        // file for node.
        if (!file.isFile()) {
            file = temp("stub-data");
            Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        }
        File seed = temp("rtdb-seed");
        // Set before the process starts and before newDatabase, so the next database instance
        // reads this run's seed.
        System.setProperty("rtdb.seed", seed.getPath());
        process = new ProcessBuilder("node", "stubs/server/server.js", file.getPath(), "--rtdb-out", seed.getPath())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        // Lines before listening are skipped; the loop blocks on readLine until that line arrives.
        for (String line = out.readLine(); !"listening".equals(line); line = out.readLine()) {
            // End of output before that line means node exited, and its exit code goes into the
            // message.
            if (line == null) throw new IOException("stub server exited: " + waitFor());
        }
        newDatabase();
    }

    /**
     * Relays json as Socket.IO event to namespace ns (e.g. "/dailyWeb/{today}"); returns how many
     * clients are connected to that namespace.
     */
    public int emit(String ns, String event, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("https://socket.scores.example/emit?ns="
                + URLEncoder.encode(ns, "UTF-8") + "&event=" + URLEncoder.encode(event, "UTF-8")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The response body is the client count as decimal text; anything else throws
            // NumberFormatException.
            return Integer.parseInt(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Override
    public void close() {
        process.destroy();
        // Returns only after the process has ended.
        waitFor();
    }

    /** A new Realtime Database: its next use reads the server's seed; earlier listeners are gone. */
    public static void newDatabase() {
        // Clears the static singleton by reflection, so getInstance builds a new tree from
        // rtdb.seed.
        ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
    }

    private int waitFor() {
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller and returns -1 in place of an exit code.
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    private static File temp(String prefix) throws IOException {
        File f = File.createTempFile(prefix, ".json");
        f.deleteOnExit();
        return f;
    }
}
