// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): one JSON tree per process, held in memory.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * At first use the tree is loaded from the JSON file named by the system property
 * {@code rtdb.seed}, when it is set; else it starts empty. Nodes are maps sorted in key order,
 * leaves are String, Long, Double or Boolean. A write copies the maps along its path, so a
 * snapshot never changes once taken. Listeners are called on the main thread, posted after the
 * call that causes them (the service delivers events asynchronously too).
 */
public class FirebaseDatabase {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;

    private final List<Registration> registrations = new ArrayList<>();
    private Object root;
    private long lastPush;
    private int pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        // Needs no FirebaseApp here, unlike the library, whose getInstance throws
        // IllegalStateException when the default app is not initialized.
        if (instance == null) instance = new FirebaseDatabase(System.getProperty("rtdb.seed"));
        return instance;
    }

    private FirebaseDatabase(String seed) {
        if (seed == null) return;
        try {
            String json = new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
            root = Mapper.toTree(new JSONTokener(json).nextValue());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("rtdb.seed " + seed, e);
        }
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    synchronized Object get(String[] path) {
        Object node = root;
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    synchronized void set(String[] path, Object value) {
        root = with(root, path, 0, value);
        // Only child listeners are updated here; the library also delivers value events to
        // listeners added with addValueEventListener, which this stub does not offer.
        for (Registration r : registrations) r.update(get(r.path));
    }

    synchronized void listen(String[] path, ChildEventListener listener) {
        Registration r = new Registration(path, listener);
        registrations.add(r);
        r.update(get(path));
    }

    synchronized void unlisten(String[] path, ChildEventListener listener) {
        for (Registration r : registrations) r.removed |= r.listener == listener && Arrays.equals(r.path, path);
        registrations.removeIf(r -> r.removed);
    }

    /** 8 characters of time, then a count within the same millisecond: unique, sorted by time. */
    synchronized String pushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPush);
        pushCount = now == lastPush ? pushCount + 1 : 0;
        lastPush = now;
        // The last 12 characters are a counter starting at zero here; the library fills them with
        // random characters and increments them only within the same millisecond.
        return encode(now, 8) + encode(pushCount, 12);
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--, value >>>= 6) chars[i] = PUSH_CHARS.charAt((int) (value & 63));
        return new String(chars);
    }

    @SuppressWarnings("unchecked")
    private static Object with(Object node, String[] path, int i, Object value) {
        if (i == path.length) return value;
        TreeMap<String, Object> map = node instanceof Map
                ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<>(Mapper.KEYS);
        Object child = with(map.get(path[i]), path, i + 1, value);
        if (child == null) map.remove(path[i]);
        else map.put(path[i], child);
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    /** A child listener and the children it has been told of. */
    private static class Registration {
        final String[] path;
        final ChildEventListener listener;
        Object last;
        volatile boolean removed;

        Registration(String[] path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        void update(Object now) {
            if (Objects.equals(now, last)) return;
            Map<String, Object> before = children(last), after = children(now);
            List<Runnable> events = new ArrayList<>();
            for (Map.Entry<String, Object> e : before.entrySet()) {
                DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                if (!after.containsKey(e.getKey())) events.add(() -> listener.onChildRemoved(s));
            }
            String previous = null;
            for (Map.Entry<String, Object> e : after.entrySet()) {
                DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                Object old = before.get(e.getKey());
                String p = previous;
                if (old == null) events.add(() -> listener.onChildAdded(s, p));
                else if (!old.equals(e.getValue())) events.add(() -> listener.onChildChanged(s, p));
                previous = e.getKey();
            }
            last = now;
            post(() -> events.forEach(e -> {
                if (!removed) e.run();
            }));
        }
    }
}
