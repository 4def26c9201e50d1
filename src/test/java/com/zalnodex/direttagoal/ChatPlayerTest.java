/*
 * Three end-to-end tests on Robolectric. The chat test seeds Firebase with one encrypted text and
 * one photo message under the day's TOP path of the match. It opens the detail and the chat
 * through App and MatchDetailTest.openDetail, then checks alignment, decryption, image loading,
 * sending, recreation and leaving. The player test taps players on the line-up pitch and reads
 * every PlayerAdapter row through openPlayer and rows. The widget test drives CustomWidgetView
 * before and after WidgetsSDK.init and checks the page and the scripts it loads.
 */
package com.zalnodex.direttagoal;

import static com.zalnodex.direttagoal.MatchListTest.find;
import static com.zalnodex.direttagoal.MatchListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.zalnodex.direttagoal.dtos.responses.PlayerCamel;
import com.zalnodex.direttagoal.ui.chat.FragmentChatRoom;
import com.zalnodex.direttagoal.ui.player.PlayerAdapter;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ag.sportradar.android.ui.widgets.CustomWidgetView;
import ag.sportradar.android.ui.widgets.WidgetsSDK;

/** The chat room of a match, the player screen from the line-up, the widget view. */
@RunWith(RobolectricTestRunner.class)
public class ChatPlayerTest {

    /**
     * Sample data served by the StubServer; both tests that use the network start from it.
     */
    private static final String DATA = "stubs/server/sample-data.json";

    @Test
    public void chatShowsStoredMessagesAndSendsEncrypted() throws Exception {
        try (StubServer server = new StubServer(DATA)) {
            // Written before the chat is opened, so that both values are present when it is shown.
            // The nickname becomes the sender id of sent messages, and the numeric part of the
            // competitor id, 2697 from "sr:competitor:2697", becomes their team id.
            RuntimeEnvironment.getApplication().getSharedPreferences("direttaGoalApp", Context.MODE_PRIVATE).edit()
                    .putString("NICKNAME", "luca")
                    .putString("COMPETITOR_PREFERITO", "{\"id\":\"sr:competitor:2697\",\"name\":\"Inter\"}").commit();
            DatabaseReference chat = FirebaseDatabase.getInstance()
                    .getReference("dailyResultV2/" + Utility.currentDate() + "/TOP/M61301159/chat");
            // Cleared first so the room starts with exactly the two messages pushed below,
            // whatever an earlier run left.
            chat.setValue(null);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            FirebaseStorage.getInstance().getReference().child("chat/foto.png").putBytes(png.toByteArray());
            // The seeded messages carry a sender and a team id (2687) other than the configured
            // ones, so they must be laid out as incoming. The text is stored encrypted, the same
            // form the sent message is later checked for.
            chat.push().setValue(message(Utility.encryptBase64("Forza Inter!"), null));
            chat.push().setValue(message(null, "gs://local-bucket/chat/foto.png"));

            MainActivity activity = App.start();
            MatchDetailTest.openDetail(activity, "Juventus");
            activity.findViewById(R.id.chat).performClick();
            // Waits until both seeded messages are rendered as children of llMessages, which also
            // proves that the container exists.
            App.idleUntil(() -> activity.findViewById(R.id.llMessages) != null
                    && ((ViewGroup) activity.findViewById(R.id.llMessages)).getChildCount() == 2);
            ViewGroup messages = activity.findViewById(R.id.llMessages);
            assertEquals("Inter", text(activity.getWindow().getDecorView(), R.id.team1));
            assertEquals(View.GONE, activity.findViewById(R.id.imwUploadImage).getVisibility());
            LinearLayout in = (LinearLayout) messages.getChildAt(0);
            // Only the horizontal bits of the gravity are compared, so any vertical setting on the
            // bubble does not matter. START marks a message from another user.
            assertEquals(Gravity.START, in.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
            // Nickname, decrypted body and time are joined with spaces, so one compare covers all
            // three.
            assertEquals("anna Forza Inter! 20:15", text(in, R.id.textNickname) + " "
                    + text(in, R.id.text_message_body) + " " + text(in, R.id.text_message_time));
            ImageView image = messages.getChildAt(1).findViewById(R.id.img_message_body);
            assertEquals(View.VISIBLE, image.getVisibility());
            // Picasso hands its result over after a delay on its own thread: the clock must run
            App.idleUntil(() -> {
                // Each try advances the clock by 250 ms, so Picasso's delayed delivery can reach
                // the main thread before the drawable is checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                return image.getDrawable() != null;
            });

            EditText field = activity.findViewById(R.id.edtMessageArea);
            field.setText("Ciao a tutti");
            activity.findViewById(R.id.imwSend).performClick();
            // The sent message comes back through the room's listener as a third child and is
            // expected aligned END, as the user's own message.
            App.idleUntil(() -> messages.getChildCount() == 3);
            LinearLayout out = (LinearLayout) messages.getChildAt(2);
            assertEquals(Gravity.END, out.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
            assertEquals("luca Ciao a tutti", text(out, R.id.textNickname) + " " + text(out, R.id.text_message_body));
            // The input field must be emptied once the message is sent.
            assertEquals("", field.getText().toString());
            List<Object> stored = new ArrayList<>();
            // A one-time read of the whole chat node. Its callback arrives later, hence the wait
            // on the size of the collected list.
            chat.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    snapshot.getChildren().forEach(c -> stored.add(c.getValue()));
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
            App.idleUntil(() -> stored.size() == 3);
            Map<?, ?> sent = (Map<?, ?>) stored.get(2);
            // The stored text must equal a fresh encryption of the typed text, which holds only if
            // encryptBase64 gives the same output for the same input.
            assertEquals(Utility.encryptBase64("Ciao a tutti"), sent.get("text"));
            assertEquals("luca 2697", sent.get("senderId") + " " + sent.get("teamId"));

            // made again by the system in a new process, whose static fields are empty, the room
            // shows its teams
            ReflectionHelpers.setStaticField(FragmentChatRoom.class, "competitor1", null);
            ReflectionHelpers.setStaticField(FragmentChatRoom.class, "competitor2", null);
            SingletonObserver.fifaCode.clear();
            activity.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity again = SingletonObserver.getInstance().mainActivity;
            // Waits for the rebuilt room and for fifaCode to be filled again before checking the
            // team name a second time.
            App.idleUntil(() -> again.findViewById(R.id.team1) != null && !SingletonObserver.fifaCode.isEmpty());
            assertEquals("Inter", text(again.getWindow().getDecorView(), R.id.team1));

            // the user leaves the chat; a message written later reaches no listener of the room
            again.onBackPressed();
            App.idleUntil(() -> again.findViewById(R.id.llMessages) == null);
            chat.push().setValue(message(Utility.encryptBase64("Ancora qui?"), null));
            shadowOf(Looper.getMainLooper()).idle();
            // Empties the chat node so that a later run starts from nothing.
            chat.setValue(null);
        }
    }

    @Test
    public void playerFromLineUpShowsServerValues() throws Exception {
        try (StubServer server = new StubServer(DATA)) {
            MainActivity activity = App.start();
            MatchDetailTest.openDetail(activity, "Juventus");
            // The player is looked up through the PlayerCamel tag on its pitch view, by its id.
            RecyclerView list = openPlayer(activity, "sr:player:9100011");
            List<String> rows = rows(list);
            // Each entry holds the visible texts of one row, each followed by "|". A header row
            // therefore ends in one bar, and a label/value pair shows two. An empty but visible
            // text still adds its bar, which is why the name row starts with one.
            assertEquals(Arrays.asList("Dati personali|", "|Giorgio Ferri|", "Nazionalità|Italia|",
                    "Valore di mercato:|45,00 mln €|", "Valore di mercato aggiornato al:|02-06-2026|",
                    "Valore di mercato più alto:|45,00 mln €|", "Valore di mercato più alto registrato il:|02-06-2026|",
                    "Scadenza contratto:|30-06-2029|", "Numero maglia:|11|", "Data di nascita:|1999-03-14|",
                    "Luogo di nascita:|Bergamo|", "Altezza:|184 cm|", "Peso:|78 kg|", "Sesso:|Uomo|",
                    "Piede preferito:|destro|", "Titoli vinti|", "Campione d'Italia|[2]|",
                    "Social media|", "https://www.instagram.com/giorgio.ferri/||", "Ruoli|",
                    "Squadra:|Inter|Numero maglia:|11|Ruolo:|player|Attualmente attivo:|Si|Inizio:|01/07/2024|Fine:||",
                    "Squadra:|Atalanta|Numero maglia:|9|Ruolo:|player|Attualmente attivo:|No|Inizio:|01/07/2019|Fine:|30/06/2024|",
                    "Squadra:|Padova|Numero maglia:|-|Ruolo:|player|Attualmente attivo:|No|Inizio:|01/07/2018|Fine:|30/06/2019|"),
                    rows);
            // Position 18 is the row holding the social link in the list above. Its icon must have
            // been created from the social_instagram drawable resource, which Robolectric records.
            ImageView social = list.findViewHolderForAdapterPosition(18).itemView.findViewById(R.id.img);
            assertEquals(R.drawable.social_instagram, shadowOf(social.getDrawable()).getCreatedFromResId());
            // the holder of a row without icon, recycled for the social row while scrolling, shows it
            RecyclerView.ViewHolder plain = list.findViewHolderForAdapterPosition(3);
            ((PlayerAdapter) list.getAdapter()).onBindViewHolder(plain, 18);
            assertEquals(View.VISIBLE, plain.itemView.findViewById(R.id.img).getVisibility());

            // a nationality beyond the first few codes has its flag too
            activity.onBackPressed();
            // Back returns to the detail, so openPlayer can tap a second player. Index 2 is the
            // nationality row.
            assertEquals("Nazionalità|Brasile|", rows(openPlayer(activity, "sr:player:9200009")).get(2));
        }
    }

    /** Taps the player on the Formazioni tab's pitch and returns the player screen's list. */
    private static RecyclerView openPlayer(MainActivity activity, String id) {
        // The tab must exist before it can be clicked; the player views appear only after the
        // tab's content has loaded.
        App.idleUntil(() -> activity.findViewById(R.id.txtFormazioni) != null);
        activity.findViewById(R.id.txtFormazioni).performClick();
        View[] player = new View[1];
        // One-element arrays carry the found view out of the lambda, which may only capture
        // effectively final locals.
        App.idleUntil(() -> (player[0] = find(activity.getWindow().getDecorView(), v -> v.getTag() instanceof PlayerCamel
                && id.equals(((PlayerCamel) v.getTag()).getId()))) != null);
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at (5,5) is dispatched, with the same down time and event time, so
        // the test relies on the player view acting on the down event alone.
        player[0].dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        RecyclerView[] list = new RecyclerView[1];
        // The player screen is recognised as the RecyclerView whose adapter is a PlayerAdapter.
        App.idleUntil(() -> (list[0] = (RecyclerView) find(activity.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof PlayerAdapter)) != null);
        return list[0];
    }

    /** The visible texts of each row, every row laid out at once. */
    private static List<String> rows(RecyclerView list) {
        // Laying the list out at 1080×20000 px lets every row fit at once.
        // findViewHolderForAdapterPosition then returns a holder for each position instead of null
        // for rows off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder b = new StringBuilder();
            // find is used only for its walk: the predicate always returns false, so it visits
            // every view and collects the visible texts in tree order.
            find(list.findViewHolderForAdapterPosition(i).itemView, v -> {
                if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append(((TextView) v).getText()).append('|');
                return false;
            });
            rows.add(b.toString());
        }
        return rows;
    }

    /** WidgetsSDK.init holds for the whole process and nothing else calls it: both states in one test. */
    @Test
    public void widgetViewShowsMessageBeforeInitThenLoadsWidgetPage() throws Exception {
        // Built on the application context before init. The matchId 61301159, the "it" language
        // and the "dark" theme are looked for later in the page and the script.
        CustomWidgetView view = new CustomWidgetView.Builder().setWidgetName("match.lmtPlus")
                .setWidgetProperties(new JSONObject().put("matchId", 61301159)).setLanguage("it").setTheme(() -> "dark")
                .build(RuntimeEnvironment.getApplication());
        TextView message = (TextView) find(view, v -> v instanceof TextView);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Widget non inizializzati", message.getText().toString());

        WidgetsSDK.init("https://widgets.sir.sportradar.com/", "sr-client");
        // Makes the view load its page now that init has run; the view made earlier had only shown
        // the message.
        view.notifyDataChanged();
        ShadowWebView web = shadowOf(view);
        ShadowWebView.LoadDataWithBaseURL page = web.getLastLoadDataWithBaseURL();
        assertEquals("https://widgets.sir.sportradar.com/", page.baseUrl);
        assertTrue(page.data, page.data.contains("\"https://widgets.sir.sportradar.com/sr-client/widgetloader\",\"SIR\", {\n"
                + "        language: 'it',\n        theme: 'dark'\n"));
        // the page has loaded: what WebView then tells its client
        web.getWebViewClient().onPageFinished(view, page.baseUrl);
        // The script is the last URL loaded, and the selector is the text between its first pair
        // of single quotes.
        String script = web.getLastLoadedUrl(), selector = script.split("'")[1];
        assertTrue(script, script.startsWith("javascript:SIR.addWidget('") && script.endsWith("', 'match.lmtPlus', {\"matchId\":61301159});"));
        // the page's body holds the element that the selector (a class) finds, for the widget to go into
        assertTrue(selector, selector.startsWith("."));
        // Only the part from "<body" on is searched, so the class must sit on an element in the
        // body, not just appear in the head's styles or scripts.
        assertTrue(page.data, page.data.substring(page.data.indexOf("<body")).contains("class=\"" + selector.substring(1) + "\""));
        assertEquals(View.GONE, message.getVisibility());

        // built without properties, the widget gets an empty object and a script that stays valid
        CustomWidgetView bare = new CustomWidgetView.Builder().setWidgetName("match.lmtPlus").build(RuntimeEnvironment.getApplication());
        ShadowWebView bareWeb = shadowOf(bare);
        // With no properties, the options object in the page starts directly with onItemClick, and
        // the addWidget script ends with an empty object.
        assertTrue(bareWeb.getLastLoadDataWithBaseURL().data.contains(", {\"onItemClick\": function("));
        bareWeb.getWebViewClient().onPageFinished(bare, page.baseUrl);
        assertTrue(bareWeb.getLastLoadedUrl().endsWith("', 'match.lmtPlus', {});"));
        // a style's quotes stay text in the script that sets it
        bare.updateStyle(".sr-widget { font-family: \"Roboto\"; }");
        // The inner double quotes must come out backslash-escaped inside the double-quoted
        // innerHTML string, or the script would end early.
        assertTrue(bareWeb.getLastLoadedUrl().contains(".innerHTML=\".sr-widget { font-family: \\\"Roboto\\\"; }\";"));
    }

    /**
     * Builds a chat entry in the stored shape. Sender, team id 2687 and time 20:15 are fixed, and
     * either text or photo is set while the other stays null. The team id differs from the
     * favourite's 2697 used for sent messages.
     */
    private static Map<String, Object> message(String text, String photo) {
        Map<String, Object> m = new HashMap<>();
        m.put("senderId", "anna");
        m.put("text", text);
        m.put("photoURL", photo);
        m.put("teamId", "2687");
        m.put("time", "20:15");
        return m;
    }
}
