/*
 * Each test starts a fresh MainActivity, reaches a screen through the bottom navigation or a row
 * tap, and checks what that screen shows and what it stored: texts, colours, preference keys,
 * dialog messages, toasts and Realtime Database nodes. The helpers turn a tap into touch events
 * sent to the root view, then idle the main looper. They return rows and nav-host screens only
 * once those exist with a view, so no test reads a view that has not been laid out yet. One node
 * server process serves every test in the class, and the news test closes and restarts it.
 */
package com.zalnodex.direttagoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.ui.altro.AltroFragment;
import com.zalnodex.direttagoal.ui.altro.Login.LoginFragment;
import com.zalnodex.direttagoal.ui.altro.OpenWebFragment;
import com.zalnodex.direttagoal.ui.altro.feedback.FeedbackFragment;
import com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.ListaSquadreSerieABCFragment;
import com.zalnodex.direttagoal.ui.classifica.ClassificaFragment;
import com.zalnodex.direttagoal.ui.listaPartite.PartiteFragment;
import com.zalnodex.direttagoal.ui.news.NewsDetailFragment;
import com.zalnodex.direttagoal.ui.news.NewsFragment;
import com.zalnodex.direttagoal.ui.preferiti.PreferitiFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The other screens, each run from the start of the app against the stand-in server with the
 * sample data, through the bottom navigation and taps on the views.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Shared by every test; the news test replaces it after closing it, so stopServer closes
     * whichever process is current.
     */
    private static StubServer server;
    MainActivity a;

    @BeforeClass
    public static void startServer() throws IOException {
        // Started once for the whole class; the constructor returns only after the process reports
        // it is listening.
        server = new StubServer("stubs/server/sample-data.json");
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void start() {
        // A new activity for each test, so every test begins on the match list, as the tests that
        // call screen without navigating expect.
        a = App.start();
    }

    @Test
    public void darkModeSwitchChangesThePreferenceAndTheColours() {
        // Row 1 of this list is the dark-mode switch: a tap changes the list background from
        // redColor to grigioDark and sets the switch icon to switch_on.
        RecyclerView list = list(open(a, R.id.navigation_altro, AltroFragment.class));
        assertEquals("Darkmode", text(row(list, 1), R.id.key));
        assertEquals(color(R.color.redColor), bg(list));

        tap(row(list, 1));

        // The key is read exactly as isDakMode; with false as the default, the check passes only
        // if the tap wrote true.
        assertTrue(prefs().getBoolean("isDakMode", false));
        assertEquals(color(R.color.grigioDark), bg(list));
        assertEquals(R.drawable.switch_on, imageRes(row(list, 1).findViewById(R.id.switch_on_off)));
    }

    @Test
    public void loginWithATeamFromThePickerChecksTheNicknameThenWritesItToUserData() {
        // Seeds an existing user under u1, so the later attempt with a capitalised form of that
        // nickname and another password is expected to be refused.
        FirebaseDatabase.getInstance().getReference("user_data/u1").setValue(Map.of("nickname", "mario",
                "password", "rossi123", "squadraId", "sr:competitor:2697", "squadraName", "Inter"));
        // Row 3 of the list opens the login screen.
        tap(row(list(open(a, R.id.navigation_altro, AltroFragment.class)), 3));
        View login = screen(a, LoginFragment.class).getView();
        // A three-character nickname fails the length check, and the test reads the result from
        // the latest dialog.
        login(login, "mar", "segreta1");
        assertEquals("Inserire un nickname di almeno 5 caratteri.", message());

        // the team picker: Serie A first, then the league tapped
        tap(login.findViewById(R.id.squadra));
        ListaSquadreSerieABCFragment picker = screen(a, ListaSquadreSerieABCFragment.class);
        RecyclerView list = list(picker);
        // The league rows arrive after the screen opens, and reading them before the adapter is
        // set would find no rows.
        App.idleUntil(() -> list.getAdapter() != null);
        // containsAll, because only these rows of the first league are checked, not the whole
        // list.
        assertTrue(texts(list, R.id.tvHeader).containsAll(List.of("Serie A", "Atalanta", "Inter")));
        tap(picker.getView().findViewById(R.id.txtSerieB));
        // The list is refilled in place; the header of row 0 changing marks that the new league is
        // shown.
        App.idleUntil(() -> "Serie B".equals(text(row(list, 0), R.id.tvHeader)));
        // Row 0 is the league header and the teams follow it, so the tap on row 2 below picks the
        // second team.
        assertEquals(List.of("Serie B", "Bari", "Palermo", "Sampdoria", "Spezia"), texts(list, R.id.tvHeader));
        tap(row(list, 2));
        login = screen(a, LoginFragment.class).getView();
        assertEquals("Palermo", text(login, R.id.squadra));
        // The pick is kept through Utility's competitor as well as in the field's text.
        assertEquals("sr:competitor:2715", Utility.getMyCompetitor().getId());

        login(login, "Mario", "altra999");
        App.idleUntil(() -> "Nickname già utilizzato da un altro utente, o password errata.".equals(message()));
        login(login, "gianni", "segreta1");
        App.idleUntil(() -> "Login effettuato con successo!".equals(message()));

        // Each user sits under a key of its own, so the new record is searched for among all
        // values of user_data rather than at a known path.
        assertTrue(rtdb("user_data").values().contains(Map.of("nickname", "gianni", "password", "segreta1",
                "squadraId", "sr:competitor:2715", "squadraName", "Palermo")));
        assertEquals("gianni", prefs().getString("NICKNAME", null));
        // The Altro row that opened the login now shows the nickname and the team.
        assertEquals("gianni (Team: Palermo)", text(row(list(screen(a, AltroFragment.class)), 3), R.id.label));
    }

    /**
     * Fills both fields and presses accedi; callers read the outcome from the latest dialog.
     */
    static void login(View login, String nickname, String password) {
        ((TextView) login.findViewById(R.id.nickname)).setText(nickname);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        tap(login.findViewById(R.id.accedi));
    }

    @Test
    public void feedbackChecksTheCommentThenLandsInFeedback() {
        // Row 5 opens the feedback form.
        tap(row(list(open(a, R.id.navigation_altro, AltroFragment.class)), 5));
        View form = screen(a, FeedbackFragment.class).getView();
        // nanoTime makes the comment unique, so the search below finds this test's record among
        // any other feedback.
        String comment = "Ottima app, grazie " + System.nanoTime();

        ((TextView) form.findViewById(R.id.txtEditCommento)).setText("Breve");
        tap(form.findViewById(R.id.invia));
        // The first comment has 5 characters, under the minimum of 10 that the message names.
        assertEquals("Inserire almeno 10 caratteri nel commento", message());
        ((TextView) form.findViewById(R.id.txtEditCommento)).setText(comment);
        ((TextView) form.findViewById(R.id.editEmail)).setText("tifoso@esempio.it");
        // sent at three in the afternoon on the phone's clock
        TimeZone phone = TimeZone.getDefault();
        // Shifts the default zone so that the local hour is 15: at 09:40 UTC the offset is 15 - 9
        // = +6, so local time reads 15:40; offsets run from +15 at 00 UTC to -8 at 23 UTC, within
        // ZoneOffset's ±18 hours.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(15 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        try {
            tap(form.findViewById(R.id.invia));
        } finally {
            // Restored in finally, so a failing tap does not leave the changed zone to later
            // tests.
            TimeZone.setDefault(phone);
        }

        assertEquals("Messaggio inviato con successo", message());
        // Feedback records sit two levels below the feedback node, so the values of both levels
        // are flattened before matching on commento.
        Map<?, ?> sent = (Map<?, ?>) rtdb("feedback").values().stream().flatMap(v -> ((Map<?, ?>) v).values().stream())
                .filter(f -> comment.equals(((Map<?, ?>) f).get("commento"))).findFirst().get();
        assertEquals("tifoso@esempio.it", sent.get("email"));
        // Hour 16 is also accepted in case the hour turns between setting the zone and the tap; on
        // failure the stored text is shown as the message.
        assertTrue((String) sent.get("data"), ((String) sent.get("data")).matches("\\d{4}-\\d\\d-\\d\\d 1[56]:\\d\\d:\\d\\d"));
        // Sending must lead back to the Altro screen.
        screen(a, AltroFragment.class);
    }

    @Test
    public void favouritesListFollowedTeamAndBellTournamentAndRemoveBoth() {
        // a team followed from the match detail, a tournament through the bell of its header
        Utility.addRemoveTeamPreference(new Competitor("sr:competitor:2697", "Inter", "INT"));
        // Row 0 of the start list is the header of tournament 23, and its bell follows that
        // tournament.
        RecyclerView matches = list(screen(a, PartiteFragment.class));
        assertEquals("Italia - Serie A", text(row(matches, 0), R.id.tvHeader));
        tap(row(matches, 0).findViewById(R.id.campana));
        // Following stores the tournament id as a preference key, and the team id the same way;
        // both keys are checked again after removal.
        assertTrue(prefs().contains("sr:tournament:23"));
        assertEquals(R.drawable.campana_gialla_traccia_bianca, imageRes(row(matches, 0).findViewById(R.id.campana)));

        RecyclerView list = list(open(a, R.id.navigation_dashboard, PreferitiFragment.class));
        // Favourites is one list with two sections, teams first and then tournaments; an emptied
        // section shows a single placeholder row, as the checks after removal show.
        assertEquals(List.of("Squadre seguite", "Inter", "Tornei seguiti", "Italia - Serie A"), texts(list, R.id.tvHeader));
        // Tapping a followed item opens an action sheet, and its Rimuovi option unsubscribes.
        tap(row(list, 1));
        pickOption("Rimuovi");
        assertEquals("Annullamento alla sottoscrizione eventi avvenuta con successo!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Squadre seguite", "Nessuna squadra", "Tornei seguiti", "Italia - Serie A"), texts(list, R.id.tvHeader));
        assertFalse(prefs().contains("sr:competitor:2697"));

        tap(row(list, 3));
        pickOption("Rimuovi");
        // This toast is waited for rather than read at once, because it comes only after the
        // removal has finished.
        App.idleUntil(() -> "Annullamento iscrizione agli eventi del torneo avvenuta con successo!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("Squadre seguite", "Nessuna squadra", "Tornei seguiti", "Nessun torneo"), texts(list, R.id.tvHeader));
        assertFalse(prefs().contains("sr:tournament:23"));
    }

    @Test
    public void newsListShowsTheFeedAndATapOpensTheArticle() throws IOException {
        NewsFragment news = open(a, R.id.navigation_news, NewsFragment.class);
        RecyclerView list = list(news);
        App.idleUntil(() -> list.getAdapter() != null);
        // The feed gives four items; the adapter is counted only after it has been set.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Inter-Juventus, le formazioni ufficiali del derby d'Italia", text(row(list, 0), R.id.titleText));

        // pulled with the feed out of reach: the spinner stops and says so
        SwipeRefreshLayout pull = news.getView().findViewById(R.id.pull_to_refresh);
        // With the server closed, the refresh fails; the app must still stop the spinner and show
        // the toast.
        server.close();
        try {
            refresh(pull);
            assertEquals("Notizie non aggiornate", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarted in finally, so that the rest of this test, later tests and stopServer have
            // a live process; the constructor also resets the database instance, which drops
            // earlier database listeners.
            server = new StubServer("stubs/server/sample-data.json");
        }

        // the rows shown open their article
        tap(row(list, 1));
        WebView web = screen(a, NewsDetailFragment.class).getView().findViewById(R.id.webView);
        // The WebView loads the link of the item tapped (row 1, not row 0) with loadUrl.
        assertEquals("https://news.sportfeed.example/roma-lazio-pareggio/", shadowOf(web).getLastLoadedUrl());

        // made again by the system, the article page keeps its link (and the day loads again)
        SingletonObserver.fifaCode.clear();
        // fifaCode is cleared first so that the wait below proves the day is fetched again after
        // recreate rebuilds the activity and its fragments from saved state.
        a.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated activity is a new object, reached through SingletonObserver; the field
        // still refers to the old one.
        web = screen(SingletonObserver.getInstance().mainActivity, NewsDetailFragment.class).getView().findViewById(R.id.webView);
        assertEquals("https://news.sportfeed.example/roma-lazio-pareggio/", shadowOf(web).getLastLoadedUrl());
        App.idleUntil(() -> !SingletonObserver.fifaCode.isEmpty());
    }

    /** Pulls the list down as a finger does (the spinner shows, the app's listener runs) until the spinner stops. */
    private static void refresh(SwipeRefreshLayout pull) {
        pull.setRefreshing(true);
        // setRefreshing(true) does not call the listener, so the listener is taken from
        // SwipeRefreshLayout's private field mListener and called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        // The spinner stops only when the app's own code turns it off, on success or failure.
        App.idleUntil(() -> !pull.isRefreshing());
    }

    @Test
    public void standingsLoadTheTemplateWithTheSeasonId() {
        RecyclerView matches = list(screen(a, PartiteFragment.class));
        // Walks down the match list to the first row with a footer view; tapping that row opens
        // the standings.
        int footer = 0;
        while (row(matches, footer).findViewById(R.id.tvFooter) == null) footer++;
        tap(row(matches, footer));

        View standings = screen(a, ClassificaFragment.class).getView();
        assertEquals("Serie A", text(standings, R.id.txtNomeCampionato));
        // The standings page is built from a template and loaded with loadDataWithBaseURL, so the
        // test checks its data and base URL rather than a loaded URL.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) standings.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        assertEquals("http://www.livescore-app.example", page.baseUrl);
        assertTrue(page.data.contains("data-season=\"130971\""));
    }

    @Test
    public void termsPageHidesTheBottomNavigationUntilItIsLeft() {
        // Row 6 opens the terms page in OpenWebFragment.
        tap(row(list(open(a, R.id.navigation_altro, AltroFragment.class)), 6));
        View terms = screen(a, OpenWebFragment.class).getView();
        assertEquals("https://www.iubenda.com/termini-e-condizioni/35837178",
                shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, a.findViewById(R.id.nav_view).getVisibility());

        a.onBackPressed();

        // After back, any screen other than OpenWebFragment passes, provided the navigation shows
        // again.
        assertFalse(screen(a, Fragment.class) instanceof OpenWebFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.nav_view).getVisibility());
    }

    // ---- helpers shared with OtherScreensRulesTest

    /** Taps the middle of v as a finger does: down and up through its window. */
    static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates: a view at (0, 200) that is 400 by 100 gives (200,
        // 250).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent to the root view, so the touch goes through normal hit testing and reaches
        // whichever view lies on top at that point.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same coordinates and only 50 ms later, so it stays a tap: no movement and well under the
        // long-press timeout.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click and whatever it posts to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position of a list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; the view holder exists after the next layout
        // pass, hence the wait.
        list.scrollToPosition(position);
        App.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        // v must contain id, and that view must be a TextView; otherwise this throws.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The texts of view id in every row of the list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Scrolls to each row in turn, so rows off screen are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(text(row(list, i), id));
        return texts;
    }

    /** The screen in the nav host, once it is a c with its view. */
    static <T extends Fragment> T screen(MainActivity a, Class<T> c) {
        // The NavHostFragment's child manager holds the current screen under the host's own id.
        FragmentManager fm = a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        // Checks both the class and the view, because a navigation replaces the fragment through a
        // transaction that runs later, and onCreateView runs after that.
        App.idleUntil(() -> c.isInstance(fm.findFragmentById(R.id.nav_host_fragment))
                && fm.findFragmentById(R.id.nav_host_fragment).getView() != null);
        return c.cast(fm.findFragmentById(R.id.nav_host_fragment));
    }

    /** Taps a bottom navigation item and returns its screen. */
    static <T extends Fragment> T open(MainActivity a, int item, Class<T> c) {
        tap(a.findViewById(item));
        return screen(a, c);
    }

    static RecyclerView list(Fragment f) {
        // Every screen used here keeps its list under my_recycler_view.
        return f.getView().findViewById(R.id.my_recycler_view);
    }

    /** The message of the dialog shown last. */
    static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or the last one has been dismissed, so a message that is no
        // longer shown does not count.
        return d != null && d.isShowing() ? ((TextView) d.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /** The app's preferences (Utility's file). */
    static SharedPreferences prefs() {
        // The file name and mode match the app's, so the test reads the same preferences.
        return RuntimeEnvironment.getApplication().getSharedPreferences("direttaGoalApp", Context.MODE_PRIVATE);
    }

    static int bg(View v) {
        // Works only on views whose background is a plain ColorDrawable; any other background
        // throws ClassCastException.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    static int imageRes(ImageView v) {
        // Robolectric records the resource a drawable was created from, so images are compared by
        // resource id, not by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Taps option in the action sheet shown last (CustomAlertDialogue). */
    static void pickOption(String option) {
        // The sheet's options are the first ListView found depth-first in the dialog's decor view.
        ListView options = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < options.getChildCount(); i++) {
            // Compares the adapter's item with the option text and taps the child view at that
            // index when they match.
            if (option.equals(options.getItemAtPosition(i))) tap(options.getChildAt(i));
        }
        // a list's tap is performed once its pressed state has been shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    private static ListView findList(View v) {
        // Depth-first: returns the first ListView met, or null when the tree holds none.
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** The children of a Realtime Database node, read once. */
    static Map<String, Object> rtdb(String path) {
        // An array, so the anonymous listener can write back: slot 0 holds the value and slot 1
        // records that onDataChange has run, since the value itself may be null.
        Object[] value = {null, false};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot s) {
                value[0] = s.getValue();
                value[1] = true;
            }

            @Override
            public void onCancelled(DatabaseError e) {
            }
        });
        // The snapshot is delivered through the main looper, so the wait has to idle it.
        App.idleUntil(() -> (Boolean) value[1]);
        // A missing node gives null; a leaf node throws ClassCastException here.
        @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) value[0];
        return m;
    }
}
