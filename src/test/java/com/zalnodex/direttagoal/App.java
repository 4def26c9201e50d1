/*
 * Runs its steps in a fixed order: first the VM property and the providers, then the reset of the
 * static state of SingletonObserver and MainActivity. Next the activity is built and the fragment
 * callback registered. Last, the main looper is driven until SingletonObserver.fifaCode is
 * non-empty. The static details list is the only state kept across starts. The callback fills it
 * so that the next start can stop those fragments.
 */
package com.zalnodex.direttagoal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android does at process start, for the launcher and the tests: the content
 * providers of the manifest, the static state a new process has, then MainActivity, whose main looper runs until the day's list
 * (TOP, SECOND and OTHER) has arrived from the stand-in server.
 */
public final class App {

    /** Every match detail of the earlier starts in this JVM. */
    private static final List<MatchDetailFragment> details = new ArrayList<>();

    private App() {
    }

    public static MainActivity start() {
        // Android's VM name: Retrofit then delivers its callbacks on the main thread
        System.setProperty("java.vm.name", "Dalvik");
        // Both providers are set up before the activity is built, because starting it uses
        // Firebase and Picasso. The second argument is each provider's authority.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zalnodex.direttagoal.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zalnodex.direttagoal.com.squareup.picasso");
        // what a new process starts with, whatever an earlier start in this JVM left: no earlier
        // match detail polls any more (their screens are never destroyed)
        for (MatchDetailFragment detail : details) detail.stoptimertask(null);
        details.clear();
        SingletonObserver observer = SingletonObserver.getInstance();
        // Observers left by an earlier activity are removed so that notifications reach only the
        // new one.
        observer.deleteObservers();
        observer.topTournament.clear();
        observer.secondTournament.clear();
        observer.verificatoUpdateApp = false;
        SingletonObserver.fifaCode.clear();
        MainActivity.user = null;
        MainActivity.altraData = "";
        MainActivity.filtro = "";
        MainActivity.lastGoalsList.clear();
        for (List<Tournament> tornei : List.of(MainActivity.torneiLive, MainActivity.torneiPreferite,
                MainActivity.torneiTerminate, MainActivity.torneiAltraData, MainActivity.torneiFiltrate)) {
            tornei.clear();
        }
        for (Map<String, ?> partite : List.of(MainActivity.partiteLive, MainActivity.partitePreferite,
                MainActivity.partiteTerminate, MainActivity.partiteAltraData, MainActivity.partiteFiltrate)) {
            partite.clear();
        }
        // setup() runs the activity through create, start, resume and visible, so its first
        // requests are queued before the callback exists. Passing true makes the callback also see
        // fragments of child fragment managers.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof MatchDetailFragment) details.add((MatchDetailFragment) f);
            }
        }, true);
        // A non-empty fifaCode is taken as the sign that the day's list has arrived. A start that
        // never fills it fails after 20 s.
        idleUntil(() -> !SingletonObserver.fifaCode.isEmpty());
        return activity;
    }

    /** Runs the main looper until condition holds (20 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is checked only after an idle and a test of the condition, so the condition
        // always gets at least one try.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The pause lets work on other threads, such as network callbacks, post to the
                // main looper before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
