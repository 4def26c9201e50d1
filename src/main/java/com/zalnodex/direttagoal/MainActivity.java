/*
 * Runs the app's main screen and loads the day's football schedule into static lists that other
 * screens read. After an anonymous Firebase sign-in it reads the top and second tournament id
 * lists from the Realtime Database, then requests the schedule through Retrofit in three chained
 * calls, TOP, SECOND and OTHER, turning each tournament into a Tournament and its matches into
 * EventStreamElement rows. Each row is filed into pairs of a tournament list and a map keyed by
 * tournament id: all, live, favourites, ended, filtered and another date. When today's chain ends,
 * seven Socket.IO connections push status changes and match events, which the listeners merge into
 * every map and redraw through the shared SingletonObserver. observeSeason separately reads one
 * season's matchdays from the database.
 */
package com.zalnodex.direttagoal;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnodex.direttagoal.dtos.NumMatchDTO;
import com.zalnodex.direttagoal.dtos.Other.EventStreamElement;
import com.zalnodex.direttagoal.dtos.Other.FlagDirettagoal;
import com.zalnodex.direttagoal.dtos.Other.LastGoal;
import com.zalnodex.direttagoal.dtos.SocketIO.LastEventsDetailDTO;
import com.zalnodex.direttagoal.dtos.dailyV4.Season;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.fast.ResultFast;
import com.zalnodex.direttagoal.dtos.fast.TournamentFast;
import com.zalnodex.direttagoal.dtos.liveresult.Category;
import com.zalnodex.direttagoal.dtos.liveresult.Clock;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.dtos.responses.DailyFastV2ListResponseDTO;
import com.zalnodex.direttagoal.dtos.responses.TournamentFastCamel;
import com.zalnodex.direttagoal.dtos.tournaments.FifaCodeDTO;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;
import com.zalnodex.direttagoal.services.Networking;
import com.zalnodex.direttagoal.ui.chat.UserDTO;
import com.zalnodex.direttagoal.ui.listaPartite.MatchFooterModel;
import com.zalnodex.direttagoal.ui.listaPartite.MatchHeaderModel;
import com.zalnodex.direttagoal.ui.listaPartite.MatchModel;
import com.zalnodex.direttagoal.ui.listaPartite.PartiteFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Most state is static, so every instance of the activity shares it and it outlives any one of
 * them. The tornei and partite fields come in pairs: a tournament in a tornei list keeps its
 * matches under its id in the partite map with the same suffix.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate from the stored preference and false until then.
     */
    public static Boolean isDarkMode = false;
    /**
     * Legge i valori dalla preferenza del formato dell quote
     */
    public static String formatoQuote = null;
    /**
     * Goals already announced, each kept with its match and the score it produced;
     * aggiungiLastGoal checks it by event id before adding.
     */
    public static ArrayList<LastGoal> lastGoalsList = new ArrayList<>();
    /**
     * Set only when the anonymous sign-in succeeds, so it stays null before that callback runs or
     * after a failure.
     */
    public static FirebaseUser user;
    private static final String TAG = MainActivity.class.getName();
    public static HashMap<String, FlagDirettagoal> flags = new HashMap<>();

    /**
     * Assigned in onCreate; showBottomNav and hideBottomNav read it, so they need onCreate to have
     * run first.
     */
    static BottomNavigationView bottomNavigationView;
    public static Integer idSquadraUtente;
    public static String nomeSquadraUtente;
    /**
     * All of today's tournaments in arrival order. readFromCurrentFast assigns a new list when a
     * TOP load of today starts, so code still holding the old reference keeps the old data.
     */
    public static ArrayList<Tournament> torneiTutte = new ArrayList<>();
    /**
     * Tournaments with at least one live match; gestisciEventoMatch removes a tournament when its
     * last live match stops being live.
     */
    public static ArrayList<Tournament> torneiLive = new ArrayList<>();
    public static ArrayList<Tournament> torneiPreferite = new ArrayList<>();
    public static ArrayList<Tournament> torneiTerminate = new ArrayList<>();
    /**
     * Tournaments of the date in altraData, reset like torneiTutte when a TOP load for another
     * date starts.
     */
    public static ArrayList<Tournament> torneiAltraData = new ArrayList<>();
    /**
     * Tournaments that have a match whose team name contains filtro.
     */
    public static ArrayList<Tournament> torneiFiltrate = new ArrayList<>();
    /**
     * Today's matches keyed by tournament id. readFromCurrentFast stores each tournament's list
     * under its id, and the socket listeners change the stored rows in place.
     */
    public static HashMap<String, List<EventStreamElement>> partiteTutte = new HashMap<>();
    public static HashMap<String, List<EventStreamElement>> partiteLive = new HashMap<>();
    /** The live sockets of the last load of today, whichever activity opened them. */
    private static final List<Socket> sockets = new ArrayList<>();
    public static HashMap<String, List<EventStreamElement>> partitePreferite = new HashMap<>();
    public static HashMap<String, List<EventStreamElement>> partiteTerminate = new HashMap<>();
    public static HashMap<String, List<EventStreamElement>> partiteAltraData = new HashMap<>();
    public static HashMap<String, List<EventStreamElement>> partiteFiltrate = new HashMap<>();
    public static HashMap<String, NumMatchDTO> numMatchForDay = new HashMap<>();
    /**
     * Decides the filing mode: null, empty or up to six characters keeps today's mode; exactly ten
     * characters makes gestisciEventoMatch file matches under partiteAltraData. Lengths of seven
     * to nine characters fall through to today's branch of gestisciEventoMatch.
     */
    public static String altraData = "";
    /**
     * A filter of three or more characters puts the matches it matches into partiteFiltrate;
     * shorter values filter nothing.
     */
    static String filtro = "";
    public static String nickname = null;
    public static String password = null;
    public static Competitor competitor = null;


    /**
     * Their toString names are the path values sent to the schedule service and the cases the
     * response switch reads, which moves the chain from TOP to SECOND to OTHER.
     */
    public enum TYPE_TOURNAMENT {TOP, SECOND, OTHER}

    // FIREBASE ANALYTICS
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Built on the first call to readFromCurrentFast and reused by every later call and instance.
     */
    private static Retrofit retrofit = null;
    // FIREBASE AUTH
    private FirebaseAuth mAuth;
    SingletonObserver singletonObserver = SingletonObserver.getInstance();
    static SingletonObserver singletonObserverStatic = SingletonObserver.getInstance();
    long start = System.currentTimeMillis();
    Date startDate = new Date();

    /**
     * The anonymous sign-in starts before the layout is set, but its listener runs on the main
     * thread only after onCreate returns, so none of the static lists are filled yet when this
     * method ends.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // ENABLE AUTO INIT
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // ANONYMOUS AUTHENTICATION TO FIREBASE
        firebaseAnonymousLogin();
        setContentView(R.layout.activity_main);

        /**
         * Lettura delle dimensioni dello schermo del dispositivo
         */
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The screen size in pixels is stored on the shared observer together with this activity,
        // for code outside the activity to read.
        int screenX = size.x;
        int screenY = size.y;

        SingletonObserver observer = SingletonObserver.getInstance();
        observer.mainActivity = this;
        observer.screenX = screenX;
        observer.screenY = screenY;

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard)
                .build();

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        bottomNavigationView = findViewById(R.id.nav_view);

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);


        getSupportActionBar().hide();

        /**
         * Lettura delle informazioni dalla preferenza DARK MODE
         */
        isDarkMode = Utility.valueIsInPreferences("isDakMode");
        // A missing preference becomes "EU" and that default is written back, so later reads find
        // it stored.
        formatoQuote = Utility.valueStringIsInPreferences("formatoQuote");
        if (formatoQuote == null) {
            formatoQuote = "EU";
            Utility.setStringPreferences("formatoQuote", "EU");
        }
        // competitor, nickname and password are read again from Utility every time the activity is
        // created, replacing the static values.
        competitor = Utility.getMyCompetitor();

        nickname = Utility.getNickname();
        password = Utility.getPassword();
    }

    /**
     * Mostra la barra di navigazione inferiore
     */
    public static void showBottomNav() {
        // Needs onCreate to have run, since bottomNavigationView is only assigned there.
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Nasconde la barra di navigazione inferiore
     */
    public static void hideBottomNav() {
        // Same precondition as showBottomNav; GONE also frees the space the bar took.
        bottomNavigationView.setVisibility(View.GONE);
    }


    /**
     * Builds a chat user whose sub is the stored nickname and whose first and last names are fixed
     * values; with no nickname stored the sub is null.
     */
    public static UserDTO getUserDTO() {
        UserDTO userDTO = new UserDTO();
        userDTO.setSub(MainActivity.nickname);
        userDTO.setLastname("ROSSI");
        userDTO.setName("MARIO");
        return userDTO;
    }

    /**
     * Utilizzo di retrofit per richiedere tutti i palinsesti delle partite di oggi.
     * La chiamata retrofit va fatta a tre 3 path distinti TOP,SECOND e OTHER.
     * Alla radice di un palinsesto ci sono sempre i tornei.
     */

    public void readFromCurrentFast(String currentEnv, String date) {


        // Only the TOP call of a chain starts the progress indicator and resets the lists for the
        // requested date, so the SECOND and OTHER responses add to what TOP loaded. A date equal
        // to today resets the today lists; any other date resets the other-date lists.
        if (currentEnv.equalsIgnoreCase(TYPE_TOURNAMENT.TOP.toString())) {
            singletonObserver.refreshProgressStart();
            if (date.equalsIgnoreCase(Utility.currentDate())) {
                torneiTutte = new ArrayList<>();
                partiteTutte = new HashMap<>();
            } else {
                torneiAltraData = new ArrayList<>();
                partiteAltraData = new HashMap<>();
            }

        }

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.scores.example:9101/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        Networking apiService = retrofit.create(Networking.class);

        Call<DailyFastV2ListResponseDTO> call = null;

        // Today uses the dailyFast endpoint with only the tier; another date sends the date as
        // well.
        if (date.equalsIgnoreCase(Utility.currentDate())) {
            call = apiService.dailyFast(currentEnv);
        } else {
            call = apiService.dailyOtherFast(date, currentEnv);
        }

        // Retrofit on Android delivers this callback on the main thread, so the static lists are
        // changed on the same thread as the socket listeners, which post their work with
        // runOnUiThread.
        call.enqueue(new Callback<DailyFastV2ListResponseDTO>() {
            @Override
            public void onResponse(Call<DailyFastV2ListResponseDTO> call, Response<DailyFastV2ListResponseDTO> response) {
                // An error status has no body: it ends the chain as a failure does.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Log.w(TAG, "Numero di tornei: " + response.body().getResult().size() + " per " + currentEnv);

                // Each tournament in the response is copied into a Tournament, its matches are
                // built and filed by transformaPartite, and then the whole match list is stored
                // under the tournament id.
                for (TournamentFastCamel tournamentFastCamel : response.body().getResult()) {

                    TournamentFast tournamentFast = new TournamentFast(tournamentFastCamel);
                    // Tournaments without an id are skipped, since the id keys every map.
                    if (tournamentFast.getId() == null) continue;
                    // Season and category are copied into the schedule's own types before being
                    // set on the Tournament.
                    Season season = new Season(tournamentFast.getSeason().getId(), tournamentFast.getSeason().getName());
                    Category category = new Category(tournamentFast.getCategoryFast().getId(), tournamentFast.getCategoryFast().getName(), tournamentFast.getCategoryFast().getCountryCode());
                    Tournament tournament = new Tournament();
                    tournament.setSeason(season);
                    tournament.setCategory(category);
                    tournament.setId(tournamentFast.getId());
                    tournament.setNumMatch(tournamentFast.getNumMatch());
                    tournament.setName(tournamentFast.getName());
                    // transformaPartite files each match through gestisciEventoMatch, which can
                    // already add this tournament to torneiTutte or torneiAltraData; the id checks
                    // below keep it from being listed twice.
                    List<EventStreamElement> partite = transformaPartite(tournamentFast, tournament, currentEnv);


                    // Today's results go to torneiTutte and partiteTutte, another date's to
                    // torneiAltraData and partiteAltraData. put replaces any list
                    // gestisciEventoMatch built under the same id with the full list from
                    // transformaPartite, which also holds matches gestisciEventoMatch did not
                    // file, such as those not scheduled for the date.
                    if (date.equalsIgnoreCase(Utility.currentDate())) {
                        boolean trovato = false;
                        // Tournament ids are compared ignoring case, as in every other lookup of
                        // this class.
                        for (Tournament tor : torneiTutte) {
                            if (tor.getId().equalsIgnoreCase(tournament.getId())) {
                                trovato = true;
                                break;
                            }
                        }
                        if (!trovato) {
                            torneiTutte.add(tournament);
                        }
                        partiteTutte.put(tournament.getId(), partite);
                    } else {
                        boolean trovato = false;
                        for (Tournament tor : torneiAltraData) {
                            if (tor.getId().equalsIgnoreCase(tournament.getId())) {
                                trovato = true;
                                break;
                            }
                        }
                        if (!trovato) {
                            torneiAltraData.add(tournament);
                        }
                        partiteAltraData.put(tournament.getId(), partite);

                    }
                }
                Log.d(TAG, "Numero di partite di oggi caricate:" + 0 + " PATH=" + currentEnv);

                SingletonObserver singletonObserver = SingletonObserver.getInstance();
                // Observers reload after every tier, so the lists appear tier by tier instead of
                // only when the chain ends.
                singletonObserver.reloadToday();

                // The switch chains the tiers: the TOP response stops the progress indicator and
                // requests SECOND, the SECOND response requests OTHER, and the OTHER response, the
                // default case, ends the chain. A response with no body ends the chain at that
                // tier.
                switch (currentEnv) {
                    case "TOP":
                        Log.e(TAG, "refreshProgressStop on TOP");
                        singletonObserver.refreshProgressStop();
                        readFromCurrentFast(MainActivity.TYPE_TOURNAMENT.SECOND.toString(), date);
                        break;
                    case "SECOND":
                        Log.e(TAG, "refreshProgressStop on SECOND");
                        readFromCurrentFast(MainActivity.TYPE_TOURNAMENT.OTHER.toString(), date);
                        singletonObserver.refreshProgressStop();
                        break;
                    default:
                        // dopo aver recuperato 'altri TOR' faccio partire il SOCKET
                        caricaFifaCode();

                        // Sockets are opened only when the chain was for today; for another date
                        // the observers are told to reload that date's view instead.
                        if (date.equalsIgnoreCase(Utility.currentDate())) {
                            singletonObserver.reloadToday();
                            // Each socket path ends with the date of the moment it is opened, so
                            // these sockets keep following that day. Every message they deliver is
                            // an object keyed by sport event id. The sockets of an earlier load
                            // are closed first.
                            for (Socket socket : sockets) socket.disconnect();
                            sockets.clear();
                            // If any URI cannot be parsed, IO.socket throws before any connect
                            // call, so no socket of this load is opened and the list stays empty.
                            try {
                                Socket mSocketDailyWeb = IO.socket("https://socket.scores.example/dailyWeb/" + Utility.currentDate());
                                Socket mSocketyellow_card = IO.socket("https://socket.scores.example/events/yellow_card/" + Utility.currentDate());
                                Socket mSocketred_card = IO.socket("https://socket.scores.example/events/red_card/" + Utility.currentDate());
                                Socket mSocketyellow_red_card = IO.socket("https://socket.scores.example/events/yellow_red_card/" + Utility.currentDate());
                                Socket mSocketpossible_goal = IO.socket("https://socket.scores.example/events/possible_goal/" + Utility.currentDate());
                                Socket mSocketscore_change = IO.socket("https://socket.scores.example/events/score_change/" + Utility.currentDate());
                                Socket mSocketvideo_assistant_referee = IO.socket("https://socket.scores.example/events/video_assistant_referee/" + Utility.currentDate());
                                mSocketDailyWeb.connect();
                                mSocketyellow_card.connect();
                                mSocketred_card.connect();
                                mSocketyellow_red_card.connect();
                                mSocketpossible_goal.connect();
                                mSocketscore_change.connect();
                                mSocketvideo_assistant_referee.connect();
                                sockets.addAll(Arrays.asList(mSocketDailyWeb, mSocketyellow_card, mSocketred_card, mSocketyellow_red_card,
                                        mSocketpossible_goal, mSocketscore_change, mSocketvideo_assistant_referee));
                                // ONLISTEN
                                mSocketDailyWeb.on("dailyWebUpdates", onNewMessageWebUpdates);
                                mSocketyellow_card.on("yellowCardUpdates", onNewMessageAll);
                                mSocketred_card.on("redCardUpdates", onNewMessageAll);
                                mSocketyellow_red_card.on("yellowRedCardUpdates", onNewMessageAll);
                                mSocketpossible_goal.on("possibleGoalUpdates", onNewMessageLast);
                                mSocketscore_change.on("scoreChangeUpdates", onNewMessageLast);
                                mSocketvideo_assistant_referee.on("videoAssistantFefereeUpdates", onNewMessageLast);

                            } catch (URISyntaxException e) {
                            }
                        } else {
                            singletonObserver.reloadOtherData();
                        }
                }
            }

            @Override
            public void onFailure(Call<DailyFastV2ListResponseDTO> call, Throwable t) {

                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Each message maps sport event ids to objects whose sportEventStatus field holds a JSON
     * string; it replaces that match's status in all six maps and redraws its row. The work is
     * posted to the UI thread because the Socket.IO client calls listeners on its own thread and
     * the adapter must be changed from the main thread.
     */
    private Emitter.Listener onNewMessageWebUpdates = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    JSONObject data = (JSONObject) args[0];
                    Log.d(MainActivity.class.toString(), "EMIT::onNewMessageWebUpdates::" + data.toString());

                    // A parse error in one entry ends the loop, so the entries after it in the
                    // same message are skipped.
                    try {

                        Iterator<String> iter = data.keys();

                        while (iter.hasNext()) {
                            String sportEvent = iter.next();
                            JSONObject nextObject = data.getJSONObject(sportEvent);

                            // getString needs the field to be present; a missing sportEventStatus
                            // throws and stops the loop.
                            SportEventStatus sportEventStatus = new Gson().fromJson(
                                    nextObject.getString("sportEventStatus"), SportEventStatus.class);
                            // The message carries no tournament id, so aggiornaSportEventStatus
                            // searches every tournament of each map.
                            aggiornaSportEventStatus(partiteTutte, sportEvent, sportEventStatus);
                            aggiornaSportEventStatus(partiteAltraData, sportEvent, sportEventStatus);
                            aggiornaSportEventStatus(partiteFiltrate, sportEvent, sportEventStatus);
                            aggiornaSportEventStatus(partiteLive, sportEvent, sportEventStatus);
                            aggiornaSportEventStatus(partitePreferite, sportEvent, sportEventStatus);
                            aggiornaSportEventStatus(partiteTerminate, sportEvent, sportEventStatus);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    };

    /**
     * Each entry is parsed into home and away maps of events; every event is added to its match in
     * all six maps, found under the tournament id the event itself carries.
     */
    private Emitter.Listener onNewMessageAll = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    try {
                        Iterator<String> iter = data.keys();
                        while (iter.hasNext()) {
                            String sportEvent = iter.next();
                            JSONObject nextObject = data.getJSONObject(sportEvent);
                            LastEventsDetailDTO lastEventsDetailDTO = new Gson().fromJson(nextObject.toString(), LastEventsDetailDTO.class);
                            Log.d("", lastEventsDetailDTO.toString());
                            // An absent or empty side is skipped, so a message with events for
                            // only one team still applies them.
                            if (lastEventsDetailDTO.getAway() != null && lastEventsDetailDTO.getAway().size() > 0) {
                                for (String chiave : lastEventsDetailDTO.getAway().keySet()) {
                                    Event event = lastEventsDetailDTO.getAway().get(chiave);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partiteTutte);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partiteLive);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partitePreferite);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partiteTerminate);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partiteAltraData);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partiteFiltrate);
                                }
                            }

                            if (lastEventsDetailDTO.getHome() != null && lastEventsDetailDTO.getHome().size() > 0) {
                                for (String chiave : lastEventsDetailDTO.getHome().keySet()) {
                                    Event event = lastEventsDetailDTO.getHome().get(chiave);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partiteTutte);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partiteLive);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partitePreferite);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partiteTerminate);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partiteAltraData);
                                    addEventToMatch(event.getTournamentId(), sportEvent, event, partiteFiltrate);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Each entry holds a home and an away object, each with a last event, as in
     * {"home":{"last":{...}},"away":{"last":{...}}}; both events are filed into every map and
     * passed to aggiungiLastGoal.
     */
    private Emitter.Listener onNewMessageLast = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    try {

                        Iterator<String> iter = data.keys();

                        while (iter.hasNext()) {
                            String sportEvent = iter.next();
                            JSONObject nextObject = data.getJSONObject(sportEvent);
                            // getJSONObject throws when home, away or last is absent; the empty
                            // catch below then drops the rest of the message without a log.
                            JSONObject eventHome = nextObject.getJSONObject("home");
                            JSONObject eventAway = nextObject.getJSONObject("away");

                            Event lastHome = new Gson().fromJson(eventHome.getJSONObject("last").toString(), Event.class);
                            Event lastAway = new Gson().fromJson(eventAway.getJSONObject("last").toString(), Event.class);

                            if (lastHome != null) {
                                Log.d("lastHome", lastHome.toString());
                                addEventToMatch(lastHome.getTournamentId(), sportEvent, lastHome, partiteTutte);
                                addEventToMatch(lastHome.getTournamentId(), sportEvent, lastHome, partiteLive);
                                addEventToMatch(lastHome.getTournamentId(), sportEvent, lastHome, partitePreferite);
                                addEventToMatch(lastHome.getTournamentId(), sportEvent, lastHome, partiteTerminate);
                                addEventToMatch(lastHome.getTournamentId(), sportEvent, lastHome, partiteAltraData);
                                addEventToMatch(lastHome.getTournamentId(), sportEvent, lastHome, partiteFiltrate);
                                // aggiungiLastGoal runs after the event is filed, so the match's
                                // event stream already holds it.
                                aggiungiLastGoal(sportEvent, lastHome);

                            }

                            if (lastAway != null) {
                                Log.d("lastAway", lastAway.toString());
                                addEventToMatch(lastAway.getTournamentId(), sportEvent, lastAway, partiteTutte);
                                addEventToMatch(lastAway.getTournamentId(), sportEvent, lastAway, partiteLive);
                                addEventToMatch(lastAway.getTournamentId(), sportEvent, lastAway, partitePreferite);
                                addEventToMatch(lastAway.getTournamentId(), sportEvent, lastAway, partiteTerminate);
                                addEventToMatch(lastAway.getTournamentId(), sportEvent, lastAway, partiteAltraData);
                                addEventToMatch(lastAway.getTournamentId(), sportEvent, lastAway, partiteFiltrate);
                                aggiungiLastGoal(sportEvent, lastAway);
                            }


                        }

                    } catch (Exception e) {

                    }

                    Log.d(MainActivity.class.toString(), "EMIT::onNewMessageRed::" + data.toString());


                }
            });
        }
    };

    /**
     * A score_change not listed yet becomes a LastGoal of today's match, with the score the event
     * carries, and the observers are told. The message repeats the other side's last goal, which
     * is already listed.
     */
    private void aggiungiLastGoal(String sportEventId, Event event) {
        // Cards, possible goals and referee reviews arrive on the same listener and return here.
        if (!"score_change".equalsIgnoreCase(event.getType())) return;
        for (LastGoal lastGoal : lastGoalsList) {
            if (lastGoal.getEvent().getId() == event.getId()) return;
        }
        // Only today's matches are searched; an event for a match missing from partiteTutte adds
        // nothing and notifies no one.
        for (List<EventStreamElement> partite : partiteTutte.values()) {
            for (EventStreamElement partita : partite) {
                if (!partita.getSportEvent().getId().equalsIgnoreCase(sportEventId)) continue;
                // The status is built as live with the scores the event carries, so the notice
                // shows the score right after that goal, not the match's later one; the search
                // stops at the first match with the id.
                lastGoalsList.add(new LastGoal(partita.getSportEvent(),
                        new SportEventStatus("live", null, event.getHomeScore(), event.getAwayScore(), null), event));
                singletonObserver.lastGoal();
                return;
            }
        }
    }

    /**
     * Fills the shared FIFA code map from Utility.readFromFIFACode only while the map is empty, so
     * later calls just send a reload. Observers are reloaded before the check and, after a first
     * fill, once more.
     */
    public static void caricaFifaCode() {
        SingletonObserver singletonObserver = SingletonObserver.getInstance();
        singletonObserver.reloadToday();
        if (SingletonObserver.fifaCode.size() == 0) {
            String json = Utility.readFromFIFACode();
            FifaCodeDTO fifaCodeDTOS[] = new Gson().fromJson(json, FifaCodeDTO[].class);
            // Entries are keyed by code; a later entry with the same code replaces the earlier
            // one.
            for (FifaCodeDTO fifaCodeDTO : fifaCodeDTOS) {
                SingletonObserver.fifaCode.put(fifaCodeDTO.getCode(), fifaCodeDTO);
            }
            singletonObserver.reloadToday();
        }
    }

    /**
     * Trasforma tutte le <I>partite</I> presenti nel <I>tournament</I> sotto forma
     * di <I>EventStreamElement</I> nel formato della palinsesto giornaliero
     */
    private List<EventStreamElement> transformaPartite(TournamentFast tournamentFast, Tournament tournament, String name) {
        // An absent or empty match map gives an empty list, which readFromCurrentFast still stores
        // under the tournament id.
        List<EventStreamElement> lista = new ArrayList<>();

        if (tournamentFast.getPartite() == null || tournamentFast.getPartite().size() <= 0)
            return lista;

        for (ResultFast result : tournamentFast.getPartite().values()) {
            EventStreamElement el = new EventStreamElement();
            // Results without a sport event are skipped.
            if (result.getSportEvent() == null) continue;

            // The first two competitors are read by index, so each result needs at least two; the
            // size check below then keeps only matches with exactly two.
            Log.e(TAG, "Squadra 1=" + result.getSportEvent().getCompetitors().get(0).getName());
            List<Competitor> comp = new ArrayList<>();
            // Competitors are copied into new objects carrying only id, name and abbreviation.
            Competitor c1 = new Competitor(result.getSportEvent().getCompetitors().get(0).getId(),
                    result.getSportEvent().getCompetitors().get(0).getName(), result.getSportEvent().getCompetitors().get(0).getAbbreviation());

            Competitor c2 = new Competitor(result.getSportEvent().getCompetitors().get(1).getId(),
                    result.getSportEvent().getCompetitors().get(1).getName(), result.getSportEvent().getCompetitors().get(1).getAbbreviation());
            comp.add(c1);
            comp.add(c2);
            SportEvent sportEvent = new SportEvent(result.getSportEvent().getId(), result.getSportEvent().getScheduled(), comp);
            // Every match points to the same Tournament object built in readFromCurrentFast, so
            // gestisciEventoMatch and managePartita register that object, and a season set on it
            // applies to all its matches.
            sportEvent.setTournament(tournament);
            sportEvent.setSeason(new Season(tournamentFast.getSeason().getId(),tournamentFast.getSeason().getName()));
            SportEventStatus sportEventStatus = null;
            Clock clock = null;
            // Without a status in the result the row gets a null status, which gestisciEventoMatch
            // treats as not started: never live and never ended.
            if (result.getSportEventStatus() != null) {
                if (result.getSportEventStatus().getClock() != null) {
                    clock = new Clock(result.getSportEventStatus().getClock().getMatchTime());
                }
                sportEventStatus = new SportEventStatus(result.getSportEventStatus().getStatus(), result.getSportEventStatus().getMatchStatus(), result.getSportEventStatus().getHomeScore(),
                        result.getSportEventStatus().getAwayScore(), clock);
            }
            // The prefix records which tier, TOP, SECOND or OTHER, the match came from.
            sportEvent.setPrefix(name);

            el.setSportEvent(sportEvent);
            el.setSportEventStatus(sportEventStatus);
            if (el.getSportEvent() != null && el.getSportEvent().getCompetitors() != null && el.getSportEvent().getCompetitors().size() == 2) {
                // For example, an empty altraData gives true and today's filing, while a
                // ten-character altraData gives false and the other-date branch of
                // gestisciEventoMatch.
                Boolean trovatoData = (altraData == null || altraData.length() <= 6);
                gestisciEventoMatch(el, trovatoData);
                // The event stream is set after filing; stored rows that are this same object get
                // it as well.
                el.setEventstream(result.getEventstream());
                lista.add(el);
            }
        }
        return lista;

    }


    /**
     * Legge da Firebase->Realtime_Database i tornei di tippo TOP subscriber
     */
    private void startFirebaseOperations() {

        // Starts the tournament-list reads, whose callbacks lead on to the schedule load, and
        // meanwhile subscribes to the push topic unless Utility reports it already subscribed; the
        // subscription result is only logged.
        readTopTournament(true);
        if (!Utility.sottoscrittaAlTopicPrincipale()) {
            FirebaseMessaging.getInstance().subscribeToTopic("direttagoal_Android")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            String msg = "Sottoscrizione al topic:" + "direttagoal_Android" + " avvenuta con successo!";
                            if (!task.isSuccessful()) {
                                msg = "Errore durante la sottoscrizione al topic:" + "direttagoal_Android";
                            }
                            Log.d(TAG, msg);
                        }
                    });
        }
    }


    /**
     * Signs in anonymously on every creation. The listener is bound to this activity, so the Tasks
     * library drops it if the activity stops before the result arrives.
     */
    private void firebaseAnonymousLogin() {

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        // SIGN-IN ANONYMOUSLY VIA FIREBASE
        mAuth.signInAnonymously()
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d("MainActivity", "signInAnonymously:success");
                            // Only a successful sign-in starts the database reads and the schedule
                            // load; a failure shows toasts and loads nothing.
                            user = mAuth.getCurrentUser();
                            startFirebaseOperations();

                            Utility.traceEventOnFirebase(getBaseContext(), user.getUid(), "userId", "signInAnonymously");
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w("MainActivity", "signInAnonymously:failure", task.getException());
                            Toast.makeText(MainActivity.this, "", Toast.LENGTH_SHORT).show();
                            Toast.makeText(MainActivity.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Reads one tournament id list once. The top list is read first and its callback reads the
     * second list, whose callback starts the TOP schedule request for today; onCancelled only
     * logs, so a failed read ends the chain there.
     */
    private void readTopTournament(Boolean topTournament) {

        Log.d(TAG, "INIT in readTopTournament");

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = topTournament
                ? database.getReference("topTournment") : database.getReference("secondTournment");

        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each child value's text form loses its braces and its "id=" prefix, so
                    // {id=17} becomes 17; any remaining text that is not a whole number makes the
                    // Integer constructor throw.
                    String value = snapshot.getValue().toString();
                    value = value.replace("{", "").replace("}", "").replace("id=", "");
                    Integer tournamentValue = new Integer(value);

                    Log.d(TAG, "value " + tournamentValue);
                    if (topTournament) {
                        singletonObserver.topTournament.add(tournamentValue);
                    } else {
                        singletonObserver.secondTournament.add(tournamentValue);
                    }

                }
                if (topTournament) {
                    readTopTournament(false);
                }

                if (!topTournament) {
                    readFromCurrentFast(TYPE_TOURNAMENT.TOP.toString(), Utility.currentDate());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.w(TAG, "Failed to read value.", databaseError.toException());

            }
        });
        // Logged right after the listener is registered, before any data has arrived.
        Log.d(TAG, "END in readTopTournament");

    }

    /**
     * Files a socket event under its match. A tournament id missing from the map, or a match id
     * missing from its list, leaves the map unchanged.
     */
    private void addEventToMatch(String tournamentId, String sportEventId, Event event, HashMap<String, List<EventStreamElement>> partiteMap) {
        if (partiteMap.get(tournamentId) == null) return;

        List<EventStreamElement> listaPartite = partiteMap.get(tournamentId);

        for (EventStreamElement elem : listaPartite) {
            if (!elem.getSportEvent().getId().equalsIgnoreCase(sportEventId)) continue;
            // A match loaded without an event stream gets an empty map first.
            if (elem.getEventstream() == null) {
                elem.setEventstream(new HashMap<>());
            }
            // Events are keyed by their id as text, so a resent event replaces the stored one
            // instead of being added twice.
            elem.getEventstream().put("" + event.getId(), event);

            String nomeTorneo = elem.getSportEvent().getTournament().getCategory().getName() + " " + elem.getSportEvent().getTournament().getName();
            // The extra log runs only for the single sport event id written here.
            if (elem.getSportEvent().getId().equalsIgnoreCase("23189521")) {
                Log.e("ARR_EV", "aggiungo evento: " + event.getType() + " a:" +
                        nomeTorneo + " / " + elem.getSportEvent().getCompetitors().get(0).getName() + " vs " + elem.getSportEvent().getCompetitors().get(1).getName());
            }


            // Only the first row with the id is updated and redrawn, then the loop stops.
            aggiornaRecyclerView(elem);
            break;
        }


    }

    /**
     * Replaces the status of the first match with this id across all tournaments of the map and
     * redraws its row; found ends both loops, so a match listed under two tournaments changes only
     * in the first. The new status object replaces the old one whole, clock included.
     */
    private void aggiornaSportEventStatus(HashMap<String, List<EventStreamElement>> partite, String sportEvent, SportEventStatus sportEventStatus) {

        boolean found = false;
        for (String chiave : partite.keySet()) {
            for (EventStreamElement elemento : partite.get(chiave)) {
                if (!elemento.getSportEvent().getId().equalsIgnoreCase(sportEvent)) continue;
                Log.d("", "Trovato match:" + elemento.getSportEvent().getCompetitors().get(0).getName() + " " + elemento.getSportEvent().getCompetitors().get(1).getName());
                elemento.setSportEventStatus(sportEventStatus);
                aggiornaRecyclerView(elemento);
                found = true;
                break;
            }
            if (found) break;
        }

    }


    /**
     * Holds one matchday while observeSeason builds it: date to that date's matches. It is
     * assigned a new map for each matchday.
     */
    HashMap<String, List<EventStreamElement>> giornata = new HashMap<>();
    /**
     * Matchday key to that matchday's map of dates.
     */
    public HashMap<String, HashMap<String, List<EventStreamElement>>> giornate = new HashMap<>();
    /**
     * Key of the matchday that contains today's date; empty until a season read finds one.
     */
    public String currentGiornata = "";

    /**
     * @param seasonId stagione di riferimento
     *                 <p>
     *                 I dati vengono recuperati da:
     *                 <PRE>
     *                 /dailyLeague/seasonID/Giornate/Date/matchSportEvent/match
     *                 </PRE>
     */
    public void observeSeason(String seasonId) {
        // giornate is replaced before the read, so readers see an empty map until the read
        // completes and refreshSeason is sent. currentGiornata is not reset, so it keeps an
        // earlier season's value when the new season has no match today.
        giornate = new HashMap<>();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference("dailyLeague/" + seasonId);
        // A single read, not a live listener, so later database changes need another call;
        // onCancelled does nothing, so no refreshSeason is sent on failure.
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e(TAG, "dailyLeague::Numero di giornate disponibili:" + dataSnapshot.getChildrenCount());
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    giornata = new HashMap<>();
                    String giornataId = snapshot.getKey();

                    Log.e(TAG, "dailyLeague::Giornata:" + giornataId);

                    for (DataSnapshot dateSnapshot : snapshot.getChildren()) {
                        String data = dateSnapshot.getKey();

                        Log.e(TAG, "dailyLeague::Data:" + data);
                        // Date keys are compared with Utility.currentDate as text, so both must
                        // use the same format; if several matchdays hold today, the last one read
                        // wins.
                        if (data.equalsIgnoreCase(Utility.currentDate())) {
                            currentGiornata = giornataId;

                        }

                        List<EventStreamElement> elementes = new ArrayList<>();
                        for (DataSnapshot matchSnapshot : dateSnapshot.getChildren()) {
                            // Each match node is read as a map with a sportEvent and an optional
                            // sportEventStatus, both converted through parseHashMapToObject.
                            HashMap<String, Object> matchMap = (HashMap<String, Object>) matchSnapshot.getValue();

                            SportEvent sportEvent = parseHashMapToObject((HashMap<String, Object>) matchMap.get("sportEvent"), SportEvent.class);
                            EventStreamElement eventStreamElement = new EventStreamElement();


                            eventStreamElement.setSportEvent(sportEvent);

                            if (matchMap.get("sportEventStatus") != null) {
                                SportEventStatus sportEventStatus = parseHashMapToObject((HashMap<String, Object>) matchMap.get("sportEventStatus"), SportEventStatus.class);
                                eventStreamElement.setSportEventStatus(sportEventStatus);
                            }

                            elementes.add(eventStreamElement);
                        }

                        // Each date's matches are sorted with Utility.SortByTime before being
                        // stored.
                        Collections.sort(elementes, new Utility.SortByTime());
                        giornata.put(data, elementes);


                    }

                    giornate.put(giornataId, giornata);


                }
                Log.e(TAG, "dailyLeague::Fine di lettura di tutte le giornate disponibili...");
                singletonObserverStatic.refreshSeason();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


    }

    /**
     * Converts a Firebase map into a typed object by writing it to JSON and parsing it back with
     * Gson, so the map's keys must match the target class's field names.
     */
    static <T> T parseHashMapToObject(HashMap hm, Class<T> type) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(gson.toJson(hm), type);
    }

    /**
     * Files one match into the lists. With altroTornei false and a ten-character altraData it goes
     * to partiteAltraData only; otherwise only matches scheduled today are filed into all, live,
     * favourites, filtered and ended as their state fits, and a match no longer live leaves the
     * live lists. Matches with no tournament or a start time to be decided are ignored.
     */
    private void gestisciEventoMatch(EventStreamElement partita, Boolean altroTornei) {

        if (partita.getSportEvent() == null || partita.getSportEvent().getTournament() == null || partita.getSportEvent().isStartTimeTbd()) {
            return;
        }

        String idT = partita.getSportEvent().getTournament().getId();
        String idP = partita.getSportEvent().getId();
        Tournament tournamentNew = partita.getSportEvent().getTournament();
        // The tournament takes the match's season, or a fixed default season when the match has
        // none; the tournament object is shared, so this changes it for every match of that
        // tournament.
        if (partita.getSportEvent().getSeason() != null) {
            tournamentNew.setSeason(partita.getSportEvent().getSeason());
        } else {
            tournamentNew.setSeason(new Season("", "", "2020-10-10", "2020-10-10", "2020", ""));
        }
        Boolean partitaAdded = false;
        Boolean partitaLiveAdded = false;
        Boolean partitaPreferiteAdded = false;
        Boolean partitaTerminataAdded = false;
        Boolean partitaAltraDataAdded = false;
        Boolean partitaFiltrateAdded = false;
        // Other-date branch: the match must be scheduled on altraData.
        if (!altroTornei && altraData.length() == 10) {
            if (!Utility.checkDateIsIn(partita.getSportEvent().getScheduled(), altraData)) {
                return;
            }
            // LA DATA E' MAJ DELLA DATA ODIERNA?
            if (partita.getSportEventStatus() == null) {
                Integer oggiIntero = Utility.dateInInteger(Utility.currentDate());
                Integer dataPartita = Utility.dateInInteger(partita.getSportEvent().getScheduled());
                if (dataPartita < oggiIntero) {
                    return;
                }
            }

            // SONO ALTRA DATA -> LA COLLOCO IN ALTRA DATA
            if (partiteAltraData.get(idT) == null) {
                // AGGIUNGO IL TORNEO
                partiteAltraData.put(idT, new ArrayList<EventStreamElement>());
                torneiAltraData.add(tournamentNew);
                partitaTerminataAdded = true;
            }

            // AGGIORNO EVENTUALMENTE LA PARTITA
            int indice = 0;
            for (EventStreamElement elemento : partiteAltraData.get(idT)) {
                if (elemento.getSportEvent().getId().equalsIgnoreCase(partita.getSportEvent().getId())) {
                    partiteAltraData.get(idT).get(indice).setSportEventStatus(partita.getSportEventStatus());
                    partitaLiveAdded = true;
                    break;
                }
                indice++;
            }
            if (!partitaLiveAdded) {
                partiteAltraData.get(idT).add(partita);
            }

            return;
        } else {
            // Today's branch: matches not scheduled today are dropped here.
            if (!Utility.checkDateIsIn(partita.getSportEvent().getScheduled(), Utility.currentDate())) {
                return;
            }

        }


        // Every match of today goes to the all lists; the other lists take it only when their
        // condition holds.
        partitaAdded = aggiornaPartiteInserimento(tournamentNew, partita, Utility.TipoPartite.tutte, idT);


        // Live means a status of "live", ignoring case.
        if (partita.getSportEventStatus() != null && partita.getSportEventStatus().getStatus() != null && partita.getSportEventStatus().getStatus().equalsIgnoreCase("live")) {
            partitaLiveAdded = aggiornaPartiteInserimento(tournamentNew, partita, Utility.TipoPartite.live, idT);
        }

        // Favourites are checked by sport event id through Utility.
        if (Utility.checkMatchIsFavourites(partita.getSportEvent().getId())) {
            partitaPreferiteAdded = aggiornaPartiteInserimento(tournamentNew, partita, Utility.TipoPartite.preferite, idT);
        }

        // Both names and the filter are lowercased, so filtro "int" matches a team named "Inter",
        // while "in" is too short and filters nothing.
        if (filtro.length() > 2) {
            if (partita.getSportEvent().getCompetitors().get(0).getName().toLowerCase().contains(filtro.toLowerCase()) ||
                    partita.getSportEvent().getCompetitors().get(1).getName().toLowerCase().contains(filtro.toLowerCase())) {
                partitaFiltrateAdded = aggiornaPartiteInserimento(tournamentNew, partita, Utility.TipoPartite.filtrate, idT);
            }
        }

        // Ended when either status or matchStatus is "ended", ignoring case.
        if (partita.getSportEventStatus() != null && ((partita.getSportEventStatus().getStatus() != null && partita.getSportEventStatus().getStatus().toLowerCase().equalsIgnoreCase("ended")) ||
                (partita.getSportEventStatus().getMatchStatus() != null && partita.getSportEventStatus().getMatchStatus().toLowerCase().equalsIgnoreCase("ended")))) {
            partitaTerminataAdded = aggiornaPartiteInserimento(tournamentNew, partita, Utility.TipoPartite.terminate, idT);
        }


        /**
         * Bisogna rimuovere dalla lista delle partiteLive quelle termianate
         */
        List<EventStreamElement> listaPartiteRimanenti = new ArrayList<>();
        // The live cleanup runs only when the tournament has live rows and the match has a status
        // that is not live; a null status leaves the live lists untouched.
        if (partiteLive.get(idT) != null && partita.getSportEventStatus() != null && partita.getSportEventStatus().getStatus() != null) {


            if (!partita.getSportEventStatus().getStatus().equalsIgnoreCase("live")) {
                boolean found = false;
                // true quando la partita era l'unica del torneo e il torneo è stato rimosso
                boolean torneoRimosso = false;
                // The list is rebuilt without this match: a tournament with live rows A and B
                // keeps only B when A ends, and with only A both its map entry and its tournament
                // are removed. A match not in the list leaves the rebuilt list equal to the old
                // one.
                for (EventStreamElement elemento : partiteLive.get(idT)) {
                    if (partita.getSportEvent().getId().equalsIgnoreCase(elemento.getSportEvent().getId())) {
                        found = true;
                        if (partiteLive.get(idT).size() == 1) {
                            partiteLive.remove(idT);
                            torneoRimosso = true;
                            break;
                        }

                        continue;
                    }
                    listaPartiteRimanenti.add(elemento);
                }

                // With its last live match the tournament leaves the Live tab too.
                if (!torneoRimosso) partiteLive.put(idT, listaPartiteRimanenti);
                else torneiLive.removeIf(t -> t.getId().equalsIgnoreCase(idT));


                // The adapter is changed only while the Live tab is shown, the match was in the
                // live list and an adapter exists.
                if (found && singletonObserver.currentTableVisibile == PartiteFragment.TabSwitch.LIVE && singletonObserver.matchDataAdapter != null) {
                    // index moves on only past rows that stay. Each removed row leaves the adapter's
                    // list as it is reported, which shifts the following positions down by one, so
                    // the same index already points at the next row. When the tournament has no
                    // live match left, its header and footer rows are removed as well.
                    int index = 0;
                    for (Iterator<PartiteFragment.ListItem> rows = singletonObserver.listItemArrayList.iterator(); rows.hasNext(); ) {
                        PartiteFragment.ListItem listItem = rows.next();
                        if (torneoRimosso && listItem.isFooter()
                                && ((MatchFooterModel) listItem).getTournament().getId().equalsIgnoreCase(tournamentNew.getId())) {
                            rows.remove();
                            singletonObserver.matchDataAdapter.notifyItemRemoved(index);

                        } else if (torneoRimosso && listItem.isHeader()
                                && ((MatchHeaderModel) listItem).getTournament().getId().equalsIgnoreCase(tournamentNew.getId())) {
                            rows.remove();
                            singletonObserver.matchDataAdapter.notifyItemRemoved(index);

                        } else if (!listItem.isFooter() && !listItem.isHeader() && ((MatchModel) listItem).getPartita().getSportEvent().getId().equalsIgnoreCase(partita.getSportEvent().getId())) {
                            rows.remove();
                            singletonObserver.matchDataAdapter.notifyItemRemoved(index);
                        } else {
                            index++;
                        }
                    }

                }
            }
        }


        return;
    }


    /**
     * aggiungo una elemento di tipo <I>EventStreamElement</I> in base al tipo <I>TipoPartite</I>
     *
     * @param tournamentNew è il reference al torneo
     * @param partita       è l'oggetto da aggiungere in
     * @param tipoPartite   e' il tipo di lista da aggiornare
     * @param idT           è l'id del torneo
     * @return Ritorna <I>true</I> se l'elemento è stato aggiunto, altrimenti <I>false</I>
     */
    private Boolean aggiornaPartiteInserimento(Tournament tournamentNew, EventStreamElement partita, Utility.TipoPartite tipoPartite, String idT) {

        boolean partitaAdded = false;
        if (partita.getSportEvent() == null) return partitaAdded;

        // Picks the map and tournament list of the given type and passes them to managePartita;
        // the result is true only when the tournament was new to that list, not every time a match
        // is added.
        switch (tipoPartite) {
            case filtrate:
                partitaAdded = managePartita(partita, partiteFiltrate, torneiFiltrate, idT, tournamentNew);
                break;
            case tutte:
                partitaAdded = managePartita(partita, partiteTutte, torneiTutte, idT, tournamentNew);
                break;
            case live:
                partitaAdded = managePartita(partita, partiteLive, torneiLive, idT, tournamentNew);
                break;
            case preferite:
                partitaAdded = managePartita(partita, partitePreferite, torneiPreferite, idT, tournamentNew);
                break;
            case terminate:
                partitaAdded = managePartita(partita, partiteTerminate, torneiTerminate, idT, tournamentNew);
        }

        return partitaAdded;
    }


    /**
     * Redraws the row of a match. index counts header and footer rows too, so it equals the
     * adapter position: for header, match, match, the second match notifies position 2. With no
     * adapter, or no row with the id, nothing happens.
     */
    private void aggiornaRecyclerView(EventStreamElement elemento) {

        if (singletonObserver.matchDataAdapter != null) {
            int index = 0;
            for (PartiteFragment.ListItem listItem : singletonObserver.listItemArrayList) {
                if (listItem.isFooter() || listItem.isHeader()) {
                    index++;
                    continue;
                }

                if (((MatchModel) listItem).getPartita().getSportEvent().getId().equalsIgnoreCase(elemento.getSportEvent().getId())) {
                    ((MatchModel) listItem).setPartita(elemento);
                    singletonObserver.matchDataAdapter.notifyItemChanged(index);
                    break;
                }

                index++;
            }

        }
    }

    /**
     * gestisce la partita andando ad aggiungeri se non è presente oppure ad aggiornare se gia esistente
     *
     * @param elementoPartita partita da aggiungere o aggiornare se gia presente
     * @param mapPartite      mappa delle partite
     * @param torniArray      lista dei tornei coinvolto
     * @param idT             id del torneo
     * @param torneoNew       oggeto torneo da verificare se è gia presente oppure aggiungere
     */
    private Boolean managePartita(EventStreamElement elementoPartita, HashMap<String, List<EventStreamElement>> mapPartite, ArrayList<Tournament> torniArray, String idT, Tournament torneoNew) {
        boolean partitaAdded = false;
        boolean partitaLiveAdded = false;
        int index = 0;


        // Only matches scheduled today are filed; any other returns false and changes nothing.
        if (Utility.checkDateIsIn(elementoPartita.getSportEvent().getScheduled(), Utility.currentDate())) {
            boolean found = false;
            // The tournament is looked up in the given list by id, ignoring case.
            for (Tournament tournament : torniArray) {
                if (tournament.getId().equalsIgnoreCase(idT)) {
                    found = true;
                    break;
                }
            }

            if (found) {
                //TOURNAMENT IS IN LIVE
                index = 0;
                // For a known tournament, the stored row with the same id takes the new status,
                // keeping the stored object and its event stream, and its row is redrawn.
                for (EventStreamElement elemento : mapPartite.get(idT)) {
                    if (elementoPartita.getSportEvent().getId().equalsIgnoreCase(elemento.getSportEvent().getId())) {
                        partitaLiveAdded = true;
                        mapPartite.get(idT).get(index).setSportEventStatus(elementoPartita.getSportEventStatus());
                        // AGGIORNO LA RECYCLERVIEW
                        aggiornaRecyclerView(mapPartite.get(idT).get(index));
                        break;
                    }
                    index++;
                }
            } else {
                // TOURNAMENT IS NOT IN LIVE
                mapPartite.put(idT, new ArrayList<EventStreamElement>());
                torniArray.add(torneoNew);
                partitaAdded = true;
            }
            // A match not found, which includes every match of a new tournament, is appended to
            // the tournament's list.
            if (!partitaLiveAdded) {
                mapPartite.get(idT).add(elementoPartita);
            }
            return partitaAdded;
        }
        return false;
    }


}
