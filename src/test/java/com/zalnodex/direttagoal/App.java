package com.zalnodex.direttagoal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;
import com.zalnodex.direttagoal.utility.SingletonObserver;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android does at process start, for the launcher and the tests: the content
 * providers of the manifest, the static state a new process has, then MainActivity, whose main looper runs until the day's list
 * (TOP, SECOND and OTHER) has arrived from the stand-in server.
 */
public final class App {

    private App() {
    }

    public static MainActivity start() {
        // Android's VM name: Retrofit then delivers its callbacks on the main thread
        System.setProperty("java.vm.name", "Dalvik");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zalnodex.direttagoal.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zalnodex.direttagoal.com.squareup.picasso");
        // what a new process starts with, whatever an earlier start in this JVM left
        SingletonObserver observer = SingletonObserver.getInstance();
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> !SingletonObserver.fifaCode.isEmpty());
        return activity;
    }

    /** Runs the main looper until condition holds (20 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
