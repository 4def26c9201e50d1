/*
 * Drives the match detail screen end to end under Robolectric: each test starts MainActivity on
 * the day's list served by a StubServer and opens the full match from a list or season row. It
 * then clicks tabs, icons and rows and checks texts, started intents, saved preferences, Realtime
 * Database counts and player values read back from the server. sample() edits one match of the
 * sample file into JSON text for a new StubServer, openDetail and awaitDetail wait for the detail
 * fragment and its view, current() reads the fragment on top of the nav host, and tab() clicks a
 * tab and drains the main looper so rows are bound before they are read.
 */
package com.zalnodex.direttagoal;

import static com.zalnodex.direttagoal.MatchListTest.find;
import static com.zalnodex.direttagoal.MatchListTest.row;
import static com.zalnodex.direttagoal.MatchListTest.tap;
import static com.zalnodex.direttagoal.MatchListTest.text;
import static com.zalnodex.direttagoal.MatchListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalnodex.direttagoal.ui.altro.Login.LoginFragment;
import com.zalnodex.direttagoal.ui.channels.ChannelsFragment;
import com.zalnodex.direttagoal.ui.chat.FragmentChatRoom;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.ui.seasons.SeasonFragment;
import com.zalnodex.direttagoal.utility.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * The match detail opened from a row of the day's list (or of the season screen), with the
 * stand-in server serving the sample data's full match Inter-Juventus.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    /**
     * Read by sample() with Files relative to the working directory; start() hands the same path
     * to StubServer.
     */
    static final String SAMPLE = "stubs/server/sample-data.json";

    StubServer server;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        server = new StubServer(SAMPLE);
        activity = launch();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void headerFromFullLoadThenPolling() throws Exception {
        MatchDetailFragment detail = openDetail(activity, "Juventus");
        View v = detail.getView();
        // the list's status has no period scores: the half-time score comes from match/{id}
        App.idleUntil(() -> text(v, R.id.txtScore1b).equals("[1"));
        assertEquals("INT", text(v, R.id.txtTeam1));
        assertEquals("JUV", text(v, R.id.txtTeam2));
        assertEquals("Italia - Serie A", text(v, R.id.txtNomeCampionato));
        assertEquals("2", text(v, R.id.txtScore1a));
        assertEquals("1]", text(v, R.id.txtScore2b));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ht).getVisibility());
        // the server's score changes: the next match/fast/{id} poll shows it
        server.close();
        // Only homeScore in the full match's sportEventStatus changes; no new detail is opened, so
        // the new score can reach the view only through the running poll.
        server = new StubServer(sample(m -> m.getJSONObject("sportEventStatus").put("homeScore", 3)));
        App.idleUntil(() -> text(v, R.id.txtScore1a).equals("3"));

        // back from a sub-screen the view is made again; once the detail is left no poll reaches it
        MainActivity.nickname = null;
        v.findViewById(R.id.chat).performClick();
        App.idleUntil(() -> current(activity) instanceof LoginFragment);
        activity.onBackPressed();
        App.idleUntil(() -> current(activity) == detail && detail.getView() != null);
        // A tab click on the rebuilt view runs the handlers bound to it before the detail is left.
        tab(detail.getView(), R.id.txtStatistiche);
        activity.onBackPressed();
        // Idles 3.5 s of wall-clock time after leaving, so any poll still scheduled would run
        // against the destroyed view inside this test; the test passes when that idling raises
        // nothing.
        long end = System.currentTimeMillis() + 3500;
        App.idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void tabsShowTheirRowsAndBookmakerOpensItsLink() throws Exception {
        MatchDetailFragment detail = openDetail(activity, "Juventus");
        View v = detail.getView();
        RecyclerView rv = v.findViewById(R.id.my_recycler_view);
        // More than one row means the events have arrived behind the "Tabellino" title row.
        App.idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        assertEquals("Tabellino", rowText(rv, 0));
        // rowText joins TextViews with "|", so the newlines sit inside one TextView holding the
        // goal, score and players, while the minute is a view of its own.
        assertEquals("Goal 2-1\nGiorgio Ferri\nSimone Rinaldi|58'", rowText(rv, 1));
        tab(v, R.id.txtFormazioni);
        assertEquals("Inter: 3-5-2|Juventus: 4-3-3", rowText(rv, 0));
        // The pitch layout holds 22 children, one per starter of both sides; binding it again with
        // a payload must not add a second set.
        assertEquals(22, ((ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayout)).getChildCount());
        rv.getAdapter().notifyItemChanged(0, 0); // the same pitch bound again holds each player once
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, ((ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayout)).getChildCount());
        assertEquals("Panchina", rowText(rv, 1));
        tab(v, R.id.txtClassifica);
        // The standings row is the WebView itself; the check reads the data last passed to
        // loadDataWithBaseURL as the shadow recorded it.
        WebView web = (WebView) rv.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("130971"));
        tab(v, R.id.txtScontri);
        assertEquals("ULTIME 5 PARTITE", rowText(rv, 0));
        tab(v, R.id.txtStatistiche);
        assertEquals("54|Possesso palla|46", rowText(rv, 1));
        tab(v, R.id.txtFunFacts);
        assertEquals("#1 L'Inter ha vinto 4 delle ultime 6 partite casalinghe contro la Juventus.", rowText(rv, 0));
        tab(v, R.id.txtQuote);
        // Row 0 of the odds is the 1, X, 2 header and row 1 the decimal odds; tapping row 1 starts
        // a view intent whose link ends with the number of sr:match:61301159.
        assertEquals("1|X|2", rowText(rv, 0));
        assertEquals("1.85|3.75|4.33", rowText(rv, 1));
        tap(rv, 1);
        assertEquals("https://bet365.example/evento/61301159", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void playersWithoutMarketValueGetTransfermarktValuesSaved() throws Exception {
        // The screen is never read here: the test waits on the server's copy of the player,
        // fetched again on each check of idleUntil.
        openDetail(activity, "Juventus");
        // Stefano Galli has no market value: his Transfermarkt pages give the values savePlayer sends
        App.idleUntil(() -> player("9100001").has("valoreMercato"));
        JSONObject galli = player("9100001");
        // Amounts keep the "mln €" form and dates read day-month-year, as the app sent them.
        assertEquals("18,00 mln €", galli.getString("valoreMercato"));
        assertEquals("12-05-2026", galli.getString("valoreMercatoAggiornatoAl"));
        assertEquals("22,00 mln €", galli.getString("valorePiuAltoValore"));
        assertEquals("20-12-2024", galli.getString("valorePiuAltoData"));
        assertEquals("30-06-2028", galli.getString("scadenzaContratto"));
    }

    @Test
    public void starWithAChoiceSavesTheFavourite() throws Exception {
        MatchDetailFragment detail = openDetail(activity, "Juventus");
        ImageView star = detail.getView().findViewById(R.id.star);
        assertEquals(R.drawable.star_vuota, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's first text is its title with both team codes; its first option is then
        // picked with a null view, which performItemClick accepts.
        assertTrue(texts(sheet.getWindow().getDecorView()).get(0).contains("Match INT vs JUV"));
        ListView options = (ListView) find(sheet.getWindow().getDecorView(), v -> v instanceof ListView);
        assertEquals("TOP Eventi", options.getItemAtPosition(0));
        options.performItemClick(null, 0, 0);
        App.idleUntil(() -> !sheet.isShowing());
        assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The favourite is stored under the full match id in the "direttaGoalApp" preferences as
        // JSON text, hence the quoted team name.
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("direttaGoalApp", Context.MODE_PRIVATE)
                .getString("sr:match:61301159", null);
        assertTrue(saved.contains("\"Juventus\""));
    }

    @Test
    public void tvIconListsTheChannelsAndTheirLinksOpen() throws Exception {
        // the channels come with the season's rounds from the Realtime Database
        RecyclerView list = current(activity).getView().findViewById(R.id.my_recycler_view);
        // The header row opens the season screen, whose rows load after its view exists; more than
        // one row means the rounds are in.
        tap(list, find(list, "Italia - Serie A"));
        App.idleUntil(() -> current(activity) instanceof SeasonFragment && current(activity).getView() != null);
        RecyclerView season = current(activity).getView().findViewById(R.id.my_recycler_view);
        App.idleUntil(() -> season.getAdapter() != null && season.getAdapter().getItemCount() > 1);
        tap(season, find(season, "Juventus"));
        MatchDetailFragment detail = awaitDetail(activity);
        View v = detail.getView();
        // the season's match carries its conditions: the line-ups show the main referee
        RecyclerView rv = v.findViewById(R.id.my_recycler_view);
        App.idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        tab(v, R.id.txtFormazioni);
        // formationNonConfermate holds the referee here, which only the season's copy of the match
        // carries.
        assertEquals("Andrea Morelli", text(row(rv, 0), R.id.formationNonConfermate));
        v.findViewById(R.id.icon_dazn).performClick();
        assertEquals("https://prf.hn/click/camref:YOUR_CAMREF", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.icon_tv).getVisibility());
        // nickname is static on MainActivity, so it is reset in finally for the tests that follow,
        // even when the wait fails.
        MainActivity.nickname = "mario"; // a user with a nickname sees them too
        try {
            v.findViewById(R.id.icon_tv).performClick();
            App.idleUntil(() -> current(activity) instanceof ChannelsFragment && current(activity).getView() != null);
        } finally {
            MainActivity.nickname = null;
        }
        RecyclerView channels = current(activity).getView().findViewById(R.id.my_recycler_view);
        // Three channels come from the season's Realtime Database data; one is only looked up,
        // another is tapped to check the link it opens.
        assertEquals(3, channels.getAdapter().getItemCount());
        find(channels, "DAZN");
        tap(channels, find(channels, "Sky Sport Calcio"));
        assertEquals("https://sport.sky.it/calcio", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void chatBadgeCountsMessagesAndButtonAsksLoginFirst() throws Exception {
        // The path uses today's date, the TOP tier and "M" before the match number; clearing it
        // first makes the badge count only this test's messages.
        DatabaseReference chat = FirebaseDatabase.getInstance()
                .getReference("dailyResultV2/" + Utility.currentDate() + "/TOP/M61301159/chat");
        chat.setValue(null);
        chat.push().setValue(Collections.singletonMap("testo", "a"));
        MatchDetailFragment detail = openDetail(activity, "Juventus");
        // The badge follows pushes while the detail is open, going from 1 to 2 without a reload.
        App.idleUntil(() -> text(detail.getView(), R.id.chat).equals("1"));
        chat.push().setValue(Collections.singletonMap("testo", "b"));
        App.idleUntil(() -> text(detail.getView(), R.id.chat).equals("2"));

        MainActivity.nickname = null;
        detail.getView().findViewById(R.id.chat).performClick();
        App.idleUntil(() -> current(activity) instanceof LoginFragment);
        // popBackStack on the nav host's child manager returns to the detail, which makes its view
        // again.
        host(activity).popBackStack();
        App.idleUntil(() -> current(activity) == detail && detail.getView() != null);
        // the view made again counts the messages anew, and only its own listener counts
        App.idleUntil(() -> text(detail.getView(), R.id.chat).equals("2"));
        // One more message must bring the badge to exactly 3, one past the recount.
        chat.push().setValue(Collections.singletonMap("testo", "c"));
        App.idleUntil(() -> text(detail.getView(), R.id.chat).equals("3"));
        chat.setValue(null); // left empty, as found
        MainActivity.nickname = "mario";
        try {
            // With a nickname set, the same button opens the chat room instead of login.
            detail.getView().findViewById(R.id.chat).performClick();
            App.idleUntil(() -> current(activity) instanceof FragmentChatRoom);
        } finally {
            MainActivity.nickname = null;
        }
    }

    // --- helpers, also used by MatchDetailRulesTest ---

    /** The sample data with the full match (Inter-Juventus) changed by edit. */
    static String sample(JsonEdit edit) throws Exception {
        // Reads the whole file as UTF-8, applies edit to every match whose sportEvent id is the
        // full match's, and returns all the data as JSON text, which StubServer takes in place of
        // a path; if no match has that id the data comes back unchanged.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(SAMPLE)), StandardCharsets.UTF_8));
        JSONArray matches = data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            if (m.getJSONObject("sportEvent").getString("id").equals("sr:match:61301159")) edit.apply(m);
        }
        return data.toString();
    }

    /**
     * Lets edits call org.json methods that throw checked exceptions, which a plain Consumer could
     * not.
     */
    interface JsonEdit {
        void apply(JSONObject match) throws Exception;
    }

    /** Starts the app on today's list. */
    static MainActivity launch() throws Exception {
        return App.start();
    }

    /** Taps the day's list row showing text and waits for the match detail. */
    static MatchDetailFragment openDetail(MainActivity activity, String text) {
        // The list must already be on screen; find throws an AssertionError when no row shows text
        // exactly.
        RecyclerView list = current(activity).getView().findViewById(R.id.my_recycler_view);
        tap(list, find(list, text));
        return awaitDetail(activity);
    }

    static MatchDetailFragment awaitDetail(MainActivity activity) {
        // Waits for both the fragment and its view, since rows and tabs are looked up through
        // getView().
        App.idleUntil(() -> current(activity) instanceof MatchDetailFragment && current(activity).getView() != null);
        return (MatchDetailFragment) current(activity);
    }

    static FragmentManager host(MainActivity activity) {
        // The nav host's fragments live in its child manager, not in the activity's.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager();
    }

    /** The fragment on screen in the nav host. */
    static Fragment current(MainActivity activity) {
        List<Fragment> fragments = host(activity).getFragments();
        // The last fragment added is taken as the one shown; null when the host holds none.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    static void tab(View detail, int id) {
        detail.findViewById(id).performClick();
        // Drains all queued main-looper work, not only 20 ms as MatchListTest.idle does, so the
        // tab's rows are bound when read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the row at position, joined by "|". */
    static String rowText(RecyclerView rv, int position) {
        // Invisible views and empty texts are left out, so each "|" part is one visible, non-empty
        // TextView in layout order.
        return String.join("|", texts(row(rv, position)));
    }

    /** The player as the stand-in server now has it (REST player/{id}). */
    static JSONObject player(String id) {
        // Any I/O or JSON failure is thrown as an AssertionError, so callers, the idleUntil
        // lambdas included, need not handle checked exceptions.
        try (InputStream in = new URL("https://api.livescore-app.example:9201/player/" + id).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result").getJSONObject("player");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
