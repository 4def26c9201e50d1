// Stand-in for FirebaseMessaging of firebase-messaging 20.1.5: the real class hands topics to the
// FCM server through Google Play services, a program of the device that this machine doesn't
// have, so its tasks never complete. This one keeps the subscribed topics for the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** No token is made here: nothing to start. */
    public void setAutoInitEnabled(boolean enabled) {
    }

    /** Always succeeds; the listeners of the returned task run on the main thread. */
    public synchronized Task<Void> subscribeToTopic(String topic) {
        // Any topic name is kept as given, while Firebase rejects names outside its allowed
        // pattern with an IllegalArgumentException.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** Always succeeds, whether or not the topic was subscribed, as the service does. */
    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }
}
