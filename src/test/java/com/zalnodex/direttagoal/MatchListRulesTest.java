/*
 * Tests the match list's filing rules against a small StubServer day built here. Three
 * tournaments, one per tier, carry four matches whose statuses file them under Live, Concluse or
 * neither. The class also checks the Utility date helpers and the forced version dialog. The
 * server is kept in MatchListTest.server for the whole class so MatchListTest's helpers reach it,
 * and each test resets the Realtime Database through MatchListTest.fresh before starting
 * MainActivity.
 */
package com.zalnodex.direttagoal;

import static com.zalnodex.direttagoal.MatchListTest.color;
import static com.zalnodex.direttagoal.MatchListTest.find;
import static com.zalnodex.direttagoal.MatchListTest.idle;
import static com.zalnodex.direttagoal.MatchListTest.list;
import static com.zalnodex.direttagoal.MatchListTest.row;
import static com.zalnodex.direttagoal.MatchListTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;

/** The rules the match list rests on: tier colours, filing by status, the search filter, dates, versions. */
@RunWith(RobolectricTestRunner.class)
public class MatchListRulesTest {

    /** One tournament of each tier; a live match, one ended by matchStatus only, one not started. */
    private static final String DATA = "{\"tournaments\":["
            + tournament(23, "Serie A", "TOP") + "," + tournament(53, "Serie B", "SECOND") + "," + tournament(24, "Serie C", "OTHER") + "],"
            + "\"matches\":[" + match(23, 1, "Inter", "Juventus", "live\",\"matchStatus\":\"2nd_half\",\"clock\":{\"matchTime\":\"67\"}")
            + "," + match(23, 2, "AS Roma", "Lazio", "closed\",\"matchStatus\":\"ended\"")
            + "," + match(53, 3, "Palermo", "Sampdoria", "live\",\"matchStatus\":\"1st_half\",\"clock\":{\"matchTime\":\"23\"}")
            + "," + match(24, 4, "Triestina", "Padova", "not_started\",\"matchStatus\":\"not_started\"") + "],\"rtdb\":{}}";

    @BeforeClass
    public static void serve() throws IOException {
        // Built once for the class; liveAndEndedTabsFollowStatus replaces it with a new
        // StubServer, which AfterClass then closes.
        MatchListTest.server = new StubServer(DATA);
    }

    @AfterClass
    public static void stop() {
        MatchListTest.server.close();
    }

    @Before
    public void fresh() throws Exception {
        // Clears the Realtime Database values an earlier test wrote, the same reset MatchListTest
        // runs before its own tests.
        new MatchListTest().fresh();
    }

    @Test
    public void headerColourFollowsTier() {
        // a tournament in both lists counts as TOP
        FirebaseDatabase.getInstance().getReference("secondTournment/t23/id").setValue(23);
        RecyclerView list = list(App.start());
        assertEquals(color(R.color.black), background(list, "Italia - Serie A"));
        assertEquals(color(R.color.redColor), background(list, "Italia - Serie B"));
        assertEquals(color(R.color.orangeColor), background(list, "Italia - Serie C"));
    }

    @Test
    public void liveAndEndedTabsFollowStatus() throws Exception {
        MainActivity activity = App.start();
        RecyclerView list = list(activity);
        activity.findViewById(R.id.txtLive).performClick();
        idle();
        assertEquals(Arrays.asList("Italia - Serie A", "Inter-Juventus", "Italia - Serie B", "Palermo-Sampdoria"), rows(list));
        activity.findViewById(R.id.txtConcluse).performClick();
        idle();
        // The match whose status is "closed" is filed as ended because its matchStatus is "ended".
        assertEquals(Arrays.asList("Italia - Serie A", "AS Roma-Lazio"), rows(list));
        // the live match ends; a refresh while Live is shown moves it from Live to Concluse
        MatchListTest.server.close();
        // The replaced text occurs only once, since only the first match has that away team right
        // before its status; its matchStatus stays "2nd_half", so status "ended" alone is what
        // moves it.
        MatchListTest.server = new StubServer(DATA.replace("Juventus\"}]},\"sportEventStatus\":{\"status\":\"live",
                "Juventus\"}]},\"sportEventStatus\":{\"status\":\"ended"));
        // Live is shown before the pull so the refresh happens with that tab open; pull clears
        // fifaCode, and waiting for it to fill again waits for the reload to reach OTHER.
        activity.findViewById(R.id.txtLive).performClick();
        idle();
        MatchListTest.pull(activity);
        App.idleUntil(() -> !SingletonObserver.fifaCode.isEmpty());
        // Clicking Live again rebuilds the tab from the reloaded data.
        activity.findViewById(R.id.txtLive).performClick();
        idle();
        assertEquals(Arrays.asList("Italia - Serie B", "Palermo-Sampdoria"), rows(list));
        // Tournament 23 now has no live match, and partiteLive drops its key instead of keeping an
        // empty entry.
        assertFalse(MainActivity.partiteLive.containsKey("sr:tournament:23"));
        activity.findViewById(R.id.txtConcluse).performClick();
        idle();
        // The match that has just ended is listed after the one already ended, under the same
        // header.
        assertEquals(Arrays.asList("Italia - Serie A", "AS Roma-Lazio", "Inter-Juventus"), rows(list));
    }

    @Test
    public void searchMatchingNoTeamEmptiesTheListUntilClosed() {
        MainActivity activity = App.start();
        TextView text = activity.findViewById(R.id.searchText);
        activity.findViewById(R.id.icon_lente).performClick();
        text.setText("xyz");
        activity.findViewById(R.id.btnCerca).performClick();
        idle();
        // No team matches, so not even the headers remain.
        assertEquals(0, list(activity).getAdapter().getItemCount());
        // closing the search shows the whole day again
        activity.findViewById(R.id.icon_lente).performClick();
        idle();
        // 7 rows: the three headers and four matches of DATA.
        assertEquals(7, rows(list(activity)).size());
    }

    @Test
    public void olderThanLastAcceptedBuildMustUpdate() throws Exception {
        // One entry is flagged lastAccepted; unlike newerBuildOffersTheUpdate, whose only entry is
        // not, the dialog here hides its negative button and cannot be cancelled.
        FirebaseDatabase.getInstance().getReference("AppVer/Android").setValue(new JSONObject(
                "{\"a\":{\"build\":40100,\"lastAccepted\":true,\"version\":\"4.1.0\"},\"b\":{\"build\":40200,\"lastAccepted\":false,\"version\":\"4.2.0\"}}"));
        App.start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Questa versione non è più supportata, aggiornala online in pochi secondi!", shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void datesAreReadFromTheirFirstTenCharacters() {
        assertEquals(LocalDate.now().toString(), Utility.currentDate());
        // Only the first ten characters count, so the time part never changes the result.
        assertTrue(Utility.checkDateIsIn("2026-12-15T19:45:00+00:00", "2026-12-15"));
        assertFalse(Utility.checkDateIsIn("2026-12-14T19:45:00+00:00", "2026-12-15"));
        // no date to compare: kept
        assertTrue(Utility.checkDateIsIn(null, "2026-12-15"));
        // A string shorter than ten characters is kept as well.
        assertTrue(Utility.checkDateIsIn("2026-12", "2026-12-15"));
        // Both forms give 20261215; a string too short or null gives 0.
        assertEquals(20261215, (int) Utility.dateInInteger("2026-12-15T19:45:00+00:00"));
        assertEquals(20261215, (int) Utility.dateInInteger("2026-12-15"));
        assertEquals(0, (int) Utility.dateInInteger("2026-12"));
        assertEquals(0, (int) Utility.dateInInteger(null));
    }

    private static int background(RecyclerView list, String header) {
        // The cast throws ClassCastException unless the header's background is a plain
        // ColorDrawable.
        return ((ColorDrawable) row(list, find(list, header)).getBackground()).getColor();
    }

    private static String tournament(int id, String name, String tier) {
        // id serves as both tournament and season number, under the category Italia; the list then
        // titles the header "Italia - " followed by name.
        return "{\"id\":\"sr:tournament:" + id + "\",\"name\":\"" + name + "\",\"tier\":\"" + tier + "\",\"categoryFast\":{\"id\":\"sr:category:31\","
                + "\"name\":\"Italia\",\"countryCode\":\"ITA\"},\"season\":{\"id\":\"sr:season:" + id + "\",\"name\":\"" + name + "\"}}";
    }

    private static String match(int tournament, int id, String home, String away, String status) {
        // status is spliced in without a closing quote: "closed\",\"matchStatus\":\"ended\""
        // closes the status string itself and adds fields, giving
        // "status":"closed","matchStatus":"ended","homeScore":1,"awayScore":0. Competitor ids join
        // id and a digit as text, so match 1 gets competitors 11 and 12.
        return "{\"tournament\":\"sr:tournament:" + tournament + "\",\"sportEvent\":{\"id\":\"sr:match:" + id + "\",\"scheduled\":\"{today}T18:00:00+00:00\","
                + "\"competitors\":[{\"id\":\"sr:competitor:" + id + "1\",\"name\":\"" + home + "\"},{\"id\":\"sr:competitor:" + id + "2\",\"name\":\"" + away + "\"}]},"
                + "\"sportEventStatus\":{\"status\":\"" + status + ",\"homeScore\":1,\"awayScore\":0}}";
    }
}
