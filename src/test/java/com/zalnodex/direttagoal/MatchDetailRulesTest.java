/*
 * Checks two rules of the match detail against a StubServer fed the sample data with two extra
 * yellow cards on the full match. The first rule is that the odds tab prints its rows in the
 * format held in MainActivity.formatoQuote. The second is that a card at 45' stays in the first
 * half while one at 46' lands in the second. Each test opens the detail from the day's list
 * through MatchDetailTest's helpers and reads rows back as texts joined by "|".
 */
package com.zalnodex.direttagoal;

import static com.zalnodex.direttagoal.MatchDetailTest.openDetail;
import static com.zalnodex.direttagoal.MatchDetailTest.rowText;
import static com.zalnodex.direttagoal.MatchDetailTest.tab;
import static com.zalnodex.direttagoal.MatchListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Rules the match detail rests on: odds formats, the halves of the events. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailRulesTest {

    StubServer server;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // the full match gains a card in the 45th minute and one in the 46th
        server = new StubServer(MatchDetailTest.sample(m -> m.getJSONObject("detail").getJSONObject("events")
                .put("1201000011", card(1201000011, 45, 1, "home", "sr:player:9100003"))
                .put("1201000012", card(1201000012, 46, 2, "away", "sr:player:9200006"))));
        activity = MatchDetailTest.launch();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void oddsShowInTheChosenFormat() {
        View v = openDetail(activity, "Juventus").getView();
        RecyclerView rv = v.findViewById(R.id.my_recycler_view);
        // Waits for the events tab to fill, so the full match load has arrived before the odds tab
        // is drawn.
        App.idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        // formatoQuote is static and read when the tab binds, so it is set before each tab click,
        // and clicking the same tab again rebinds the rows in the new format.
        MainActivity.formatoQuote = "UK";
        tab(v, R.id.txtQuote);
        assertEquals("6/7|11/4|10/3", rowText(rv, 1));
        MainActivity.formatoQuote = "US";
        tab(v, R.id.txtQuote);
        assertEquals("-117|+275|+333", rowText(rv, 1));
    }

    @Test
    public void oddsWithoutTheChosenFormatShowNoRows() throws Exception {
        server.close();
        // This server replaces the one from start before the detail opens, so the detail loads
        // odds without the "uk" entry; the UK rows come from that entry, and with it gone the tab
        // shows no rows at all, not even a header.
        server = new StubServer(MatchDetailTest.sample(m -> m.getJSONObject("detail").getJSONObject("quote").remove("uk")));
        View v = openDetail(activity, "Juventus").getView();
        RecyclerView rv = v.findViewById(R.id.my_recycler_view);
        App.idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        MainActivity.formatoQuote = "UK";
        tab(v, R.id.txtQuote);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void placeholderRowOfAMatchWithoutOddsOpensNothing() {
        // No wait is needed here: with no odds the tab holds a single placeholder row, and a tap
        // on it starts no activity.
        View v = openDetail(activity, "Lazio").getView();
        RecyclerView rv = v.findViewById(R.id.my_recycler_view);
        tab(v, R.id.txtQuote);
        assertEquals(1, rv.getAdapter().getItemCount());
        tap(rv, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eventsFromMinute46AreInTheSecondHalf() {
        View v = openDetail(activity, "Juventus").getView();
        RecyclerView rv = v.findViewById(R.id.my_recycler_view);
        App.idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) rows.add(rowText(rv, i));
        // Row 0 is the "Tabellino" title, so 0 < second puts the second-half header after it and
        // before the first-half one; halves and events run latest first, leaving the 46' card last
        // under "2° Tempo" and the 45' card first under "1° Tempo".
        int second = rows.indexOf("2° Tempo"), first = rows.indexOf("1° Tempo");
        assertTrue(rows.toString(), 0 < second && second < first);
        assertTrue(rows.toString(), rows.get(first - 1).contains("46'"));
        assertTrue(rows.toString(), rows.get(first + 1).contains("45'"));
    }

    private static JSONObject card(long id, int minute, int period, String side, String player) throws Exception {
        // matchClock is minute - 1 followed by ":30", so 45 gives "44:30"; periodName is
        // "1st_half" for period 1 and "2nd_half" for any other period.
        return new JSONObject().put("id", id).put("type", "yellow_card").put("matchTime", minute)
                .put("matchClock", minute - 1 + ":30").put("period", period).put("periodName", period == 1 ? "1st_half" : "2nd_half")
                .put("homeScore", 1).put("awayScore", 1).put("disabled", false).put("injuryTimeAnnounced", 0)
                .put("competitor", side).put("players", new org.json.JSONArray().put(new JSONObject().put("id", player).put("name", "Ammonito")));
    }
}
