/*
 * Shows the detail screen of one football match: a header with teams, score, time and competition,
 * above a list whose content switches among seven tabs. onCreateView fills the header from the
 * match held by SingletonObserver and sends one full detail request. Its response fills the
 * per-tab fields (events, odds, formations, meetings, statistics, facts) and then starts a
 * three-second poll of a lighter request that keeps status, events and statistics current. clickOn
 * records the shown tab and calls populateArray, which rebuilds the rows from those fields; a
 * response redraws only the tab that is showing. A Firebase child listener counts chat messages
 * into the chat button, and action-sheet dialogs subscribe to or unsubscribe from messaging topics
 * for the match or either team.
 */
package com.zalnodex.direttagoal.ui.match_detail;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.Other.EventStreamElement;
import com.zalnodex.direttagoal.dtos.dailyV4.Channel;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;
import com.zalnodex.direttagoal.dtos.liveresultV4.Statistics;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.dtos.responses.Book;
import com.zalnodex.direttagoal.dtos.responses.CompetitorCamel;
import com.zalnodex.direttagoal.dtos.responses.EventCamel;
import com.zalnodex.direttagoal.dtos.responses.Fact;
import com.zalnodex.direttagoal.dtos.responses.Line;
import com.zalnodex.direttagoal.dtos.responses.Market;
import com.zalnodex.direttagoal.dtos.responses.MatchDetailResponseDTO;
import com.zalnodex.direttagoal.dtos.responses.Outcome;
import com.zalnodex.direttagoal.dtos.responses.PlayerCamel;
import com.zalnodex.direttagoal.dtos.responses.PlayerResponseDTO;
import com.zalnodex.direttagoal.dtos.responses.ResultCamel;
import com.zalnodex.direttagoal.dtos.schedule.PeriodScore;
import com.zalnodex.direttagoal.dtos.statistics.Player;
import com.zalnodex.direttagoal.services.Networking;
import com.zalnodex.direttagoal.ui.altro.Login.LoginFragment;
import com.zalnodex.direttagoal.ui.channels.ChannelsFragment;
import com.zalnodex.direttagoal.ui.chat.ChatRoom;
import com.zalnodex.direttagoal.ui.chat.FragmentChatRoom;
import com.zalnodex.direttagoal.ui.listaPartite.RecyclerItemClickListener;
import com.zalnodex.direttagoal.ui.match_detail.adapter.ClassificaAdapter;
import com.zalnodex.direttagoal.ui.match_detail.adapter.EventsAdapter;
import com.zalnodex.direttagoal.ui.match_detail.adapter.FormazioneAdapter;
import com.zalnodex.direttagoal.ui.match_detail.adapter.FunFactsAdapter;
import com.zalnodex.direttagoal.ui.match_detail.adapter.QuoteAdapter;
import com.zalnodex.direttagoal.ui.match_detail.adapter.ScontriAdapter;
import com.zalnodex.direttagoal.ui.match_detail.adapter.StatisticheAdapter;
import com.zalnodex.direttagoal.ui.match_detail.model.ClassificaModel;
import com.zalnodex.direttagoal.ui.match_detail.model.EventHeaderModel;
import com.zalnodex.direttagoal.ui.match_detail.model.EventModel;
import com.zalnodex.direttagoal.ui.match_detail.model.EventTrackerModel;
import com.zalnodex.direttagoal.ui.match_detail.model.FactModel;
import com.zalnodex.direttagoal.ui.match_detail.model.FormationModel;
import com.zalnodex.direttagoal.ui.match_detail.model.FormationSubstitutionModel;
import com.zalnodex.direttagoal.ui.match_detail.model.MatchDetailViewModel;
import com.zalnodex.direttagoal.ui.match_detail.model.Quote1x2Model;
import com.zalnodex.direttagoal.ui.match_detail.model.QuoteUnderOverModel;
import com.zalnodex.direttagoal.ui.match_detail.model.ScontriLast5Model;
import com.zalnodex.direttagoal.ui.match_detail.model.ScontriModel;
import com.zalnodex.direttagoal.ui.match_detail.model.StatisticsModel;
import com.zalnodex.direttagoal.ui.player.PlayerFragment;
import com.zalnodex.direttagoal.utility.CommunicationInterface;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BiConsumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stream.customalert.CustomAlertDialogue;

/**
 * Implements CommunicationInterface so that the formation rows, which get this fragment as their
 * listener, can report a tapped player through onClickOnPlayer.
 */
public class MatchDetailFragment extends Fragment implements CommunicationInterface {

    private final String TAG = MatchDetailFragment.class.getCanonicalName();

    /**
     * Each instance draws into its own view's recycler, so a detail left on the back stack never
     * draws into the one shown.
     */
    RecyclerView recyclerView;
    private MatchDetailViewModel matchDetailViewModel;
    /**
     * Static, so it is built once per process, on the first onCreateView, and shared by every
     * instance; refreshFast, savePlayerIfInfoDataIsNull and getPlayeInfo call create on it and
     * expect it to be set by then.
     */
    private static Retrofit retrofit = null;

    /**
     * Given its icon background only when the event's additional properties hold a "channels"
     * entry; its click turns that entry into Channel objects for ChannelsFragment.
     */
    ImageView iconTv;
    /**
     * Gets its logo and is made visible only when manageSportEvent decides the competition has
     * internet rights; a click opens an external link with ACTION_VIEW.
     */
    View iconDazn;
    /**
     * Set only from a full detail response that carries exactly two formations, and read by the
     * FORMAZIONE tab, which needs both to be non-null before it draws lineups.
     */
    private CompetitorCamel formationHome = null;
    private CompetitorCamel formationAway = null;
    /**
     * Each of these is replaced only by a non-empty list from the response, so an empty list
     * leaves the previous value; null means that section is left out of the SCONTRI tab.
     */
    private List<ResultCamel> lastMeetings = null;
    private List<ResultCamel> nextMeetings = null;
    /**
     * The SCONTRI tab shows its "last 5" block only when both lists hold exactly five results,
     * pairing element i of one with element i of the other in row i.
     */
    private List<ResultCamel> lastCompetition1 = null;
    private List<ResultCamel> lastCompetition2 = null;

    private List<com.zalnodex.direttagoal.dtos.lastmatch.Result> head2head;
    private List<Line> consensusUk;
    private List<Line> consensusUs;
    private List<Line> consensusEu;
    private List<Line> consensus;
    /**
     * Odds markets per format, read from the response's "eu", "uk" and "us" keys;
     * MainActivity.formatoQuote picks which one the QUOTE tab and its tap handler use.
     */
    private List<Market> marketsUk;
    private List<Market> marketsUs;
    private List<Market> marketsEu;
    /**
     * Holds two entries, used as first and second team by position; the STATISTICHE tab treats any
     * other size as no data. It starts empty rather than null.
     */
    private List<Statistics> statistics =new ArrayList<Statistics>();
    /**
     * Statements from the response's facts in response order; when empty the FUN_FACTS tab shows a
     * single placeholder row.
     */
    private List<String> funFacts =new ArrayList<String>();

    /**
     * The tab last chosen through clickOn. onCreateView sets it through clickOn(DIRETTA) before
     * sending any request, so the callbacks that compare it with equals always find a value.
     */
    TabSwitch currentTableVisibile;

    /**
     * The star reflects whether the match is in the saved preferences and each bell whether a team
     * is; manageSportEvent sets them from those preferences and the push dialog switches them when
     * the user chooses.
     */
    ImageView star;
    ImageView campanella1;
    ImageView campanella2;
    /**
     * One dot per tab; clickOn puts the dot image on the chosen tab and clears the image of the
     * other six.
     */
    ImageView imgDiretta;
    ImageView imgFormazioni;
    ImageView imgClassifica;
    ImageView imgScontri;
    ImageView imgStatistiche;
    ImageView imgQuote;
    ImageView imgFunFacts;

    /**
     * Its text is the number of chat children counted by the listener from
     * setMessageListenerOnChat, starting at "0".
     */
    Button chat;

    /**
     * Assigned together when the chat listener is attached and used together in onDestroyView to
     * detach that same listener.
     */
    ChildEventListener eventListener;
    DatabaseReference chatReference;

    TextView txtTeam1;
    TextView txtTeam2;
    TextView txtScore1a;
    TextView txtScore2a;
    TextView txtScore1b;
    TextView txtScore2b;
    TextView txtHT;

    TextView txtScoreTrattinoB;
    TextView time;
    TextView txtNomeCampionato;

    SmartImageView logo1;
    SmartImageView logo2;
    SmartImageView logoCampionato;

    LinearLayout linerHorizScrolView;
    TableLayout dettaglioPartita;
    TableLayout lastGoal;
    TableRow tableHeader;

    /**
     * Copied from SingletonObserver in onCreateView. The TV icon, the push dialog, the CLASSIFICA
     * and SCONTRI tabs read it, and loadChatRoom refills it from the observer when it is null.
     */
    SportEvent sportEvent = null;
    SportEventStatus sportEventStatus = null;
    private SingletonObserver singletonObserver;

    /**
     * Runs refreshFast every 3000 ms once the first detail request has ended; it is null whenever
     * no poll is scheduled.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * Created with the looper of the thread that builds the fragment, so refreshFast and the view
     * updates it triggers run on that thread instead of the timer's thread.
     */
    final Handler handler = new Handler();
    /**
     * Live events of the two halves, already filtered. The first full response appends to it, and
     * each poll that returns events replaces it as a whole.
     */
    List<Event> allEvents = new ArrayList<>();
    /**
     * Reset to zero each time the chat listener is attached, because the database reports the
     * existing children as added ones and the count starts again from those.
     */
    int numMessage=0;

    /**
     * One value per tab. clickOn and populateArray switch on it, and the network callbacks compare
     * it with currentTableVisibile before they redraw.
     */
    public enum TabSwitch {
        DIRETTA,
        FORMAZIONE,
        CLASSIFICA,
        SCONTRI,
        STATISTICHE,
        QUOTE,
        FUN_FACTS
    }



    /**
     * Loads the tapped player through getPlayeInfo, which opens PlayerFragment once the player
     * request answers.
     */
    @Override
    public void onClickOnPlayer(String playerId) {
        Log.d(MatchDetailFragment.class.toString(),"onClickOnPlayer::"+playerId);
        getPlayeInfo(playerId);
    }
    /**
     * Uses the dark grey for the tab header, the list, the tab strip and the match header when
     * MainActivity.isDarkMode is set, and the red colour otherwise; the last line makes the same
     * choice with the test written inverted.
     */
    private void refreshDarkMode()
    {
        tableHeader.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        recyclerView.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        linerHorizScrolView.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        dettaglioPartita.setBackgroundResource(!MainActivity.isDarkMode ? R.color.redColor : R.color.grigioDark);
    }
    /**
     * The first refresh runs at once (delay 0) and the following ones every 3000 ms.
     */
    public void startTimer() {
        // Each call makes a fresh Timer and cancels the one it replaces, so at most one polls.
        stoptimertask(null);
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 0, 3000);
    }
    /**
     * The View parameter is not read, and every caller in this class passes null. After cancel the
     * timer runs no further scheduled task and cannot be reused, which is why startTimer always
     * builds a new one.
     */
    public void stoptimertask(View v) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    /**
     * A TimerTask runs on the timer's own background thread, so it only posts to handler;
     * refreshFast and its view updates then run on the handler's thread.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        refreshFast();
                    }
                });
            }
        };
    }
    /**
     * Polling stops here, when the fragment itself is destroyed, and not in onDestroyView, so a
     * detail kept on the back stack without a view keeps its timer.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        stoptimertask(null);
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The chat badge's listener leaves with the view; the next view sets a new one.
        chatReference.removeEventListener(eventListener);
    }
    /**
     * The steps run in a fixed order. The views are bound first, then clickOn(DIRETTA) sets
     * currentTableVisibile before any callback can read it. The header is filled from the
     * observer, the full detail request is sent, and the chat listener is attached last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity.showBottomNav();

        matchDetailViewModel = ViewModelProviders.of(this).get(MatchDetailViewModel.class);
        View root = inflater.inflate(R.layout.fragment_dettaglio_partita, container, false);

        recyclerView = root.findViewById(R.id.my_recycler_view);
        tableHeader = root.findViewById(R.id.tableHeader);
        linerHorizScrolView = root.findViewById(R.id.linerHorizScrolView);
        dettaglioPartita = root.findViewById(R.id.dettaglioPartita);
        iconTv = root.findViewById(R.id.icon_tv);
        iconDazn = root.findViewById(R.id.icon_dazn);
        // The condensed font is loaded from the app's assets and applied to the seven tab labels
        // below.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "font/akzidenz_grotesk_be_cn.otf");
        chat = root.findViewById(R.id.chat);
        imgDiretta = root.findViewById(R.id.imgDiretta);
        imgFormazioni = root.findViewById(R.id.imgFormazioni);
        imgClassifica = root.findViewById(R.id.imgClassifica);
        imgScontri = root.findViewById(R.id.imgScontri);
        imgStatistiche = root.findViewById(R.id.imgStatistiche);
        imgQuote = root.findViewById(R.id.imgQuote);
        imgFunFacts = root.findViewById(R.id.imgFunFacts);

        TextView txtDiretta = root.findViewById(R.id.txtDiretta);
        TextView txtFormazioni = root.findViewById(R.id.txtFormazioni);
        TextView txtClassifica = root.findViewById(R.id.txtClassifica);
        TextView txtScontri = root.findViewById(R.id.txtScontri);
        TextView txtStatistiche = root.findViewById(R.id.txtStatistiche);
        TextView txtQuote = root.findViewById(R.id.txtQuote);
        TextView txtFunFacts = root.findViewById(R.id.txtFunFacts);
        star = root.findViewById(R.id.star);
        campanella1 = root.findViewById(R.id.campanella1);
        campanella2 = root.findViewById(R.id.campanella2);

        txtTeam1 = root.findViewById(R.id.txtTeam1);
        txtTeam2 = root.findViewById(R.id.txtTeam2);
        txtScore1a = root.findViewById(R.id.txtScore1a);
        txtScore2a = root.findViewById(R.id.txtScore2a);
        txtScore1b = root.findViewById(R.id.txtScore1b);
        txtScore2b = root.findViewById(R.id.txtScore2b);
        txtHT = root.findViewById(R.id.ht);
        txtScoreTrattinoB = root.findViewById(R.id.txtScoreTrattinoB);
        time = root.findViewById(R.id.txtTime);
        txtNomeCampionato = root.findViewById(R.id.txtNomeCampionato);
        logo1 = root.findViewById(R.id.logo1);
        logo2 = root.findViewById(R.id.logo2);
        logoCampionato = root.findViewById(R.id.logoCampionato);

        txtDiretta.setTypeface(custom_font);
        txtFormazioni.setTypeface(custom_font);
        txtClassifica.setTypeface(custom_font);
        txtScontri.setTypeface(custom_font);
        txtStatistiche.setTypeface(custom_font);
        txtQuote.setTypeface(custom_font);
        txtFunFacts.setTypeface(custom_font);

        txtDiretta.setTextSize(18);
        txtFormazioni.setTextSize(18);
        txtClassifica.setTextSize(18);
        txtScontri.setTextSize(18);
        txtStatistiche.setTextSize(18);
        txtQuote.setTextSize(18);
        txtFunFacts.setTextSize(18);

        // Selects DIRETTA and draws it at once; the list is empty at this point because allEvents
        // is filled only by the detail response.
        clickOn(TabSwitch.DIRETTA);
        refreshDarkMode();
        // The badge starts at "0"; the chat listener then raises it once for each child it
        // reports.
        chat.setText("0");

        // Opens the link with any app that handles ACTION_VIEW; when none exists the
        // ActivityNotFoundException is caught and only its stack trace is printed.
        iconDazn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on DAZN icon...");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://prf.hn/click/camref:YOUR_CAMREF"));
                    startActivity(intent);
                }catch (ActivityNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        });
        iconTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on TV icon...");
                List<Channel> channels = new ArrayList<>();
                // Rebuilds Channel objects from the raw maps in the "channels" property. For each
                // map the keys country, country_code, name and url are matched ignoring case and
                // copied, and other keys are ignored, so a map without these keys still adds a
                // Channel with no fields set.
                for(HashMap h:(ArrayList<HashMap>)sportEvent.getAdditionalProperties().get("channels"))
                {
                    Channel channel = new Channel();
                    h.forEach((BiConsumer<String, String>) (key,value)->{
                        Log.e(TAG, key + " = "+value);

                        if(key.equalsIgnoreCase("country"))
                        {
                            channel.setCountry(value);
                        }
                        else if(key.equalsIgnoreCase("country_code"))
                        {
                            channel.setCountryCode(value);
                        }
                        else if(key.equalsIgnoreCase("name"))
                        {
                            channel.setName(value);
                        }
                        else if(key.equalsIgnoreCase("url"))
                        {
                            channel.setUrl(value);
                        }
                    });

                    channels.add(channel);
                }

                Log.e(TAG, "Numero di canali trovati:"+channels.size());
                for(Channel channel:channels)
                Log.e(TAG, "Canale:"+channel.toString());


                // The channel list opens whether or not a nickname is set.
                ChannelsFragment fragment = new ChannelsFragment();
                fragment.channels = channels;
                // Replaces the content of this fragment's parent container and puts the change on
                // the back stack with the name "back", so Back returns to the match detail; the
                // login, chat and player screens open the same way.
                getFragmentManager()
                        .beginTransaction()
                        .replace(
                                ((ViewGroup) (getView().getParent())).getId(),
                                fragment)
                        .addToBackStack("back")
                        .commit();
            }
        });
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on chat room...");
                loadChatRoom();
            }
        });
        // showDialogPush gets exactly one non-null argument, and it tests them in the order match,
        // team1, team2 to pick the target; the star targets the match and each bell one
        // competitor.
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on star...");
                showDialogPush("match",null, null);
            }
        });
        campanella1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on campanella1...");
                showDialogPush(null, "team1",null);
            }
        });
        campanella2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on campanella2...");
                showDialogPush(null, null,"team2");
            }
        });
        // Each tab label switches the tab and then logs the click to Firebase with the match id.
        // singletonObserver is assigned further down in this method, but before any click can
        // arrive.
        txtDiretta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on txtDiretta...");
                clickOn(TabSwitch.DIRETTA);
                Utility.traceEventOnFirebase(getActivity(),singletonObserver.matchIdDetail,"Click on DIRETTA","matchDetailFragment");
            }
        });
        txtFormazioni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on txtFormazioni...");
                clickOn(TabSwitch.FORMAZIONE);
                Utility.traceEventOnFirebase(getActivity(),singletonObserver.matchIdDetail,"Click on FORMAZIONI","matchDetailFragment");
            }
        });
        txtClassifica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on txtClassifica...");
                clickOn(TabSwitch.CLASSIFICA);
                Utility.traceEventOnFirebase(getActivity(),singletonObserver.matchIdDetail,"Click on CLASSIFICA","matchDetailFragment");
            }
        });
        txtScontri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on txtScontri...");
                clickOn(TabSwitch.SCONTRI);
                Utility.traceEventOnFirebase(getActivity(),singletonObserver.matchIdDetail,"Click on SCONTRI","matchDetailFragment");
            }
        });
        txtStatistiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on txtStatistiche...");
                clickOn(TabSwitch.STATISTICHE);
                Utility.traceEventOnFirebase(getActivity(),singletonObserver.matchIdDetail,"Click on STATISTICHE","matchDetailFragment");
            }
        });
        txtQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on txtQuote...");
                clickOn(TabSwitch.QUOTE);
                Utility.traceEventOnFirebase(getActivity(),singletonObserver.matchIdDetail,"Click on QUOTE","matchDetailFragment");
            }
        });
        txtFunFacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Click on txtFunFacts...");
                clickOn(TabSwitch.FUN_FACTS);
                Utility.traceEventOnFirebase(getActivity(),singletonObserver.matchIdDetail,"Click on CURIOSITA","matchDetailFragment");
            }
        });

        // A vertical divider drawable separates the rows of every tab, since the same list view is
        // reused for all seven tabs.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_table));
        recyclerView.addItemDecoration(dividerItemDecoration);

        singletonObserver = singletonObserver.getInstance();
        // The header is cleared and the competition line shows a loading text until
        // manageSportEvent fills them from the observer's event.
        logo1.setImage(null);
        logo2.setImage(null);
        txtTeam1.setText("");
        txtTeam2.setText("");
        logoCampionato.setImage(null);
        txtNomeCampionato.setText("caricando...");

        // The header is first drawn from the event and status the observer already holds, so it
        // shows before the network answers; the response's status then overwrites the scores and
        // time.
        sportEvent = singletonObserver.sportEvent;
        manageSportEvent(singletonObserver.sportEvent);
        manageSportEventStatus(singletonObserver.sportEventStatus);

        // Built only if no other instance has built it yet; Gson turns each JSON body into the
        // response DTOs.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.livescore-app.example:9201/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        Networking networking = retrofit.create(Networking.class);
        // Retrofit on Android delivers both callbacks on the main thread, so they can update views
        // and the tab fields directly.
        Call<MatchDetailResponseDTO> call = networking.matchDetail(singletonObserver.matchIdDetail);
        call.enqueue(new Callback<MatchDetailResponseDTO>() {
            @Override
            public void onResponse(Call<MatchDetailResponseDTO> call, Response<MatchDetailResponseDTO> response) {

                // Each section of the result is optional and handled on its own; a missing section
                // leaves its field as it was.
                if (response != null && response.body() != null && response.body().getResult()!=null) {

                    if(response.body().getResult().getSportEventStatus()!=null)
                    {
                        manageSportEventStatus(new SportEventStatus(response.body().getResult().getSportEventStatus()));
                    }

                    if(response.body().getResult().getEvents()!=null)
                    {
                        // Only playable events are kept: "break_start", "period_start" and
                        // "match_ended" are dropped, and so is any event whose period name is
                        // neither "1st_half" nor "2nd_half". The kept events are appended to
                        // allEvents, not put in place of it.
                        Iterator hmIterator = response.body().getResult().getEvents().keySet().iterator();
                        while (hmIterator.hasNext()) {
                            String id = (String) hmIterator.next();
                            EventCamel ecamel = response.body().getResult().getEvents().get(id);
                            if(ecamel.getType().equalsIgnoreCase("break_start"))
                                    continue;
                            if(ecamel.getType().equalsIgnoreCase("period_start"))
                                continue;
                            if(ecamel.getType().equalsIgnoreCase("match_ended"))
                                continue;
                            if(!ecamel.getPeriodName().equalsIgnoreCase("2nd_half") && !ecamel.getPeriodName().equalsIgnoreCase("1st_half"))
                                continue;
                            Event event = new Event(ecamel);
                            allEvents.add(event);
                        }
                        // The tab is redrawn only while it is showing; otherwise the new data
                        // appears the next time clickOn selects it.
                        if(currentTableVisibile.equals(TabSwitch.DIRETTA))
                        {
                            populateArray(TabSwitch.DIRETTA);//serve a caricare il tab
                        }
                    }
                    if(response.body().getResult().getQuote()!=null)
                    {
                        // All three formats are stored now, so switching formatoQuote later needs
                        // no new request.
                        marketsEu = response.body().getResult().getQuote().get("eu");
                        marketsUk = response.body().getResult().getQuote().get("uk");
                        marketsUs = response.body().getResult().getQuote().get("us");
                        if(currentTableVisibile.equals(TabSwitch.QUOTE))
                        {
                            populateArray(TabSwitch.QUOTE);//serve a caricare il tab
                        }
                    }
                    // Any count of formations other than exactly two leaves both fields unchanged.
                    // Index 1 becomes the home lineup and index 0 the away lineup.
                    if (response.body().getResult().getFormations()!=null && response.body().getResult().getFormations().size()==2 )
                    {
                        formationHome = response.body().getResult().getFormations().get(1);
                        formationAway = response.body().getResult().getFormations().get(0);
                        if(currentTableVisibile.equals(TabSwitch.FORMAZIONE))
                        {
                            populateArray(TabSwitch.FORMAZIONE);//serve a caricare il tab
                        }
                        // Each player of both lineups gets its own DownloadFilesTask, which only
                        // queues the player request done by savePlayerIfInfoDataIsNull.
                        for(PlayerCamel playerCamel:formationHome.getPlayers())//Salvo sul DB i giocatori di home
                        {
                            Log.println(Log.INFO, "TAG", "savePlayer::"+playerCamel.getName() + " " + playerCamel.getId());
                            new DownloadFilesTask().execute(playerCamel);
                        }
                        for(PlayerCamel playerCamel:formationAway.getPlayers())
                        {
                            Log.println(Log.INFO, "TAG", "savePlayer::"+playerCamel.getName() + " " + playerCamel.getId());
                            new DownloadFilesTask().execute(playerCamel);
                        }
                    }

                    if(response.body().getResult().getLastNextMatch()!=null)
                    {
                        if(response.body().getResult().getLastNextMatch().getNextMatch()!=null && response.body().getResult().getLastNextMatch().getNextMatch().size()>0)
                        {
                            nextMeetings = response.body().getResult().getLastNextMatch().getNextMatch();
                        }
                        if(response.body().getResult().getLastNextMatch().getLastMatch()!=null && response.body().getResult().getLastNextMatch().getLastMatch().size()>0)
                        {
                            lastMeetings = response.body().getResult().getLastNextMatch().getLastMatch();
                        }
                        if(response.body().getResult().getLastNextMatch().getLastCompetition1()!=null && response.body().getResult().getLastNextMatch().getLastCompetition1().size()>0)
                        {
                            lastCompetition1 = response.body().getResult().getLastNextMatch().getLastCompetition1();
                        }
                        if(response.body().getResult().getLastNextMatch().getLastCompetition2()!=null && response.body().getResult().getLastNextMatch().getLastCompetition2().size()>0)
                        {
                            lastCompetition2 = response.body().getResult().getLastNextMatch().getLastCompetition2();
                        }
                    }

                    // A new list takes the place of the old one only when exactly two entries
                    // arrive, which keeps the pair that the STATISTICHE tab reads at index 0 and
                    // 1.
                    if(response.body().getResult().getStatistics()!=null && response.body().getResult().getStatistics().size()==2)
                    {
                        statistics = new ArrayList<Statistics>();
                        statistics.add(new Statistics(response.body().getResult().getStatistics().get(0)));
                        statistics.add(new Statistics(response.body().getResult().getStatistics().get(1)));
                        if(currentTableVisibile.equals(TabSwitch.STATISTICHE))
                        {
                            populateArray(TabSwitch.STATISTICHE);//serve a caricare il tab
                        }
                    }
                    // The facts list is rebuilt from the statements only when at least one fact
                    // arrives; an empty facts array keeps the earlier list.
                    if(response.body().getResult().getFacts()!=null && response.body().getResult().getFacts().size()>0)
                    {
                        funFacts = new ArrayList<String>();
                        for(Fact f: response.body().getResult().getFacts())
                        {
                            funFacts.add(f.getStatement());
                        }
                        if(currentTableVisibile.equals(TabSwitch.FUN_FACTS))
                        {
                            populateArray(TabSwitch.FUN_FACTS);//serve a caricare il tab
                        }
                    }
                }
                // The poll starts only after the full request has ended, and it starts on success
                // and failure alike, so live refreshes begin even when the full load fails.
                startTimer();
            }

            @Override
            public void onFailure(Call<MatchDetailResponseDTO> call, Throwable t) {
                Log.e(TAG, t.toString());
                startTimer();
            }
        });

        //GESTIONE CLICK
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps in the QUOTE tab do anything. The row list is rebuilt here with the
                // same steps as populateArray(QUOTE), so position finds the row the adapter shows
                // as long as the format and the markets have not changed since the tab was drawn.
                if(currentTableVisibile.equals(TabSwitch.QUOTE) && !(consensus == null && marketsEu==null)) {
                    String link="";
                    ArrayList<ListItem> list = new ArrayList<ListItem>();
                    List<Market> markets = new ArrayList<Market>();

                    // Any format other than "UK", "US" or "EU" leaves markets as the empty list,
                    // so no rows are built.
                    switch (MainActivity.formatoQuote)
                    {
                        case "UK":  markets = marketsUk; break;
                        case "US":  markets = marketsUs; break;
                        case "EU":  markets = marketsEu; break;
                    }
                    // The response may hold no markets for the chosen format.
                    if (markets == null) markets = new ArrayList<Market>();

                    // Three passes fix the row order: all 3-way blocks, then the totals, then the
                    // handicaps, each block opening with its own header row.
                    for(Market market:markets) {
                        if (market.getName().equalsIgnoreCase("3way")) {
                            list = quote1x2(list,market,"1x2");
                        }
                    }
                    for(Market market:markets) {
                        if (market.getName().equalsIgnoreCase("total")) {
                            list = quoteUnderOver(list,market,"Under/Over");
                        }
                    }
                    for(Market market:markets) {
                        if (market.getName().equalsIgnoreCase("handicap")) {
                            list = quote1x2(list,market,"Handicap");
                        }
                    }

                    // The row's kind is told by the text of its runtime class name. Header rows
                    // belong to the same two classes but are given no link, so a tap on one
                    // reaches the length check below.
                    if(list.get(position).getClass().toString().equalsIgnoreCase("class com.zalnodex.direttagoal.ui.match_detail.model.Quote1x2Model")) {
                        Quote1x2Model quote1x2Model = (Quote1x2Model)list.get(position);
                        Log.e(TAG, "Click su Quote1x2Model:" + quote1x2Model.getBookmaker() + " link:[" + quote1x2Model.getLink() + "]");
                        link = ((Quote1x2Model) list.get(position)).getLink();

                    }
                    else if(list.get(position).getClass().toString().equalsIgnoreCase("class com.zalnodex.direttagoal.ui.match_detail.model.QuoteUnderOverModel")) {
                        QuoteUnderOverModel quoteUnderOverModel = (QuoteUnderOverModel)list.get(position);
                        Log.e(TAG, "Click su QuoteUnderOverModel:" + quoteUnderOverModel.getBookmaker() + " link:[" + quoteUnderOverModel.getLink() + "]");
                        link = ((QuoteUnderOverModel) list.get(position)).getLink();

                    }
                    // A null link, or one of three characters or fewer such as the "" set for a
                    // book without outcomes, opens nothing.
                    if(link==null || link.length()<=3)
                        return;
                    if (!link.startsWith("http://") && !link.startsWith("https://"))
                        link = "http://" + link;
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(in);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // The chat listener is attached last, once the chat button it writes to is bound.
        setMessageListenerOnChat();
        return root;
    }
    /**
     * Calls savePlayerIfInfoDataIsNull for each player on the AsyncTask background thread. That
     * method only queues a Retrofit call, so each task ends as soon as the request is queued; the
     * result is always 0 and the other two hooks only log.
     */
    private class DownloadFilesTask extends AsyncTask<PlayerCamel, Integer, Long> {
        protected Long doInBackground(PlayerCamel... players) {
            for(PlayerCamel player: players)
            {
                Log.println(Log.INFO, "TAG", "savePlayer::doInBackground:" + player.getId() + " " + player.getName());
                savePlayerIfInfoDataIsNull(player);
            }
            long totalSize = 0;
            return totalSize;
        }

        protected void onProgressUpdate(Integer... progress) {
            Log.d("", "savePlayer::"+"onProgressUpdate");
            Log.println(Log.INFO, "TAG", "savePlayer::onProgressUpdate");
        }

        protected void onPostExecute(Long result) {
            Log.d("", "savePlayer::"+"onPostExecute");
            Log.println(Log.INFO, "TAG", "savePlayer::onPostExecute");
        }
    }
    /**
     * Asks for the player by the id without its "sr:player:" prefix, so "sr:player:123" becomes
     * "123". When the stored market value is null, "-" or empty, Utility enriches the player, and
     * a usable enriched value is sent back with the save call. A player that already has a value
     * is left as it is.
     */
    private void savePlayerIfInfoDataIsNull(PlayerCamel player)
    {
        Networking networking = retrofit.create(Networking.class);
        Call<PlayerResponseDTO> call = networking.player(player.getId().replaceAll("sr:player:",""));
        call.enqueue(new Callback<PlayerResponseDTO>() {
            @Override
            public void onResponse(Call<PlayerResponseDTO> call, Response<PlayerResponseDTO> response) {
                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getPlayer()!=null) {
                    Player p = response.body().getResult().getPlayer();
                    Log.println(Log.INFO, "TAG", "savePlayer::==== Trovato giocatore:["+p.getName()+"]======");
                    // The same null, "-" or empty test decides both whether to enrich the player
                    // and, on the enriched copy, whether there is anything worth saving.
                    if (p.getValoreMercato()==null || p.getValoreMercato().equalsIgnoreCase("-") || p.getValoreMercato().equalsIgnoreCase("")) {
                        Log.println(Log.INFO, "TAG", "savePlayer::==== Il giocatore deve essere arricchito:["+p.getName()+"]======");
                        Player enrichedPlayer = Utility.getInfoPlayerFromTransferMarkt(p);
                        if (enrichedPlayer.getValoreMercato()!=null && !enrichedPlayer.getValoreMercato().equalsIgnoreCase("-") && !enrichedPlayer.getValoreMercato().equalsIgnoreCase("")) {
                            Log.println(Log.INFO, "TAG", "savePlayer::==== Il giocatore è stato arricchito:["+p.getName()+"]======");
                            // The dates sent in the save call have every "/" turned into "-"; both
                            // outcomes of the save are only logged.
                            Call<PlayerResponseDTO> saveCall = networking.savePlayer(
                                    enrichedPlayer.getId().replaceAll("sr:player:",""),
                                    enrichedPlayer.getValoreMercato(),
                                    enrichedPlayer.getValoreMercatoAggiornatoAl().replaceAll("/","-"),
                                    enrichedPlayer.getValorePiuAltoData().replaceAll("/","-"),
                                    enrichedPlayer.getValorePiuAltoValore(),
                                    enrichedPlayer.getScadenzaContratto().replaceAll("/","-")
                            );
                            saveCall.enqueue(new Callback<PlayerResponseDTO>() {
                                @Override
                                public void onResponse(Call<PlayerResponseDTO> call, Response<PlayerResponseDTO> response) {
                                    Log.println(Log.INFO, "TAG", "savePlayer::"+"Salvataggio OK..."+enrichedPlayer.getId()+" "+enrichedPlayer.getValoreMercato());
                                }

                                @Override
                                public void onFailure(Call<PlayerResponseDTO> call, Throwable t) {
                                    Log.println(Log.INFO, "TAG", "savePlayer::"+"Salvataggio KO..."+enrichedPlayer.getId()+" "+enrichedPlayer.getValoreMercato());
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PlayerResponseDTO> call, Throwable t) {
                Log.e(TAG, t.toString());
                return;
            }
        });
    }
    /**
     * Poll body, run on the handler thread every 3 s. It asks for the light detail and updates the
     * status header, events and statistics; odds, formations, meetings and facts come only from
     * the full request in onCreateView.
     */
    private void refreshFast()
    {
        Networking networking = retrofit.create(Networking.class);
        Call<MatchDetailResponseDTO> call = networking.matchDetailFast(singletonObserver.matchIdDetail);
        call.enqueue(new Callback<MatchDetailResponseDTO>() {
            @Override
            public void onResponse(Call<MatchDetailResponseDTO> call, Response<MatchDetailResponseDTO> response) {

                if (response != null && response.body() != null && response.body().getResult()!=null) {
                    if(response.body().getResult().getSportEventStatus()!=null)
                    {
                        manageSportEventStatus(new SportEventStatus(response.body().getResult().getSportEventStatus()));
                    }

                    // An empty or missing events map keeps the previous list and does not redraw.
                    if(response.body().getResult().getEvents()!=null && response.body().getResult().getEvents().size()>0)
                    {
                        // The redraw is decided by count alone. With 7 old events and 8 new ones
                        // DIRETTA is redrawn, while an event changed in place that leaves the
                        // count at 7 is not shown until the next redraw.
                        int oldSize = allEvents!=null?allEvents.size():0;
                        // The list is replaced, not appended to, so repeated polls do not stack
                        // copies of the same events; the filter is the same as in the first load.
                        allEvents = new ArrayList<>();
                        Iterator hmIterator = response.body().getResult().getEvents().keySet().iterator();
                        while (hmIterator.hasNext()) {
                            String id = (String) hmIterator.next();
                            EventCamel ecamel = response.body().getResult().getEvents().get(id);
                            if(ecamel.getType().equalsIgnoreCase("break_start"))
                                continue;
                            if(ecamel.getType().equalsIgnoreCase("period_start"))
                                continue;
                            if(ecamel.getType().equalsIgnoreCase("match_ended"))
                                continue;
                            if(!ecamel.getPeriodName().equalsIgnoreCase("2nd_half") && !ecamel.getPeriodName().equalsIgnoreCase("1st_half"))
                                continue;
                            Event event = new Event(ecamel);
                            allEvents.add(event);
                        }
                        if(currentTableVisibile.equals(TabSwitch.DIRETTA) && oldSize!=allEvents.size())
                        {
                            populateArray(TabSwitch.DIRETTA);
                        }
                    }

                    // Statistics follow the same two-entry rule as the full load and are redrawn
                    // on every poll while their tab is shown, whether or not they changed.
                    if(response.body().getResult().getStatistics()!=null && response.body().getResult().getStatistics().size()==2)
                    {
                        statistics = new ArrayList<Statistics>();
                        statistics.add(new Statistics(response.body().getResult().getStatistics().get(0)));
                        statistics.add(new Statistics(response.body().getResult().getStatistics().get(1)));
                        if(currentTableVisibile.equals(TabSwitch.STATISTICHE))
                        {
                            populateArray(TabSwitch.STATISTICHE);//serve a caricare il tab
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MatchDetailResponseDTO> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    private void setMessageListenerOnChat() {
        // The chat path is dailyResultV2/<current date>/<matchPrefix>/<match id>/chat.
        String leadChat = "dailyResultV2/" + Utility.currentDate() + "/" + SingletonObserver.matchPrefix + "/" + SingletonObserver.matchIdDetail + "/"+"chat";

        // A 10-character MainActivity.altraData takes the place of the current date, and the
        // matchPrefix segment is then left out of the path.
        if (MainActivity.altraData != null && MainActivity.altraData.length() == 10)
            leadChat = "dailyResultV2/" + MainActivity.altraData + "/" + SingletonObserver.matchIdDetail + "/"+"chat";
        // The listener and its reference are kept in fields as they are created, so onDestroyView
        // can remove this exact listener.
        numMessage = 0;
        (chatReference = FirebaseDatabase.getInstance().getReference(leadChat)).addChildEventListener(eventListener = new ChildEventListener() {

            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                // Children already present at attach time also arrive here, so the badge counts
                // old messages too. Removals are ignored, so the number never goes down while the
                // listener is attached.
                numMessage++;
                chat.setText(""+numMessage);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Opens an action sheet for push notifications on the match, the home team or the away team,
     * as chosen by the single non-null argument. Picking a level subscribes to one topic, and
     * "Nessuno" unsubscribes from all three level topics. Nothing happens until sportEvent is
     * known.
     */
    private void showDialogPush(String match, String team1,String team2) {
        if(sportEvent==null)
            return;
        ArrayList<String> objects = new ArrayList<String>();
        objects.add("TOP Eventi");
        objects.add("Eventi decisivi");
        objects.add("Tutti gli eventi");
        CustomAlertDialogue dialog;
        String matchName = "";
        // The match name uses the abbreviations shown in the header, while a team entry uses the
        // competitor's full name.
        if (match != null)
            matchName = "Match " + txtTeam1.getText() + " vs " + txtTeam2.getText();
        else if (team1 != null)
            matchName = "Squadra: " + sportEvent.getCompetitors().get(0).getName();
        else
            matchName = "Squadra: " + sportEvent.getCompetitors().get(1).getName();
        dialog = new CustomAlertDialogue.Builder(getActivity())
                .setStyle(CustomAlertDialogue.Style.ACTIONSHEET)
                .setTitle("NOTIFICHE PUSH\n\n" + matchName + "\n\n" + "A quali tipi di eventi sei interessato?\n\n==>TOP Eventi:\nGoal e inizio match\n\n==>Eventi decisivi:\nRigore assegnato\nRigore sbagliato\nFine match\nAvviso 30' inizio match\nVAR")
                .setTitleColor(R.color.text_default)
                .setCancelText("Nessuno")
                .setOnCancelClicked(new CustomAlertDialogue.OnCancelClicked() {
                    @Override
                    public void OnClick(View v, Dialog dialog) {
                        dialog.dismiss();
                        //cancello tutto
                        String topic = null;
                        // The topic base is "M" plus the match id without "sr:match:" plus "_Andr"
                        // for a match, or "TM" plus the competitor id without "sr:competitor:"
                        // plus "_Andr" for a team; for instance "sr:match:42" gives "M42_Andr".
                        if (match != null) {
                            topic = "M" + sportEvent.getId().replaceAll("sr:match:", "") + "_Andr";
                            star.setImageResource(R.drawable.star_vuota);
                            EventStreamElement event = new EventStreamElement();
                            event.setSportEvent(sportEvent);
                            event.setSportEventStatus(sportEventStatus);
                            // This branch and the selection branch both call
                            // addRemoveMatchPreference with the same event; only the star image
                            // they set differs.
                            Utility.addRemoveMatchPreference(event);
                        } else if (team1 != null) {
                            topic = "TM" + sportEvent.getCompetitors().get(0).getId().replaceAll("sr:competitor:", "") + "_Andr";
                            campanella1.setImageResource(R.drawable.campana_bianca_traccia_nera);
                            Utility.addRemoveTeamPreference(sportEvent.getCompetitors().get(0));
                        } else {
                            topic = "TM" + sportEvent.getCompetitors().get(1).getId().replaceAll("sr:competitor:", "") + "_Andr";
                            campanella2.setImageResource(R.drawable.campana_bianca_traccia_nera);
                            Utility.addRemoveTeamPreference(sportEvent.getCompetitors().get(1));
                        }
                        //0->top eventi, 1->eventi decisivi, 2-> tutti
                        String topic_0 = topic.replaceAll("_Andr", "_0_Andr");
                        // All three level topics are dropped, "M42_0_Andr", "M42_1_Andr" and
                        // "M42_2_Andr" for the example above, since the dialog keeps no record of
                        // which level was chosen before.
                        annullaSottoscriviEventi(topic_0);
                        String topic_1 = topic.replaceAll("_Andr", "_1_Andr");
                        annullaSottoscriviEventi(topic_1);
                        String topic_2 = topic.replaceAll("_Andr", "_2_Andr");
                        annullaSottoscriviEventi(topic_2);
                    }
                })
                .setOthers(objects)
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String selectedItem = parent.getItemAtPosition(position).toString();
                        String topic = null;
                        if (match != null) {
                            topic = "M" + sportEvent.getId().replaceAll("sr:match:", "") + "_Andr";
                            star.setImageResource(R.drawable.star);
                            EventStreamElement event = new EventStreamElement();
                            event.setSportEvent(sportEvent);
                            event.setSportEventStatus(sportEventStatus);
                            Utility.addRemoveMatchPreference(event);
                        } else if (team1 != null) {
                            topic = "TM" + sportEvent.getCompetitors().get(0).getId().replaceAll("sr:competitor:", "") + "_Andr";
                            campanella1.setImageResource(R.drawable.campana_gialla_traccia_bianca);
                            Utility.addRemoveTeamPreference(sportEvent.getCompetitors().get(0));
                        } else {
                            topic = "TM" + sportEvent.getCompetitors().get(1).getId().replaceAll("sr:competitor:", "") + "_Andr";
                            campanella2.setImageResource(R.drawable.campana_gialla_traccia_bianca);
                            Utility.addRemoveTeamPreference(sportEvent.getCompetitors().get(1));
                        }
                         // The chosen label selects the level suffix 0, 1 or 2 inserted before
                         // "_Andr". A new choice only subscribes, so a topic from an earlier level
                         // stays until "Nessuno" is chosen.
                         switch (selectedItem) {
                            case "TOP Eventi"://0-->top eventi
                                topic = topic.replaceAll("_Andr", "_0_Andr");
                                CustomAlertDialogue.getInstance().dismiss();
                                sottoscriviEventi(topic);
                                break;
                            case "Eventi decisivi"://1-->eventi decisivi
                                topic = topic.replaceAll("_Andr", "_1_Andr");
                                CustomAlertDialogue.getInstance().dismiss();
                                sottoscriviEventi(topic);
                                break;
                            case "Tutti gli eventi"://2-->tutti gli eventi
                                topic = topic.replaceAll("_Andr", "_2_Andr");
                                CustomAlertDialogue.getInstance().dismiss();
                                sottoscriviEventi(topic);
                                break;
                        }
                    }
                }).build();

        dialog.show();
    }

    /**
     * The subscription completes asynchronously and its outcome is only logged; the star or bell
     * image was already switched before this call.
     */
    private void sottoscriviEventi(String topic) {
        Log.d(TAG, "sottoscriviEventi::"+topic);
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                String msg = "";
                if (!task.isSuccessful()) {
                    msg = "Errore durante la sottoscrizione agli eventi";
                }else {
                    msg = "Sottoscrizione agli eventi avvenuta con successo!";
                }
                Log.d(TAG, msg);
            }
        });
    }

    /**
     * The unsubscription also completes asynchronously; on failure it logs the same text as a
     * failed subscription.
     */
    private void annullaSottoscriviEventi(String topic) {
        Log.d(TAG, "annullaSottoscriviEventi::"+topic);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                String msg = "";
                if (!task.isSuccessful()) {
                    msg = "Errore durante la sottoscrizione agli eventi";
                }else {
                    msg = "Annullamento alla sottoscrizione eventi avvenuta con successo!";
                }
                Log.d(TAG, msg);
            }
        });
    }

    private String formatQuote(String inString) {
        // A null or empty string, or one that starts with a dot, yields "" and so shows an empty
        // odds cell.
        if (inString == null || inString.length() == 0 || inString.indexOf('.') == 0) {
            return "";
        }
        // Odds are cut, not rounded, to two decimals. For "1.85714", indexOf('.') is 1, end =
        // min(4, 7) = 4, and the result is "1.85". For "2.5", end = min(4, 3) = 3, so it stays
        // "2.5". With no dot (UK "6/7", US "-117") the string stays whole.
        int end = inString.indexOf('.') < 0 ? inString.length() : Math.min(inString.indexOf('.') + 3, inString.length());
        return inString.substring(0, end);
    }

    /**
     * Without a nickname the user is sent to LoginFragment and the chat does not open. Otherwise
     * FragmentChatRoom is opened for the event's two competitors, taking the event from the
     * observer when this fragment has none.
     */
    private void loadChatRoom() {
        Utility.traceEventOnFirebase(getActivity(),singletonObserver.matchIdDetail,"Click on CHAT","matchDetailFragment");
        if (MainActivity.nickname == null || MainActivity.nickname.length() == 0) {
            LoginFragment fragment = new LoginFragment();
            getFragmentManager()
                    .beginTransaction()
                    .replace(
                            ((ViewGroup) (getView().getParent())).getId(),
                            fragment)
                    .addToBackStack("back")
                    .commit();
            return;
        }

        ChatRoom chatRoom = new ChatRoom();
        chatRoom.setSenderId_1(MainActivity.nickname);
        chatRoom.setSenderId_2("ALTRO");
        if(sportEvent==null)
            sportEvent=singletonObserver.sportEvent;
        FragmentChatRoom fragmentChatRoom = FragmentChatRoom.newInstance(sportEvent.getCompetitors().get(0), sportEvent.getCompetitors().get(1));
        getFragmentManager()
                .beginTransaction()
                .replace(
                        ((ViewGroup) (getView().getParent())).getId(),
                        fragmentChatRoom)
                .addToBackStack("back")
                .commit();
    }

    /**
     * Fills the header from a scheduled event. It hides the half-time score until
     * manageSportEventStatus shows it, sets time, star and bells from saved preferences, decides
     * the two broadcast icons, and loads crests, abbreviations and the competition line. An event
     * without an id changes nothing.
     */
    private void manageSportEvent(SportEvent sportEvent) {
        if (sportEvent == null || sportEvent.getId()==null)
            return;
        txtScore1b.setVisibility(View.GONE);
        txtScore2b.setVisibility(View.GONE);
        txtScoreTrattinoB.setVisibility(View.GONE);
        txtHT.setVisibility(View.GONE);

        Log.e(TAG, "SportEventID:::" + sportEvent.getId());

        time.setText(Utility.setTime(sportEvent, null));

        // The star and both bells come from the preferences saved on the device, so they show the
        // user's choice made earlier in the push dialog.
        if (Utility.matchIsInPreference(sportEvent))
            star.setImageResource(R.drawable.star);
        else
            star.setImageResource(R.drawable.star_vuota);

        if (Utility.teamIsInPreferences(sportEvent.getCompetitors().get(0)))
            campanella1.setImageResource(R.drawable.campana_gialla_traccia_nera);
        else
            campanella1.setImageResource(R.drawable.campana_bianca_traccia_nera);
        if (Utility.teamIsInPreferences(sportEvent.getCompetitors().get(1)))
            campanella2.setImageResource(R.drawable.campana_gialla_traccia_nera);
        else
            campanella2.setImageResource(R.drawable.campana_bianca_traccia_nera);

        // satelliteChannel depends only on a "channels" entry in the additional properties;
        // internetRights depends on the competition.
        boolean satelliteChannel = false;
        boolean internetRights = false;

        if (sportEvent.getAdditionalProperties() != null && sportEvent.getAdditionalProperties().get("channels") != null)
            satelliteChannel = true;

        if (sportEvent.getTournament().getName().equalsIgnoreCase("Serie A") && sportEvent.getTournament().getCategory().getCountryCode().equalsIgnoreCase("ITA") && sportEvent.getAdditionalProperties() != null && sportEvent.getAdditionalProperties().get("channels") != null) {
            boolean isSky = false;
            // isSky ends both the inner scan and the outer loop at the first map whose "name"
            // value, lower-cased, contains the fixed substring.
            for (HashMap h : (ArrayList<HashMap>) sportEvent.getAdditionalProperties().get("channels")) {
                Iterator hmIterator = h.entrySet().iterator();

                while (hmIterator.hasNext() && !isSky) {
                    Map.Entry mapElement = (Map.Entry) hmIterator.next();
                    if(((String) mapElement.getKey()).equalsIgnoreCase("name") && ((String) mapElement.getValue()).toLowerCase().contains("sky")) {
                        isSky = true;
                        break;
                    }
                }
                if (isSky)
                    break;
            }
            if (!isSky) {
                internetRights = true;
            }
        }
        // Four competitions set the rights flag: three are matched by name and country code, while
        // the Europa League is matched by name alone.
        if (sportEvent.getTournament().getName().equalsIgnoreCase("Serie A") && sportEvent.getTournament().getCategory().getCountryCode().equalsIgnoreCase("ITA")) {
            internetRights = true;
        } else if (sportEvent.getTournament().getName().equalsIgnoreCase("LaLiga") && sportEvent.getTournament().getCategory().getCountryCode().equalsIgnoreCase("ESP")) {
            internetRights = true;
        } else if (sportEvent.getTournament().getName().equalsIgnoreCase("Serie B") && sportEvent.getTournament().getCategory().getCountryCode().equalsIgnoreCase("ITA")) {
            internetRights = true;
        } else if (sportEvent.getTournament().getName().equalsIgnoreCase("UEFA Europa League")) {
            internetRights = true;
        }

        if (sportEvent.getAdditionalProperties() != null && sportEvent.getAdditionalProperties()!=null && sportEvent.getAdditionalProperties().get("channels") != null) {
            satelliteChannel = true;
        }
        // Without rights, or without channels, the icon loses its background but keeps whatever
        // visibility it had before.
        if (internetRights) {
            iconDazn.setBackgroundResource(R.drawable.logo_dazn);
            iconDazn.setVisibility(View.VISIBLE);
        } else iconDazn.setBackground(null);

        if (satelliteChannel) {
            iconTv.setBackgroundResource(R.drawable.icon_tv);
            iconTv.setVisibility(View.VISIBLE);
        } else iconTv.setBackground(null);

        if (sportEvent.getCompetitors() != null) {
            Log.d(TAG, "onChildAdded::SportEvent::"+sportEvent.getCompetitors().get(0).getAbbreviation()+" vs "+sportEvent.getCompetitors().get(1).getAbbreviation());
            // The crest images are loaded from the competitor ids with the "sr:competitor:" prefix
            // removed.
            String codice1 = sportEvent.getCompetitors().get(0).getId().replace("sr:competitor:", "");
            String codice2 = sportEvent.getCompetitors().get(1).getId().replace("sr:competitor:", "");
            logo1.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + codice1 + ".png");
            logo2.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + codice2 + ".png");
            txtTeam1.setText(sportEvent.getCompetitors().get(0).getAbbreviation());
            txtTeam2.setText(sportEvent.getCompetitors().get(1).getAbbreviation());

            Utility.setImageTournament(logoCampionato,sportEvent.getTournament());

            // A three-letter country code is looked up in the observer's fifaCode table. A hit
            // puts that country's flag in place of the tournament image set just above, and a miss
            // clears the image.
            if (sportEvent.getTournament().getCategory().getCountryCode()!=null && sportEvent.getTournament().getCategory().getCountryCode().length() == 3) {
                String nation = sportEvent.getTournament().getCategory().getCountryCode();
                if (singletonObserver.fifaCode.get(nation) != null) {

                    String loghino = singletonObserver.fifaCode.get(nation).getFlag();
                    logoCampionato.setImageUrl(loghino);
                } else {
                    logoCampionato.setImageUrl(null);
                    Log.d(TAG,"NON TROVATO:::"+nation);
                }
            }
            // The competition line reads "<category> - <tournament>".
            txtNomeCampionato.setText(sportEvent.getTournament().getCategory().getName() + " - " + sportEvent.getTournament().getName());
        }
        if (sportEvent.getAdditionalProperties() != null && sportEvent.getAdditionalProperties().get("channels") != null) {
            List<Channel> channels = (List<Channel>) sportEvent.getAdditionalProperties().get("channels");
        }
    }

    /**
     * Updates time, full score and, once more than one period score exists, the first-period
     * score. The time is computed with the observer's event, not this fragment's field. A status
     * with no status value only refreshes the time.
     */
    private void manageSportEventStatus(SportEventStatus sportEventStatus) {
        if (sportEventStatus==null)
            return;
        time.setText(Utility.setTime(singletonObserver.sportEvent, sportEventStatus));

        if (sportEventStatus.getStatus() != null) {

            Log.d(TAG, "onChildAdded::SportEventStatus::"+sportEventStatus.getStatus());
            txtScore1a.setText(sportEventStatus.getHomeScore() + "");
            txtScore2a.setText(sportEventStatus.getAwayScore() + "");
            if (sportEventStatus.getPeriodScores() != null && sportEventStatus.getPeriodScores().size() > 0) {

                for (PeriodScore per : sportEventStatus.getPeriodScores()) {
                    // Period 1 is shown only after a second period exists; a first period ending
                    // 1-0 is shown as "[1" and "0]" together with the half-time label.
                    if (per.getNumber() == 1 && sportEventStatus.getPeriodScores().size() > 1) {
                        txtScore1b.setText("[" + per.getHomeScore());
                        txtScore2b.setText(per.getAwayScore() + "]");
                        txtScore1b.setVisibility(View.VISIBLE);
                        txtScore2b.setVisibility(View.VISIBLE);
                        txtScoreTrattinoB.setVisibility(View.VISIBLE);
                        txtHT.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Adds a header row with the given title and the labels "Under" and "Over", then one row per
     * bookmaker with its formatted odds, trends and the deep link of its first outcome. A book
     * without outcomes still adds a row with only its name. The list passed in is filled and
     * returned.
     */
    private ArrayList<ListItem> quoteUnderOver(ArrayList<ListItem> list, Market market, String bookmaker) {
        QuoteUnderOverModel quoteUnderOverModel = new QuoteUnderOverModel();
        quoteUnderOverModel.setBookmaker(bookmaker);
        quoteUnderOverModel.setUnder("Under");
        quoteUnderOverModel.setOver("Over");
        list.add(quoteUnderOverModel);
        for (Book book : market.getBooks()) {
            QuoteUnderOverModel quoteUnderOverModel1 = new QuoteUnderOverModel();
            quoteUnderOverModel1.setBookmaker(book.getName());
            if (book.getOutcomes() != null && book.getOutcomes().size() > 0) {
                quoteUnderOverModel1.setLink(book.getOutcomes().size() > 0 ? book.getOutcomes().get(0).getDeep_link() : "");
                for (Outcome outcome : book.getOutcomes()) {
                    switch (outcome.getType()) {
                        case "over":
                            quoteUnderOverModel1.setOver(formatQuote(outcome.getOdds()));
                            quoteUnderOverModel1.setOverTrend(outcome.getOdds_trend());
                            break;
                        case "under":
                            quoteUnderOverModel1.setUnder(formatQuote(outcome.getOdds()));
                            quoteUnderOverModel1.setUnderTrend(outcome.getOdds_trend());
                            break;
                    }
                }
            }
            list.add(quoteUnderOverModel1);
        }
        return list;
    }

    /**
     * Adds a header row with the title and the labels 1, X and 2, then one row per bookmaker:
     * "home" goes to the 1 column, "draw" to X and "away" to 2, and any other outcome type is
     * skipped. The same layout serves both the 3-way and the handicap markets.
     */
    private ArrayList<ListItem> quote1x2(ArrayList<ListItem> list, Market market, String bookmaker) {
        Quote1x2Model quote1x2Model = new Quote1x2Model();
        quote1x2Model.setBookmaker(bookmaker);
        quote1x2Model.setUno("1");
        quote1x2Model.setDue("2");
        quote1x2Model.setIcs("X");
        list.add(quote1x2Model);
        for (Book book : market.getBooks()) {
            Quote1x2Model quote1x2Model1 = new Quote1x2Model();
            quote1x2Model1.setBookmaker(book.getName());
            if (book.getOutcomes() != null) {
                quote1x2Model1.setLink(book.getOutcomes().size() > 0 ? book.getOutcomes().get(0).getDeep_link() : "");
                for (Outcome outcome : book.getOutcomes()) {
                    switch (outcome.getType()) {
                        case "home":
                            quote1x2Model1.setUno(formatQuote(outcome.getOdds()));
                            quote1x2Model1.setUnoTrend(outcome.getOdds_trend());
                            break;
                        case "away":
                            quote1x2Model1.setDue(formatQuote(outcome.getOdds()));
                            quote1x2Model1.setDueTrend(outcome.getOdds_trend());
                            break;
                        case "draw":
                            quote1x2Model1.setIcs(formatQuote(outcome.getOdds()));
                            quote1x2Model1.setIcsTrend(outcome.getOdds_trend());
                            break;
                    }
                }
            }
            list.add(quote1x2Model1);
        }
        return list;
    }

    /**
     * Wraps one statement in a FactModel row and appends it to the list passed in.
     */
    private ArrayList<ListItem> funFacts(ArrayList<ListItem> list, String s) {
            FactModel factModel = new FactModel();
            factModel.setText(s);
            list.add(factModel);
        return list;
    }
    /**
     * Builds the rows of one tab from the fields and sets a new adapter and layout manager each
     * time, with no reuse of the previous adapter. Several branches return early when the fragment
     * is detached and getActivity() is null.
     */
    public void populateArray(TabSwitch id) {
        switch (id) {
            // A single row that carries only the season; when the event has no season the row is
            // added with none set.
            case CLASSIFICA:

                if (getActivity() == null)
                    return;
                if (sportEvent==null)
                    return;
                ArrayList<ListItem> list = new ArrayList<ListItem>();
                ClassificaModel classificaModel = new ClassificaModel();
                if (sportEvent != null && sportEvent.getSeason() != null) {
                    classificaModel.setSeason(sportEvent.getSeason());
                }
                list.add(classificaModel);
                ClassificaAdapter itemsAdapterClassifica = new ClassificaAdapter(getActivity(), list);
                recyclerView.setAdapter(itemsAdapterClassifica);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                break;

            case DIRETTA:
                // Both passes below follow the order set by Utility.SortByMatch.
                Collections.sort(allEvents, new Utility.SortByMatch());
                // Keys 0, 1 and 2 record whether the score header, the first-half header and the
                // second-half header were already added, so each header appears once.
                HashMap<Long,String> headersIndexes = new HashMap<>();
                list = new ArrayList<ListItem>();
                // First pass: one row per distinct score among "score_change" events, under a
                // single "Tabellino" header. An event is skipped when a row with the same home and
                // away score is already there, so two events both at 1-0 produce one row.
                for (Event event : allEvents) {
                    if(event.getType()==null || !event.getType().equalsIgnoreCase("score_change"))
                        continue;
                    if(headersIndexes.get(0l) == null)
                    {
                        EventHeaderModel eventHeaderModel = new EventHeaderModel();
                        eventHeaderModel.setHeader("Tabellino");
                        headersIndexes.put( 0l,"-");
                        list.add(eventHeaderModel);
                    }
                    EventModel eventModel = new EventModel();
                    eventModel.setEvent(event);
                    boolean isNotPresent = true;
                    for(ListItem item:list) {
                        if(item.isFooter() || item.isHeader())
                            continue;
                        EventModel item1 = (EventModel)item;
                        if(item1.getEvent().getAwayScore()==event.getAwayScore() && item1.getEvent().getHomeScore()==event.getHomeScore()) {
                            isNotPresent = false;
                            break;
                        }
                    }
                    if(isNotPresent)
                        list.add(eventModel);
                }
                // The tracker row carries the match id with every "M" removed, so "M123" gives
                // "123"; it is added only when an id is set.
                EventTrackerModel eventTrackerModel = new EventTrackerModel();
                if(singletonObserver.matchIdDetail!=null)
                {
                    eventTrackerModel.setMatchId(singletonObserver.matchIdDetail.replace("M",""));
                    list.add(eventTrackerModel);
                }
                // Second pass: every event is grouped under "1° Tempo" when its match time is
                // below 46 and under "2° Tempo" otherwise, so minute 45 falls in the first half
                // and minute 46 in the second. Each header is added where its half first appears
                // in the sorted order.
                for (Event event : allEvents) {
                    if(headersIndexes.get(event.getMatchTime()<46?1l:2l) == null)
                    {
                        EventHeaderModel eventHeaderModel = new EventHeaderModel();
                        eventHeaderModel.setHeader((event.getMatchTime()<46?"1":"2") + "° Tempo");
                        headersIndexes.put(event.getMatchTime()<46?1l:2l,"-");
                        list.add(eventHeaderModel);
                    }
                    EventModel eventModel = new EventModel();
                    eventModel.setEvent(event);
                    // An event is dropped when a row of the same type at the same match time
                    // already exists, score rows included, so a goal listed in the first pass is
                    // not shown again under its half. Of two events with the same type and minute,
                    // only the first is kept.
                    boolean isNotPresent = true;
                    for(ListItem item:list) {
                        if(item.isFooter() || item.isHeader() || item.getClass().toString().equalsIgnoreCase("class com.zalnodex.direttagoal.ui.match_detail.model.EventTrackerModel"))
                            continue;
                        EventModel item1 = (EventModel)item;
                        if(item1.getEvent().getType().equalsIgnoreCase(event.getType()) && item1.getEvent().getMatchTime()==event.getMatchTime()) {
                            isNotPresent = false;
                            break;
                        }
                    }
                    if(isNotPresent)
                        list.add(eventModel);
                }

                // The rows are built even when the fragment is detached; only the adapter step is
                // skipped.
                if (getActivity() == null)
                    return;
                EventsAdapter itemsAdapterEvents = new EventsAdapter(getActivity(), list);
                recyclerView.setAdapter(itemsAdapterEvents);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                break;
            case FUN_FACTS:
                list = new ArrayList<ListItem>();
                if (getActivity() == null)
                    return;
                // The placeholder uses a Quote1x2Model row with empty odds and is shown through
                // QuoteAdapter instead of FunFactsAdapter.
                if (funFacts == null || funFacts.size()==0) {
                    Quote1x2Model quote1x2Model = new Quote1x2Model();
                    quote1x2Model.setBookmaker("Nessuna curiosità disponibile");
                    quote1x2Model.setUno("");
                    quote1x2Model.setDue("");
                    quote1x2Model.setIcs("");
                    list.add(quote1x2Model);
                    QuoteAdapter itemsAdapterFanFacts = new QuoteAdapter(getActivity(), list);
                    recyclerView.setAdapter(itemsAdapterFanFacts);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
                else {
                    for(String string:this.funFacts){
                        list = funFacts(list,string);
                    }
                    FunFactsAdapter itemsAdapterFunFacts = new FunFactsAdapter(getActivity(), list);
                    recyclerView.setAdapter(itemsAdapterFunFacts);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
                break;
            case QUOTE:
                list = new ArrayList<ListItem>();
                // Odds count as missing only when both consensus and marketsEu are null, whatever
                // format is selected; the placeholder is again a Quote1x2Model row.
                if (getActivity() == null || (consensus == null && marketsEu==null)) {
                    Quote1x2Model quote1x2Model = new Quote1x2Model();
                    quote1x2Model.setBookmaker("Nessuna quota disponibile");
                    quote1x2Model.setUno("");
                    quote1x2Model.setDue("");
                    quote1x2Model.setIcs("");
                    list.add(quote1x2Model);
                    QuoteAdapter itemsAdapterQuote = new QuoteAdapter(getActivity(), list);
                    recyclerView.setAdapter(itemsAdapterQuote);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                } else {
                    List<Market> markets = new ArrayList<Market>();

                    switch (MainActivity.formatoQuote)
                    {
                        case "UK":  markets = marketsUk; break;
                        case "US":  markets = marketsUs; break;
                        case "EU":  markets = marketsEu; break;
                    }
                    // The response may hold no markets for the chosen format.
                    if (markets == null) markets = new ArrayList<Market>();

                    // This row order must match the tap handler in onCreateView, which rebuilds
                    // the same list to find the tapped row by position.
                    for(Market market:markets) {
                        if (market.getName().equalsIgnoreCase("3way")) {
                            list = quote1x2(list,market,"1x2");
                        }
                    }
                    for(Market market:markets) {
                        if (market.getName().equalsIgnoreCase("total")) {
                            list = quoteUnderOver(list,market,"Under/Over");
                        }
                    }
                    for(Market market:markets) {
                        if (market.getName().equalsIgnoreCase("handicap")) {
                            list = quote1x2(list,market,"Handicap");
                        }
                    }
                    QuoteAdapter itemsAdapterQuote = new QuoteAdapter(getActivity(), list);
                    recyclerView.setAdapter(itemsAdapterQuote);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
                break;
            case STATISTICHE:
                list = new ArrayList<ListItem>();
                // Anything but exactly two entries shows the "no statistics" header. Otherwise one
                // header is followed by sixteen rows in fixed order, each pairing the value of
                // entry 0 with that of entry 1.
                if (getActivity() == null || statistics == null || statistics.size() != 2) {
                    EventHeaderModel eventHeaderModel = new EventHeaderModel();
                    eventHeaderModel.setHeader("Nessuna statistica disponibile");
                    list.add(eventHeaderModel);
                    StatisticheAdapter itemsAdapterStatistiche = new StatisticheAdapter(getActivity(), list);
                    recyclerView.setAdapter(itemsAdapterStatistiche);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                } else {
                    EventHeaderModel eventHeaderModel = new EventHeaderModel();
                    eventHeaderModel.setHeader("Statistiche");
                    list.add(eventHeaderModel);
                    long pos = statistics.get(0).getBallPossession();
                    long pos1 = statistics.get(1).getBallPossession();
                    StatisticsModel statisticsModel = new StatisticsModel(pos, pos1, "Possesso palla");
                    list.add(statisticsModel);
                    long calci = statistics.get(0).getCornerKicks();
                    long calci1 = statistics.get(1).getCornerKicks();
                    StatisticsModel statisticsModel1 = new StatisticsModel(calci, calci1, "Calci d'angolo");
                    list.add(statisticsModel1);
                    long falli = statistics.get(0).getFouls();
                    long falli1 = statistics.get(1).getFouls();
                    StatisticsModel statisticsModel2 = new StatisticsModel(falli, falli1, "Falli");
                    list.add(statisticsModel2);
                    long calciP = statistics.get(0).getFreeKicks();
                    long calciP1 = statistics.get(1).getFreeKicks();
                    StatisticsModel statisticsModel3 = new StatisticsModel(calciP, calciP1, "Calci di punizione");
                    list.add(statisticsModel3);
                    long rinviiP = statistics.get(0).getGoalKicks();
                    long rinviiP1 = statistics.get(1).getGoalKicks();
                    StatisticsModel statisticsModel4 = new StatisticsModel(rinviiP, rinviiP1, "Rinvii");
                    list.add(statisticsModel4);
                    long cartellinig = statistics.get(0).getYellowCards();
                    long cartellinig1 = statistics.get(1).getYellowCards();
                    StatisticsModel statisticsModel5 = new StatisticsModel(cartellinig, cartellinig1, "Cartellini gialli");
                    list.add(statisticsModel5);
                    long cartellinir = statistics.get(0).getRedCards();
                    long cartellinir1 = statistics.get(1).getRedCards();
                    StatisticsModel statisticsModel6 = new StatisticsModel(cartellinir, cartellinir1, "Cartellini rossi");
                    list.add(statisticsModel6);
                    long cartellinit = statistics.get(0).getCardsGiven();
                    long cartellinit1 = statistics.get(1).getCardsGiven();
                    StatisticsModel statisticsModel7 = new StatisticsModel(cartellinit, cartellinit1, "Cartellini presi");
                    list.add(statisticsModel7);
                    long sostituzioni = statistics.get(0).getSubstitutions();
                    long sostituzioni1 = statistics.get(1).getSubstitutions();
                    StatisticsModel statisticsModel8 = new StatisticsModel(sostituzioni, sostituzioni1, "Sostituzioni");
                    list.add(statisticsModel8);
                    long tiriT = statistics.get(0).getShotsTotal();
                    long tiriT1 = statistics.get(1).getShotsTotal();
                    StatisticsModel statisticsModel9 = new StatisticsModel(tiriT, tiriT1, "Tiri totali");
                    list.add(statisticsModel9);
                    long tiriB = statistics.get(0).getShotsBlocked();
                    long tiriB1 = statistics.get(1).getShotsBlocked();
                    StatisticsModel statisticsModel10 = new StatisticsModel(tiriB, tiriB1, "Tiri bloccati");
                    list.add(statisticsModel10);
                    long tiriF = statistics.get(0).getShotsOffTarget();
                    long tiriF1 = statistics.get(1).getShotsOffTarget();
                    StatisticsModel statisticsModel11 = new StatisticsModel(tiriF, tiriF1, "Tiri fuori");
                    list.add(statisticsModel11);
                    long tiriP = statistics.get(0).getShotsOnTarget();
                    long tiriP1 = statistics.get(1).getShotsOnTarget();
                    StatisticsModel statisticsModel12 = new StatisticsModel(tiriP, tiriP1, "Tiri in porta");
                    list.add(statisticsModel12);
                    long tiriS = statistics.get(0).getShotsSaved();
                    long tiriS1 = statistics.get(1).getShotsSaved();
                    StatisticsModel statisticsModel13 = new StatisticsModel(tiriS, tiriS1, "Tiri parati");
                    list.add(statisticsModel13);
                    long rimesso = statistics.get(0).getThrowIns();
                    long rimesso1 = statistics.get(1).getThrowIns();
                    StatisticsModel statisticsModel14 = new StatisticsModel(rimesso, rimesso1, "Rimessa");
                    list.add(statisticsModel14);
                    long fsinistra = statistics.get(0).getOffsides();
                    long fsinistra1 = statistics.get(1).getOffsides();
                    StatisticsModel statisticsModel15 = new StatisticsModel(fsinistra, fsinistra1, "Fuori gioco");
                    list.add(statisticsModel15);
                    StatisticheAdapter itemsAdapterStatistiche = new StatisticheAdapter(getActivity(), list);
                    recyclerView.setAdapter(itemsAdapterStatistiche);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
                break;
            case SCONTRI:
                // The placeholder shows when the fragment is detached, when no event is known, or
                // when lastMeetings, nextMeetings and head2head are all null; the lastCompetition
                // lists alone do not enable the tab.
                boolean nonDisponibile = sportEvent == null || getActivity() == null;
                list = new ArrayList<ListItem>();
                if (nonDisponibile || (lastMeetings == null && nextMeetings == null && head2head == null)) {
                    EventHeaderModel eventHeaderModel = new EventHeaderModel();
                    eventHeaderModel.setHeader("Scontri non disponibili");
                    list.add(eventHeaderModel);
                    StatisticheAdapter itemsAdapterStatistiche = new StatisticheAdapter(getActivity(), list);
                    recyclerView.setAdapter(itemsAdapterStatistiche);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                } else {
                    String squadraOld = sportEvent.getCompetitors().get(0).getId();
                    String squadraOld1 = sportEvent.getCompetitors().get(1).getId();
                    // The "last 5" block needs both lists at exactly five items; with four in
                    // either list the block is left out entirely.
                    if(lastCompetition1 != null && lastCompetition1.size()==5 && lastCompetition2!=null && lastCompetition2.size()==5) {
                        EventHeaderModel eventHeaderModel = new EventHeaderModel();
                        eventHeaderModel.setHeader("ULTIME 5 PARTITE");
                        list.add(eventHeaderModel);
                        for(int i=0;i<5;i++) {
                            ScontriLast5Model scontriLast5Model = new ScontriLast5Model();
                            scontriLast5Model.setSportEvent(sportEvent);
                            scontriLast5Model.setMatchAway(lastCompetition2.get(i));
                            scontriLast5Model.setMatchHome(lastCompetition1.get(i));
                            list.add(scontriLast5Model);
                        }
                    }
                        // Colours are judged for this match's first competitor. If it was the home
                        // side in that meeting, a home win is green, a home loss red and a draw
                        // orange; otherwise the colours swap, so a 2-1 home win by the other side
                        // shows red. Green rows get black text and the others white.
                        if (lastMeetings != null && lastMeetings.size() > 0) {
                        EventHeaderModel eventHeaderModel = new EventHeaderModel();
                        eventHeaderModel.setHeader("INCONTRI PASSATI");
                        list.add(eventHeaderModel);
                        for (ResultCamel result : lastMeetings) {
                            ScontriModel scontriModel = new ScontriModel();
                            scontriModel.setLastNextMatch(result);
                            String squadraNew = result.getSportEvent().getCompetitors().get(0).getId();
                            String squadraNew1 = result.getSportEvent().getCompetitors().get(1).getId();
                            scontriModel.setScoreColor(R.drawable.shape_score_black);
                            scontriModel.setScoreTextColor(Color.parseColor("#FFFFFF"));
                            if (squadraOld.equalsIgnoreCase(squadraNew)) {
                                if (result.getSportEventStatus().getHomeScore() > result.getSportEventStatus().getAwayScore()) {
                                    scontriModel.setScoreColor(R.drawable.shape_score_green);
                                    scontriModel.setScoreTextColor(Color.parseColor("#000000"));
                                } else if (result.getSportEventStatus().getHomeScore() < result.getSportEventStatus().getAwayScore()) {
                                    scontriModel.setScoreColor(R.drawable.shape_score_red);
                                    scontriModel.setScoreTextColor(Color.parseColor("#FFFFFF"));
                                } else {
                                    scontriModel.setScoreColor(R.drawable.shape_score_orange);
                                    scontriModel.setScoreTextColor(Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                if (result.getSportEventStatus().getHomeScore() > result.getSportEventStatus().getAwayScore()) {
                                    scontriModel.setScoreColor(R.drawable.shape_score_red);
                                    scontriModel.setScoreTextColor(Color.parseColor("#FFFFFF"));
                                } else if (result.getSportEventStatus().getHomeScore() < result.getSportEventStatus().getAwayScore()) {
                                    scontriModel.setScoreColor(R.drawable.shape_score_green);
                                    scontriModel.setScoreTextColor(Color.parseColor("#000000"));
                                } else {
                                    scontriModel.setScoreColor(R.drawable.shape_score_orange);
                                    scontriModel.setScoreTextColor(Color.parseColor("#FFFFFF"));
                                }
                            }
                            list.add(scontriModel);
                        }
                    }
                    if (nextMeetings != null && nextMeetings.size() > 0) {
                        EventHeaderModel eventHeaderModel = new EventHeaderModel();
                        eventHeaderModel.setHeader("INCONTRI FUTURI");
                        list.add(eventHeaderModel);
                        for (ResultCamel result : nextMeetings) {
                            ScontriModel scontriModel = new ScontriModel();
                            scontriModel.setLastNextMatch(result);
                            scontriModel.setScoreColor(R.drawable.shape_score_black);
                            scontriModel.setScoreTextColor(Color.parseColor("#FFFFFF"));
                            String squadraNew = result.getSportEvent().getCompetitors().get(0).getId();
                            String squadraNew1 = result.getSportEvent().getCompetitors().get(1).getId();
                            // Future fixtures are judged by whether this match's second competitor
                            // is the away side there. If it is, an away win is green and a home
                            // win red; if not, the two colours swap, and a draw is orange either
                            // way.
                            if (squadraOld1.equalsIgnoreCase(squadraNew1)) {
                                if (result.getSportEventStatus().getHomeScore() < result.getSportEventStatus().getAwayScore()) {
                                    scontriModel.setScoreColor(R.drawable.shape_score_green);
                                    scontriModel.setScoreTextColor(Color.parseColor("#000000"));
                                } else if (result.getSportEventStatus().getHomeScore() > result.getSportEventStatus().getAwayScore()) {
                                    scontriModel.setScoreColor(R.drawable.shape_score_red);
                                    scontriModel.setScoreTextColor(Color.parseColor("#FFFFFF"));

                                } else {
                                    scontriModel.setScoreColor(R.drawable.shape_score_orange);
                                    scontriModel.setScoreTextColor(Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                if (result.getSportEventStatus().getHomeScore() < result.getSportEventStatus().getAwayScore()) {
                                    scontriModel.setScoreColor(R.drawable.shape_score_red);
                                    scontriModel.setScoreTextColor(Color.parseColor("#FFFFFF"));

                                } else if (result.getSportEventStatus().getHomeScore() > result.getSportEventStatus().getAwayScore()) {
                                    scontriModel.setScoreColor(R.drawable.shape_score_green);
                                    scontriModel.setScoreTextColor(Color.parseColor("#000000"));

                                } else {
                                    scontriModel.setScoreColor(R.drawable.shape_score_orange);
                                    scontriModel.setScoreTextColor(Color.parseColor("#FFFFFF"));
                                }
                            }
                            list.add(scontriModel);
                        }
                    }
                    ScontriAdapter itemsAdapterScontri = new ScontriAdapter(getActivity(), list);
                    recyclerView.setAdapter(itemsAdapterScontri);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
                break;

            case FORMAZIONE:
                if (getActivity() == null)
                    return;
                // Both lineups are needed; with either one missing the tab shows a single "not
                // available" header and stops.
                boolean mancano = formationAway == null || formationHome == null;
                if (mancano) {
                    list = new ArrayList<ListItem>();
                    EventHeaderModel eventHeaderModel = new EventHeaderModel();
                    eventHeaderModel.setHeader("Formazioni non disponibili");
                    list.add(eventHeaderModel);
                    StatisticheAdapter itemsAdapterStatistiche = new StatisticheAdapter(getActivity(), list);
                    recyclerView.setAdapter(itemsAdapterStatistiche);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    break;
                }

                list = new ArrayList<ListItem>();
                FormationModel formationModel = new FormationModel();
                formationModel.setFormationAway(formationAway);
                formationModel.setFormationHome(formationHome);
                formationModel.setSportEvent(singletonObserver.sportEvent);
                list.add(formationModel);

                EventHeaderModel eventHeaderModel = new EventHeaderModel();
                eventHeaderModel.setHeader("Panchina");
                list.add(eventHeaderModel);

                // Scans index 0 to 99 of both lineups in step and treats a player whose order is 0
                // as a bench player. Row i holds home player i and away player i when each
                // qualifies, so a row can hold one side only; an index where neither qualifies
                // adds nothing, and players beyond index 99 are not scanned.
                for(int i=0;i<100;i++) {
                    FormationSubstitutionModel formationSubstitutionModel = new FormationSubstitutionModel();
                    formationSubstitutionModel.setSportEvent(singletonObserver.sportEvent);
                    if(formationHome.getPlayers().size() > i && formationHome.getPlayers().get(i).getOrder()==0)
                        formationSubstitutionModel.setPlayerHome(formationHome.getPlayers().get(i));
                    if(formationAway.getPlayers().size() > i && formationAway.getPlayers().get(i).getOrder()==0)
                        formationSubstitutionModel.setPlayerAway(formationAway.getPlayers().get(i));

                    if(formationSubstitutionModel.getPlayerHome()==null && formationSubstitutionModel.getPlayerAway()==null)
                        continue;

                    formationSubstitutionModel.setSportEvent(singletonObserver.sportEvent);
                    list.add(formationSubstitutionModel);
                }

                // Managers are wrapped as PlayerCamel rows with a null id; the "Allenatori" header
                // and its row are added only when at least one manager exists.
                FormationSubstitutionModel formationSubstitutionModel = new FormationSubstitutionModel();
                formationSubstitutionModel.setSportEvent(singletonObserver.sportEvent);

                if(formationHome.getManager()!=null) {
                    PlayerCamel playerCamel = new PlayerCamel();
                    playerCamel.setName(formationHome.getManager().getName());
                    playerCamel.setId(null);
                    formationSubstitutionModel.setPlayerHome(playerCamel);
                }
                if(formationAway.getManager()!=null) {
                    PlayerCamel playerCamel = new PlayerCamel();
                    playerCamel.setName(formationAway.getManager().getName());
                    playerCamel.setId(null);
                    formationSubstitutionModel.setPlayerAway(playerCamel);
                }
                if(formationSubstitutionModel.getPlayerHome()!=null || formationSubstitutionModel.getPlayerAway()!=null)
                {
                    formationSubstitutionModel.setSportEvent(singletonObserver.sportEvent);
                    EventHeaderModel eventHeaderModel1 = new EventHeaderModel();
                    eventHeaderModel1.setHeader("Allenatori");
                    list.add(eventHeaderModel1);
                    formationSubstitutionModel.setSportEvent(singletonObserver.sportEvent);
                    list.add(formationSubstitutionModel);
                }

                // The adapter gets this fragment as its CommunicationInterface, and that is how
                // onClickOnPlayer is reached from a tapped player row.
                FormazioneAdapter itemsAdapterFormazione = new FormazioneAdapter(getActivity(), list,this);
                recyclerView.setAdapter(itemsAdapterFormazione);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                break;
        }
    }
    /**
     * Asks for the player with the id exactly as given, unlike savePlayerIfInfoDataIsNull, which
     * strips a prefix first. On a valid response it opens PlayerFragment with the whole response,
     * but only while this fragment still has a view with a parent; failures are only logged.
     */
    private void getPlayeInfo(String id) {
        Networking networking = retrofit.create(Networking.class);
        Call<PlayerResponseDTO> call = networking.player(id);
        call.enqueue(new Callback<PlayerResponseDTO>() {
            @Override
            public void onResponse(Call<PlayerResponseDTO> call, Response<PlayerResponseDTO> response) {
                if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getPlayer()!=null)
                {
                    Player p = response.body().getResult().getPlayer();
                    Log.d(MatchDetailFragment.class.toString(),"==== Trovato giocatore:[" + p.getName() + "]======");
                    PlayerFragment fragment = new PlayerFragment();
                    fragment.playerResponseDTO = response.body();
                    if (getView() != null && getView().getParent()!=null)
                    getFragmentManager()
                            .beginTransaction()
                            .replace(
                                    ((ViewGroup) (getView().getParent())).getId(),
                                    fragment)
                            .addToBackStack("back")
                            .commit();
                }
            }

            @Override
            public void onFailure(Call<PlayerResponseDTO> call, Throwable t) {
                Log.e(TAG,t.toString());
                return;
            }
        });
    }
    /**
     * Stores the tab first, so callbacks that arrive later compare against it, then moves the dot
     * to the chosen tab and redraws through populateArray.
     */
    public void clickOn(TabSwitch id) {
        currentTableVisibile = id;
        switch (id) {
            case DIRETTA:
                Log.e(TAG, "Click on diretta");
                imgDiretta.setImageResource(R.drawable.pallino_bianco);
                imgFormazioni.setImageDrawable(null);
                imgClassifica.setImageDrawable(null);
                imgScontri.setImageDrawable(null);
                imgStatistiche.setImageDrawable(null);
                imgQuote.setImageDrawable(null);
                imgFunFacts.setImageDrawable(null);
                break;
            case FORMAZIONE:
                Log.e(TAG, "Click on formazioni");
                imgDiretta.setImageDrawable(null);
                imgFormazioni.setImageResource(R.drawable.pallino_bianco);
                imgClassifica.setImageDrawable(null);
                imgScontri.setImageDrawable(null);
                imgStatistiche.setImageDrawable(null);
                imgQuote.setImageDrawable(null);
                imgFunFacts.setImageDrawable(null);
                break;
            case CLASSIFICA:
                Log.e(TAG, "Click on classifica");
                imgDiretta.setImageDrawable(null);
                imgFormazioni.setImageDrawable(null);
                imgClassifica.setImageResource(R.drawable.pallino_bianco);
                imgScontri.setImageDrawable(null);
                imgStatistiche.setImageDrawable(null);
                imgQuote.setImageDrawable(null);
                imgFunFacts.setImageDrawable(null);
                break;
            case SCONTRI:
                Log.e(TAG, "Click on scontri");
                imgDiretta.setImageDrawable(null);
                imgFormazioni.setImageDrawable(null);
                imgClassifica.setImageDrawable(null);
                imgScontri.setImageResource(R.drawable.pallino_bianco);
                imgStatistiche.setImageDrawable(null);
                imgQuote.setImageDrawable(null);
                imgFunFacts.setImageDrawable(null);
                break;
            case STATISTICHE:
                Log.e(TAG, "Click on statistiche");
                imgDiretta.setImageDrawable(null);
                imgFormazioni.setImageDrawable(null);
                imgClassifica.setImageDrawable(null);
                imgScontri.setImageDrawable(null);
                imgStatistiche.setImageResource(R.drawable.pallino_bianco);
                imgQuote.setImageDrawable(null);
                imgFunFacts.setImageDrawable(null);
                break;
            case QUOTE:
                Log.e(TAG, "Click on quote");
                imgDiretta.setImageDrawable(null);
                imgFormazioni.setImageDrawable(null);
                imgClassifica.setImageDrawable(null);
                imgScontri.setImageDrawable(null);
                imgStatistiche.setImageDrawable(null);
                imgQuote.setImageResource(R.drawable.pallino_bianco);
                imgFunFacts.setImageDrawable(null);
                break;
            case FUN_FACTS:
                Log.e(TAG, "Click on fun facts");
                imgDiretta.setImageDrawable(null);
                imgFormazioni.setImageDrawable(null);
                imgClassifica.setImageDrawable(null);
                imgScontri.setImageDrawable(null);
                imgStatistiche.setImageDrawable(null);
                imgQuote.setImageDrawable(null);
                imgFunFacts.setImageResource(R.drawable.pallino_bianco);
                break;
        }
        populateArray(id);
    }

    /**
     * Row type for every list populateArray builds, implemented by the model classes. Within this
     * class only isHeader and isFooter are called, by the DIRETTA duplicate checks, which treat
     * every other row except the tracker as an EventModel.
     */
    public interface ListItem {
        boolean isHome();

        boolean isFooter();

        boolean isHeader();

        boolean isClassifica();

        boolean isField();

        boolean isQuote1x2();

        boolean isUnderOver();

        boolean isTracker();

        boolean isFanFact();

        boolean isLast5();
    }
}
