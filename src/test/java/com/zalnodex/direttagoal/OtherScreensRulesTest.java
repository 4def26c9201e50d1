/*
 * Robolectric tests that drive the app's secondary screens through helpers imported from
 * OtherScreensTest. The screens covered are the settings list, login, team picker, feedback form,
 * favourites, the match bell and the news feed parser. One StubServer, loaded from a sample data
 * file, serves the whole class, and every test gets a fresh MainActivity. Outcomes are read back
 * from preferences, Utility, the latest dialog's message and the rtdb helper's view of the
 * realtime database.
 */
package com.zalnodex.direttagoal;

import static com.zalnodex.direttagoal.OtherScreensTest.bg;
import static com.zalnodex.direttagoal.OtherScreensTest.color;
import static com.zalnodex.direttagoal.OtherScreensTest.imageRes;
import static com.zalnodex.direttagoal.OtherScreensTest.list;
import static com.zalnodex.direttagoal.OtherScreensTest.login;
import static com.zalnodex.direttagoal.OtherScreensTest.message;
import static com.zalnodex.direttagoal.OtherScreensTest.open;
import static com.zalnodex.direttagoal.OtherScreensTest.pickOption;
import static com.zalnodex.direttagoal.OtherScreensTest.prefs;
import static com.zalnodex.direttagoal.OtherScreensTest.row;
import static com.zalnodex.direttagoal.OtherScreensTest.rtdb;
import static com.zalnodex.direttagoal.OtherScreensTest.screen;
import static com.zalnodex.direttagoal.OtherScreensTest.tap;
import static com.zalnodex.direttagoal.OtherScreensTest.text;
import static com.zalnodex.direttagoal.OtherScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.ui.altro.AltroFragment;
import com.zalnodex.direttagoal.ui.altro.Login.LoginFragment;
import com.zalnodex.direttagoal.ui.altro.feedback.FeedbackFragment;
import com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.ListaSquadreSerieABCFragment;
import com.zalnodex.direttagoal.ui.listaPartite.PartiteFragment;
import com.zalnodex.direttagoal.ui.news.NewsFragment;
import com.zalnodex.direttagoal.ui.preferiti.PreferitiFragment;
import com.zalnodex.direttagoal.utility.Utility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** The rules and branches the other screens' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensRulesTest {

    /**
     * Static so the class-level start and stop methods can reach it; all tests in the class share
     * this one server.
     */
    private static StubServer server;
    /**
     * Replaced before every test, so no test sees another test's activity.
     */
    MainActivity a;

    @BeforeClass
    public static void startServer() throws IOException {
        // Started once, before any test runs.
        server = new StubServer("stubs/server/sample-data.json");
    }

    @AfterClass
    public static void stopServer() {
        // Runs after the last test, so the server stays up for the whole class.
        server.close();
    }

    @Before
    public void start() {
        a = App.start();
    }

    @Test
    public void altroRowsSwitchBackOddsFormatVersionAndLogout() throws Exception {
        // Credentials and a team are saved before the screen opens, so row 3 renders in its
        // logged-in form.
        Utility.saveNickname("luca1");
        Utility.savePassword("segreta1");
        Utility.addRemoveMyCompetitor(new Competitor("sr:competitor:2714", "Napoli", "NAP"));
        RecyclerView list = list(open(a, R.id.navigation_altro, AltroFragment.class));
        // Row 8 must show exactly the versionName the package manager reports for this package.
        assertEquals(a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName, text(row(list, 8), R.id.value));

        // dark mode off again: the key goes and the light colours come back
        tap(row(list, 1));
        // The second tap turns dark mode off again; the assertions expect the "isDakMode" key to
        // be removed rather than stored as false.
        tap(row(list, 1));
        assertFalse(prefs().contains("isDakMode"));
        assertEquals(color(R.color.redColor), bg(list));
        assertEquals(R.drawable.switch_off, imageRes(row(list, 1).findViewById(R.id.switch_on_off)));

        // EU is the shown default; choosing US stores "US" under formatoQuote and relabels the
        // row.
        assertEquals("EU (1.50)", text(row(list, 7), R.id.value));
        tap(row(list, 7));
        pickOption("US (-200)");
        assertEquals("US", prefs().getString("formatoQuote", null));
        assertEquals("US (-200)", text(row(list, 7), R.id.value));

        // with a team the row offers the logout, which forgets nickname, password and team
        assertEquals("luca1 (Team: Napoli)", text(row(list, 3), R.id.label));
        assertEquals("Logout", text(row(list, 3), R.id.button));
        // The tap only opens a confirmation; the logout happens on the positive button.
        tap(row(list, 3));
        assertEquals("Desideri effettuare il logout?", message());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(prefs().contains("NICKNAME"));
        assertFalse(prefs().contains("PASSWORD"));
        // Logout clears the saved team as well as the credentials.
        assertNull(Utility.getMyCompetitor());
        assertEquals("Scollegato", text(row(list, 3), R.id.label));
        assertEquals("Login", text(row(list, 3), R.id.button));
    }

    @Test
    public void loginNeedsAPasswordAndATeamAndKeepsTheKeyOfItsOwnNickname() {
        // Seeds user u1 with password rossi123 and team Inter, for the later login to match.
        FirebaseDatabase.getInstance().getReference("user_data/u1").setValue(Map.of("nickname", "mario",
                "password", "rossi123", "squadraId", "sr:competitor:2697", "squadraName", "Inter"));
        tap(row(list(open(a, R.id.navigation_altro, AltroFragment.class)), 3));
        View login = screen(a, LoginFragment.class).getView();
        // "ross" has 4 characters, one short of the minimum of 5, so it fails before the team
        // check is reached.
        login(login, "mario", "ross");
        assertEquals("Inserire una password di almeno 5 caratteri.", message());
        // With a valid password the next rule fails: no team has been chosen yet.
        login(login, "mario", "rossi123");
        assertEquals("Selezionare una squadra tra i campionati di Serie A, Serie B o Serie C.", message());

        // the picker sets the team; the same nickname and password (any case) log in again
        Utility.addRemoveMyCompetitor(new Competitor("sr:competitor:2714", "Napoli", "NAP"));
        // The user count is taken now to prove the login reuses u1 rather than adding a record.
        int users = rtdb("user_data").size();
        // the answer comes after the user has gone back: it still logs in
        ((TextView) login.findViewById(R.id.nickname)).setText("MARIO");
        ((TextView) login.findViewById(R.id.password)).setText("Rossi123");
        // The typed case differs from the stored "mario"/"rossi123", yet the login is expected to
        // match.
        login.findViewById(R.id.accedi).performClick();
        a.onBackPressed();
        // Flushes the back navigation, so the login screen is already gone when the database
        // answer arrives.
        a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().executePendingTransactions();
        App.idleUntil(() -> "Login effettuato con successo!".equals(message()));
        // Same count, and u1 now holds Napoli instead of Inter: the existing record's team is
        // overwritten.
        assertEquals(users, rtdb("user_data").size());
        assertEquals("Napoli", ((Map<?, ?>) rtdb("user_data").get("u1")).get("squadraName"));
    }

    @Test
    public void teamPickerSerieCHasThreeGroupsAndHeadersIgnoreTaps() {
        tap(row(list(open(a, R.id.navigation_altro, AltroFragment.class)), 3));
        tap(screen(a, LoginFragment.class).getView().findViewById(R.id.squadra));
        ListaSquadreSerieABCFragment picker = screen(a, ListaSquadreSerieABCFragment.class);
        RecyclerView list = list(picker);
        // Serie B then C tapped before either answers: a tap on a Serie A row meanwhile picks
        // nothing, and only Serie C's groups come
        View team = row(list, 1);
        // The vertical centre of a Serie A row, captured before the list changes, so a raw touch
        // can hit it later.
        float y = team.getTop() + team.getHeight() / 2f;
        // Both leagues are requested back to back; only the last one, Serie C, may fill the list.
        picker.getView().findViewById(R.id.txtSerieB).performClick();
        picker.getView().findViewById(R.id.txtSerieC).performClick();
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the row's centre form a tap while loading is pending; it
        // must select nothing.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() / 2f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, list.getWidth() / 2f, y, 0));
        // 9 items means three group headers with two teams each.
        App.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);

        assertEquals(List.of("Serie C girone A", "Padova", "Triestina", "Serie C girone B", "Pescara", "Rimini",
                "Serie C girone C", "Benevento", "Catania"), texts(list, R.id.tvHeader));
        // Row 3 is the "Serie C girone B" header; tapping it keeps the picker open and leaves the
        // team unset.
        tap(row(list, 3));
        assertSame(picker, screen(a, ListaSquadreSerieABCFragment.class));
        assertNull(Utility.getMyCompetitor());
    }

    @Test
    public void feedbackEmailIsCheckedOnlyBeyondThreeCharacters() {
        tap(row(list(open(a, R.id.navigation_altro, AltroFragment.class)), 5));
        View form = screen(a, FeedbackFragment.class).getView();
        // nanoTime makes the comment unique, so the later contains check finds this submission and
        // not an earlier one.
        String comment = "Commento abbastanza lungo " + System.nanoTime();
        ((TextView) form.findViewById(R.id.txtEditCommento)).setText(comment);
        ((TextView) form.findViewById(R.id.editEmail)).setText("tifoso@");
        tap(form.findViewById(R.id.invia));
        assertEquals("Inserire una email valida (facoltatito)", message());

        ((TextView) form.findViewById(R.id.editEmail)).setText("abc");
        tap(form.findViewById(R.id.invia));
        assertEquals("Messaggio inviato con successo", message());
        assertTrue(rtdb("feedback").toString().contains(comment));
    }

    @Test
    public void favouritesPlaceholdersAndTheBellUnfollowing() {
        RecyclerView list = list(open(a, R.id.navigation_dashboard, PreferitiFragment.class));
        // With nothing followed, each section shows a single placeholder row under its header.
        assertEquals(List.of("Squadre seguite", "Nessuna squadra", "Tornei seguiti", "Nessun torneo"), texts(list, R.id.tvHeader));
        // Remembered so the test can show that tapping placeholder rows 1 and 3 opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(row(list, 1));
        tap(row(list, 3));
        assertSame(before, ShadowDialog.getLatestDialog());

        RecyclerView matches = list(open(a, R.id.navigation_home, PartiteFragment.class));
        tap(row(matches, 0).findViewById(R.id.campana));
        // The second tap unfollows the first match's tournament, so its preference key is gone and
        // the bell returns to the outline icon.
        tap(row(matches, 0).findViewById(R.id.campana));
        assertFalse(prefs().contains("sr:tournament:23"));
        assertEquals(R.drawable.campana_bianca_traccia_nera, imageRes(row(matches, 0).findViewById(R.id.campana)));
    }

    @Test
    public void newsFeedItemsNeedTitleGuidAndDescription() throws Exception {
        // The second item lacks a guid and must be dropped. The third puts its image in a
        // media:content element that is not self-closed and has no medium attribute.
        String rss = "<rss xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>Notizie</title>"
                + "<description>Calcio</description>"
                + "<item><title>Uno</title><link>https://n.example/link</link><description><![CDATA[<b>d</b>]]></description>"
                + "<media:content url=\"https://n.example/1.png\" medium=\"image\"/><guid>https://n.example/1</guid></item>"
                + "<item><title>Senza guid</title><description>d</description></item>"
                + "<item><title>Tre</title><description>d</description><media:content url=\"https://n.example/3.png\"></media:content>"
                + "<guid>https://n.example/3</guid></item>"
                + "</channel></rss>";
        List<NewsFragment.RssFeedModel> items = new NewsFragment().parseFeed(new ByteArrayInputStream(rss.getBytes(StandardCharsets.UTF_8)));

        // Only the two items that have a title, guid and description remain, in feed order.
        assertEquals(2, items.size());
        assertEquals("Uno", items.get(0).title);
        // The link is taken from the guid, not from the item's link element.
        assertEquals("https://n.example/1", items.get(0).link);
        // CDATA content is kept as raw markup, tags included.
        assertEquals("<b>d</b>", items.get(0).description);
        assertEquals("https://n.example/1.png", items.get(0).imageLink);
        assertEquals("Tre", items.get(1).title);
        assertEquals("https://n.example/3", items.get(1).link);
        assertEquals("https://n.example/3.png", items.get(1).imageLink);
    }
}
