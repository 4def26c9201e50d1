/*
 * Tests the day's match list screen in MainActivity against a StubServer loaded once per class
 * with the sample data. It covers the bottom navigation, today's rows and tabs, search, the
 * calendar, pull to refresh, the version dialogs, live socket updates, goals, season rounds and
 * push notifications. Each test resets the Realtime Database, starts the app with App.start and
 * acts through the helpers at the end, which scroll rows into view, read their visible texts, tap
 * them with touch events and idle the main looper. The static server and the helpers are shared
 * with the other test classes, which may replace server for their own data.
 */
package com.zalnodex.direttagoal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.zalnodex.direttagoal.gcm.FirebaseCloudMessaging;
import com.zalnodex.direttagoal.ui.lastGoalFragment.LastGoalFragment;
import com.zalnodex.direttagoal.ui.listaPartite.PartiteFragment;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.ui.preferiti.PreferitiFragment;
import com.zalnodex.direttagoal.ui.seasons.SeasonFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Predicate;

/** The match list's jobs, run from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MatchListTest {

    /**
     * Static so other classes can swap it in their BeforeClass methods, and play() and the emit
     * calls here reach the current one.
     */
    static StubServer server;

    @BeforeClass
    public static void serve() throws IOException {
        server = new StubServer("stubs/server/sample-data.json");
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    /** The server's Realtime Database values, whatever an earlier test wrote. */
    @Before
    public void fresh() {
        // Runs before each test; MatchListRulesTest calls it too, through a new instance.
        StubServer.newDatabase();
    }

    @Test
    public void startShowsBottomNavigationOverTheList() {
        MainActivity activity = App.start();
        Menu nav = ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Partite Preferiti News Altro", nav.getItem(0).getTitle() + " " + nav.getItem(1).getTitle() + " "
                + nav.getItem(2).getTitle() + " " + nav.getItem(3).getTitle());
        assertNotNull(MainActivity.user);
        // Ids read from the sample's Realtime Database lists; only inclusion is checked, not order
        // or size.
        assertTrue(SingletonObserver.getInstance().topTournament.containsAll(Arrays.asList(23, 7, 17)));
        assertTrue(SingletonObserver.getInstance().secondTournament.containsAll(Arrays.asList(53, 8)));
        assertTrue(shown(activity) instanceof PartiteFragment);
        activity.findViewById(R.id.navigation_dashboard).performClick();
        idle();
        assertTrue(shown(activity) instanceof PreferitiFragment);
        activity.findViewById(R.id.navigation_home).performClick();
        idle();
        assertTrue(shown(activity) instanceof PartiteFragment);
    }

    @Test
    public void todaysListShowsTournamentsAndMatches() {
        MainActivity activity = App.start();
        RecyclerView list = list(activity);
        // Twenty rows: seven headers and thirteen matches, each header followed by its own
        // matches.
        assertEquals(Arrays.asList("Italia - Serie A", "Inter-Juventus", "AS Roma-Lazio", "AC Milan-Napoli", "Fiorentina-Atalanta",
                "Internazionale - UEFA Champions League", "Manchester City-Paris Saint-Germain", "Real Madrid-Bayern Monaco",
                "Inghilterra - Premier League", "Liverpool-Tottenham", "Arsenal-Chelsea",
                "Italia - Serie B", "Palermo-Sampdoria", "Bari-Spezia", "Spagna - LaLiga", "Barcellona-Siviglia",
                "Italia - Serie C, Girone A", "Triestina-Padova", "Portogallo - Primeira Liga", "Benfica-Porto"), rows(list));
        // A live row reads clock, teams and scores; an ended one shows "Finale" where the clock
        // was.
        assertEquals(Arrays.asList("67'", "Inter", "Juventus", "2", "1"), texts(row(list, 1)));
        assertEquals(Arrays.asList("Finale", "AS Roma", "Lazio", "1", "1"), texts(row(list, 2)));
        // not started: kickoff time (20:45 UTC) on an Italian phone's clock, and no score
        TimeZone phone = TimeZone.getDefault();
        // The default zone is read when a row binds, so row 3 is bound again under Europe/Rome,
        // and the zone is restored in finally for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
        List<String> milanNapoli;
        try {
            list.getAdapter().notifyItemChanged(3);
            milanNapoli = texts(row(list, 3));
        } finally {
            TimeZone.setDefault(phone);
        }
        assertEquals(Arrays.asList("AC Milan", "Napoli"), milanNapoli.subList(1, milanNapoli.size()));
        // The expected kickoff is 20:45 plus Rome's offset at this instant, so 21:45 in winter and
        // 22:45 in summer; the names-only sublist shows no score is printed.
        assertEquals(LocalTime.of(20, 45).plusSeconds(ZoneId.of("Europe/Rome").getRules().getOffset(Instant.now()).getTotalSeconds())
                .toString(), milanNapoli.get(0));
        assertEquals(color(R.color.black), ((ColorDrawable) row(list, 0).getBackground()).getColor());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // Roma-Lazio shows its cards; rows reused for matches without cards show none
        View romaLazio = row(list, 2);
        // Row 2's four card views that its cards use all have a background.
        for (int id : new int[]{R.id.img_cartellini_gialli_1, R.id.img_cartellini_gialli_2, R.id.img_cartellini_rossi_1, R.id.img_cartellini_gialli_rossi_2}) {
            assertNotNull(romaLazio.findViewById(id).getBackground());
        }
        // Every other row listed has all six card views cleared, so a recycled row keeps no image
        // from row 2.
        for (String match : new String[]{"AC Milan", "Real Madrid", "Manchester City", "Liverpool", "Bari", "Barcellona", "Benfica"}) {
            View row = row(list, find(list, match));
            for (int id : new int[]{R.id.img_cartellini_gialli_1, R.id.img_cartellini_gialli_2, R.id.img_cartellini_rossi_1,
                    R.id.img_cartellini_rossi_2, R.id.img_cartellini_gialli_rossi_1, R.id.img_cartellini_gialli_rossi_2}) {
                assertNull(match, row.findViewById(id).getBackground());
            }
        }
    }

    @Test
    public void tabsShowLiveFavouriteAndEndedMatches() {
        // Saved before App.start so the favourite is known at load; the key is the match id, and
        // "{}" is enough for it to count.
        RuntimeEnvironment.getApplication().getSharedPreferences("direttaGoalApp", Context.MODE_PRIVATE)
                .edit().putString("sr:match:61301163", "{}").commit();
        MainActivity activity = App.start();
        RecyclerView list = list(activity);
        activity.findViewById(R.id.txtLive).performClick();
        idle();
        assertEquals(Arrays.asList("Italia - Serie A", "Inter-Juventus", "Internazionale - UEFA Champions League", "Real Madrid-Bayern Monaco",
                "Italia - Serie B", "Palermo-Sampdoria", "Italia - Serie C, Girone A", "Triestina-Padova"), rows(list));
        // Search is hidden on Live and visible again on Tutte.
        assertEquals(View.GONE, activity.findViewById(R.id.icon_lente).getVisibility());
        activity.findViewById(R.id.txtPreferite).performClick();
        idle();
        assertEquals(Arrays.asList("Italia - Serie A", "AC Milan-Napoli"), rows(list));
        activity.findViewById(R.id.txtConcluse).performClick();
        idle();
        assertEquals(Arrays.asList("Italia - Serie A", "AS Roma-Lazio", "Fiorentina-Atalanta", "Inghilterra - Premier League", "Arsenal-Chelsea",
                "Italia - Serie B", "Bari-Spezia"), rows(list));
        activity.findViewById(R.id.txtTutte).performClick();
        idle();
        assertEquals(20, rows(list).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.icon_lente).getVisibility());
    }

    @Test
    public void searchNeedsThreeCharactersThenFiltersByTeam() {
        MainActivity activity = App.start();
        activity.findViewById(R.id.icon_lente).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tableSearch).getVisibility());
        TextView text = activity.findViewById(R.id.searchText);
        text.setText("in");
        activity.findViewById(R.id.btnCerca).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Inserire almeno tre caratteri per la ricerca.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A lower-case query still finds the capitalised team name, and the result keeps its
        // tournament header.
        text.setText("juventus");
        activity.findViewById(R.id.btnCerca).performClick();
        idle();
        assertEquals(Arrays.asList("Italia - Serie A", "Inter-Juventus"), rows(list(activity)));
    }

    @Test
    public void calendarDateShowsThatDaysMatches() {
        MainActivity activity = App.start();
        // pickDate clears fifaCode; waiting for it to fill again waits for that day's load to
        // finish.
        pickDate(activity, LocalDate.now().minusDays(1));
        RecyclerView list = list(activity);
        App.idleUntil(() -> !SingletonObserver.fifaCode.isEmpty());
        assertEquals(Arrays.asList("Italia - Serie A", "Torino-Bologna", "Portogallo - Primeira Liga", "Sporting-Braga"), rows(list));
        assertEquals(View.GONE, activity.findViewById(R.id.calendarView).getVisibility());
        // altraData keeps the picked date as yyyy-MM-dd text; pullToRefreshGoesBackToToday shows
        // it empty again after a refresh.
        assertEquals(LocalDate.now().minusDays(1).toString(), MainActivity.altraData);
        // back from a match of that day, the list is still that day's
        MatchDetailTest.openDetail(activity, "Torino");
        activity.onBackPressed();
        App.idleUntil(() -> MatchDetailTest.current(activity) instanceof PartiteFragment && MatchDetailTest.current(activity).getView() != null);
        assertEquals(Arrays.asList("Italia - Serie A", "Torino-Bologna", "Portogallo - Primeira Liga", "Sporting-Braga"), rows(list(activity)));
    }

    @Test
    public void pullToRefreshGoesBackToToday() {
        MainActivity activity = App.start();
        pickDate(activity, LocalDate.now().minusDays(1));
        RecyclerView list = list(activity);
        App.idleUntil(() -> !SingletonObserver.fifaCode.isEmpty());
        pull(activity);
        // The progress bar shows at once, before the looper runs, and is gone again once the
        // reload ends.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        App.idleUntil(() -> !SingletonObserver.fifaCode.isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(20, rows(list).size());
        assertEquals("", MainActivity.altraData);
        // the list made again (another bottom tab and back) still shows today
        activity.findViewById(R.id.navigation_dashboard).performClick();
        idle();
        activity.findViewById(R.id.navigation_home).performClick();
        idle();
        assertEquals(20, rows(list(activity)).size());
    }

    @Test
    public void newerBuildOffersTheUpdate() throws Exception {
        // A single unflagged entry gives a dialog closed by its "Chiudi" button.
        FirebaseDatabase.getInstance().getReference("AppVer/Android/v40100").setValue(new JSONObject(
                "{\"build\":40100,\"lastAccepted\":false,\"version\":\"4.1.0\"}"));
        App.start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Una nuova versione dell'App (4.1.0) è disponibile su Google Play Store.", shadowOf(dialog).getMessage().toString());
        assertEquals("Chiudi", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void liveUpdatesChangeTheRow() {
        MainActivity activity = App.start();
        RecyclerView list = list(activity);
        // Emits until row 3 shows the new clock and score; the namespace carries the day token of
        // the app's live feed.
        play("/dailyWeb/{today}", "dailyWebUpdates", "{\"sr:match:61301163\":{\"sportEventStatus\":{\"status\":\"live\","
                + "\"matchStatus\":\"1st_half\",\"homeScore\":1,\"awayScore\":0,\"clock\":{\"matchTime\":\"12\"}}}}",
                () -> texts(row(list, 3)).equals(Arrays.asList("12'", "AC Milan", "Napoli", "1", "0")));
        // A yellow card for the away side paints the away yellow-card image.
        play("/events/yellow_card/{today}", "yellowCardUpdates", "{\"sr:match:61301163\":{\"away\":{\"a\":{\"id\":7001,\"type\":\"yellow_card\","
                + "\"tournamentId\":\"sr:tournament:23\",\"matchTime\":9,\"disabled\":false,\"additionalProperties\":{\"competitor\":\"away\"}}}}}",
                () -> row(list, 3).findViewById(R.id.img_cartellini_gialli_2).getBackground() != null);
        // The live marker has a drawable once the match is live.
        assertNotNull(row(list, 3).findViewById(R.id.live).getBackground());
        // an update without its status: the row shows the clock
        play("/dailyWeb/{today}", "dailyWebUpdates", "{\"sr:match:61301163\":{\"sportEventStatus\":{\"matchStatus\":\"1st_half\","
                + "\"homeScore\":1,\"awayScore\":0,\"clock\":{\"matchTime\":\"15\"}}}}",
                () -> texts(row(list, 3)).get(0).equals("15'"));
    }

    @Test
    public void eachLoadOfTheDayLeavesOneConnectionPerLiveFeed() throws IOException {
        MainActivity activity = App.start();
        pull(activity);
        App.idleUntil(() -> !SingletonObserver.fifaCode.isEmpty());
        long end = System.currentTimeMillis() + 1500; // the sockets connect and close on their own time
        App.idleUntil(() -> System.currentTimeMillis() > end);
        // emit's result counts the connections that got the event: 1 means the reload left a
        // single feed instead of adding a second.
        assertEquals(1, server.emit("/dailyWeb/{today}", "dailyWebUpdates", "{}"));
    }

    @Test
    public void goalShowsInLastGoalPanelAndList() {
        MainActivity activity = App.start();
        // the goal arrives while another bottom tab is shown
        activity.findViewById(R.id.navigation_dashboard).performClick();
        idle();
        // Both goals belong to match 66000001; play waits until MainActivity.lastGoalsList holds
        // two entries.
        play("/events/score_change/{today}", "scoreChangeUpdates", "{\"sr:match:66000001\":{"
                + "\"home\":{\"last\":" + goal(8001, 1, 0, 62, "home", "Marco Riva") + "},"
                + "\"away\":{\"last\":" + goal(8002, 1, 1, 80, "away", "Luca Neri") + "}}}",
                () -> MainActivity.lastGoalsList.size() == 2);
        activity.findViewById(R.id.navigation_home).performClick();
        idle();
        View panel = activity.findViewById(R.id.lastGoal);
        // A non-zero height means the panel has been opened.
        assertTrue(panel.getLayoutParams().height != 0);
        // The panel shows the latest goal, the 80' one, with "*" before the away score it changed.
        assertEquals(Arrays.asList("Serie C, Girone A", "Triestina", "1", "*1", "Padova", "80'", "Luca Neri", "Vedi tutti"), texts(panel));
        RecyclerView list = list(activity);
        // The away goal icon is set on that match's row.
        assertNotNull(row(list, find(list, "Triestina")).<android.widget.ImageView>findViewById(R.id.img_goal_2).getDrawable());

        activity.findViewById(R.id.linearVediTutti).performClick();
        idle();
        assertTrue(shown(activity) instanceof LastGoalFragment);
        RecyclerView goals = list(activity);
        // Two rows, with the 80' goal in row 0: the latest comes first.
        assertEquals(2, goals.getAdapter().getItemCount());
        assertTrue(texts(row(goals, 0)).containsAll(Arrays.asList("Italia - Serie C, Girone A", "Triestina", "Padova", "Luca Neri", "80'", "*1")));
        tap(goals, 0);
        // The goal row opens its match's detail, "M" plus the match number.
        openedDetail(activity, "M66000001");
        // Two backs: from the detail to the goals screen, then to the list.
        back(activity);
        back(activity);
        assertTrue(shown(activity) instanceof PartiteFragment);
    }

    @Test
    public void headerOpensSeasonRounds() {
        MainActivity activity = App.start();
        // Row 0 is the first tournament header; tapping it opens that season's rounds, which load
        // at round 16.
        tap(list(activity), 0);
        assertTrue(shown(activity) instanceof SeasonFragment);
        TextView round = activity.findViewById(R.id.txtTitle2);
        App.idleUntil(() -> "Giornata 16".equals(round.getText().toString()));
        assertEquals("Serie A 26/27", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView list = list(activity);
        assertTrue(rows(list).containsAll(Arrays.asList("Torino-Bologna", "Inter-Juventus", "Genoa-Udinese")));
        // prev and next step one round at a time; two nexts from 15 reach 17.
        activity.findViewById(R.id.prev).performClick();
        idle();
        assertEquals("Giornata 15", round.getText().toString());
        assertTrue(rows(list).contains("Napoli-Inter"));
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.next).performClick();
        idle();
        assertEquals("Giornata 17", round.getText().toString());
        tap(list, find(list, "Lazio"));
        openedDetail(activity, "M61301181");
        back(activity);
        back(activity);
        // another season after going back: the first screen no longer listens
        tap(list(activity), find(list(activity), "Italia - Serie B"));
        TextView round2 = activity.findViewById(R.id.txtTitle2);
        App.idleUntil(() -> rows(list(activity)).contains("Palermo-Sampdoria"));
        assertEquals("Serie B 26/27", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        // The second season opens at its own round 18.
        assertEquals("Giornata 18", round2.getText().toString());
        back(activity);
    }

    @Test
    public void pushMessagePostsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest must route the messaging intent to FirebaseCloudMessaging, the service then
        // driven directly.
        assertEquals(FirebaseCloudMessaging.class.getName(), context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0).get(0).serviceInfo.name);
        FirebaseCloudMessaging service = Robolectric.setupService(FirebaseCloudMessaging.class);
        // Title and body become the notification's texts; the "event" JSON must be present for
        // anything to be posted.
        service.onMessageReceived(new RemoteMessage.Builder("direttagoal_Android@fcm.googleapis.com")
                .addData("title", "Gol! Inter 3-1 Juventus").addData("body", "Giorgio Ferri al 70'")
                .addData("event", "{\"payload\":{\"event\":{\"type\":\"score_change\",\"matchTime\":70,\"time\":\"20:55\"},"
                        + "\"sport_event\":{\"id\":\"sr:match:61301159\"}}}").build());
        List<Notification> notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Gol! Inter 3-1 Juventus", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Giorgio Ferri al 70'", notifications.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The channel id here is "70", the same as the event's matchTime.
        assertEquals("70", notifications.get(0).getChannelId());

        // an event without its match still tells of itself (in place of the one shown)
        service.onMessageReceived(new RemoteMessage.Builder("direttagoal_Android@fcm.googleapis.com")
                .addData("title", "Ammonizione").addData("body", "Juventus")
                .addData("event", "{\"payload\":{\"event\":{\"type\":\"yellow_card\",\"matchTime\":33,\"time\":\"20:33\"}}}").build());
        // A yellow card with no sport_event is still posted.
        assertEquals("Ammonizione", shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        // a push without an "event" entry posts nothing
        service.onMessageReceived(new RemoteMessage.Builder("direttagoal_Android@fcm.googleapis.com")
                .addData("title", "Aggiornamento").addData("body", "Nuova versione disponibile").build());
        // One notification in all: the third push posted none and the second took the first's
        // place.
        assertEquals(1, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }

    // --- helpers shared with MatchListRulesTest, MatchDetailTest and ChatPlayerTest ---

    static String goal(long id, int home, int away, int minute, String side, String scorer) {
        // The minute in time is minute - 30 past 18:00, so 62 gives T18:32:00 and 80 gives
        // T18:50:00; minutes from 40 to 89 keep it two digits. matchClock is minute - 1 followed
        // by ":30".
        return "{\"id\":" + id + ",\"type\":\"score_change\",\"sportEventId\":\"sr:match:66000001\",\"tournamentId\":\"sr:tournament:24\","
                + "\"homeScore\":" + home + ",\"awayScore\":" + away + ",\"matchTime\":" + minute + ",\"matchClock\":\"" + (minute - 1) + ":30\","
                + "\"time\":\"{today}T18:" + (minute - 30) + ":00+00:00\",\"additionalProperties\":{\"competitor\":\"" + side + "\","
                + "\"players\":[{\"name\":\"" + scorer + "\",\"type\":\"scorer\"}]}}";
    }

    /** Plays a live event until its effect shows (the app's sockets connect on their own time). */
    static void play(String ns, String event, String json, java.util.function.BooleanSupplier effect) {
        // The effect is checked before each emit, so nothing is sent once it shows; until then the
        // event goes out again on every check, as the socket may not be connected yet.
        App.idleUntil(() -> {
            if (effect.getAsBoolean()) return true;
            try {
                server.emit(ns, event, json);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return false;
        });
    }

    /** Pulls the list down (the refresh listener the app set); the day's load then runs until OTHER. */
    static void pull(MainActivity activity) {
        SingletonObserver.fifaCode.clear(); // loaded again after OTHER
        // Calls the listener the app set on the SwipeRefreshLayout through its private mListener
        // field, since no gesture is played.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity.findViewById(R.id.pull_to_refresh), "mListener").onRefresh();
    }

    /** Picks date in the calendar; the day's load then runs until OTHER. */
    static void pickDate(MainActivity activity, LocalDate date) {
        SingletonObserver.fifaCode.clear(); // loaded again after OTHER
        activity.findViewById(R.id.btnOpenCloseCalendar).performClick();
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        // The listener sits in the CalendarView's delegate; months are passed 0-based, as the
        // listener expects, so December is 11.
        ReflectionHelpers.<CalendarView.OnDateChangeListener>getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener")
                .onSelectedDayChange(calendar, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    static void openedDetail(MainActivity activity, String matchId) {
        Fragment detail = shown(activity);
        assertTrue(detail instanceof MatchDetailFragment);
        // matchIdDetail holds "M" plus the number of the match shown.
        assertEquals(matchId, SingletonObserver.matchIdDetail);
        // its first load answers before it is left (the polling starts then and stops with it)
        App.idleUntil(() -> ReflectionHelpers.getField(detail, "timer") != null);
    }

    static void back(MainActivity activity) {
        // Goes through the dispatcher so the fragments' back callbacks run, then idles 20 ms.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    static Fragment shown(MainActivity activity) {
        // Finds the shown fragment by the container id in the nav host's child manager, unlike
        // MatchDetailTest.current, which takes the last fragment added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.my_recycler_view);
    }

    static void idle() {
        // Advances the main looper by 20 ms and runs what falls due; longer waits go through
        // App.idleUntil.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    /** The row at pos, scrolled into view. */
    static View row(RecyclerView list, int pos) {
        // Scrolls first so the holder is bound; findViewHolderForAdapterPosition returns null for
        // a row not laid out, and reading itemView then throws.
        list.scrollToPosition(pos);
        idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Each header's title and each match's "home-away", in list order. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A header row has tvHeader, a match row team1 and team2; other rows add nothing, so
            // the result can be shorter than the item count.
            TextView header = row.findViewById(R.id.tvHeader), home = row.findViewById(R.id.team1);
            if (header != null) rows.add(header.getText().toString());
            if (home != null) rows.add(home.getText() + "-" + ((TextView) row.findViewById(R.id.team2)).getText());
        }
        return rows;
    }

    /** Position of the first row showing text. */
    static int find(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Compares whole texts of visible TextViews, not substrings, so a team name finds the
            // row showing exactly that name.
            if (texts(row(list, i)).contains(text)) return i;
        }
        throw new AssertionError("no row shows " + text);
    }

    static void tap(RecyclerView list, int pos) {
        View row = row(list, pos);
        // Centre of the row in the list's own coordinates, since getX and getY are relative to the
        // parent.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at one spot, 50 ms apart, go through the list, so its item touch handling
        // sees a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The non-empty texts of the visible TextViews under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is INVISIBLE or GONE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Depth-first, a parent's text before its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static String text(View root, int id) {
        // Throws ClassCastException when id is not a TextView, and NullPointerException when no
        // view has it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under v, v included, that p accepts. */
    static View find(View v, Predicate<View> p) {
        // Depth-first, parent before children; null when nothing matches.
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }
}
