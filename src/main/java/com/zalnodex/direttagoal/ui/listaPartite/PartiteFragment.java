/*
 * Shows the day's matches grouped by tournament, with tabs for all, favourite, finished and live
 * matches, a date picker, a team-name search and a panel for the most recent goal. The match data
 * lives in static collections on MainActivity, which loads it through readFromCurrentFast. This
 * fragment only turns those collections into list rows. It listens to the SingletonObserver and
 * redraws when that object reports a new status, such as a loaded day, a progress change or a new
 * goal. The static populateArray writes both the static recyclerView and
 * SingletonObserver.listItemArrayList, and the row click handler reads that same list back, so the
 * rows on screen and the click positions always come from one build. The observer is added at the
 * end of onCreateView and removed in onDestroyView.
 */
package com.zalnodex.direttagoal.ui.listaPartite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.ItemVersionDTO;
import com.zalnodex.direttagoal.dtos.Other.EventStreamElement;
import com.zalnodex.direttagoal.dtos.Other.LastGoal;
import com.zalnodex.direttagoal.dtos.responses.Player;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;
import com.zalnodex.direttagoal.ui.classifica.ClassificaFragment;
import com.zalnodex.direttagoal.ui.lastGoalFragment.LastGoalFragment;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.ui.seasons.SeasonFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;
import com.zalnodex.direttagoal.utility.image.SmartImageView;
import com.zalnodex.direttagoal.utility.pullToRefresh.PullToRefreshView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements java.util.Observer so that the SingletonObserver, an Observable, can push status
 * changes into update while this fragment's view exists.
 */
public class PartiteFragment extends Fragment implements Observer {

    private final String TAG = PartiteFragment.class.getCanonicalName();
    /**
     * Static so that the static populateArray can reach it; it holds the RecyclerView from the
     * most recent onCreateView.
     */
    static   RecyclerView recyclerView;
    private PartiteViewModel partiteViewModel;
    private SingletonObserver singletonObserver = SingletonObserver.getInstance();
    TableRow tableHeader;
    TableLayout tableLayout;
    SmartImageView lgTournamentImg;
    TextView lgTournamentTxt;
    TextView lgTeam1;
    TextView lgTeam2;
    TextView lgScore1;
    TextView lgScore2;
    TextView lgTxtTime;
    TextView lgTxtTutti;
    TextView lgTxtNomeMarcatore;
    MaterialCalendarView calendarView;
    TextView btnOpenCloseCalendar;
    ImageView iconLente;
    TableRow rowSearch;
    TextInputEditText searchText;
    Button btnCerca;
    TableLayout lastGoal;
    LinearLayout lgLinearVediTutti;
    ProgressBar progressBar;
    TableLayout tableLayutLastGoal;
    ImageView imgTutte;
    ImageView imgPreferite;
    ImageView imgConcluse;
    ImageView imgLive;
    PullToRefreshView mPullToRefreshView;
    /**
     * Toggled only by openCloseCalendar, which shows the calendar when this is true and hides it
     * when false.
     */
    boolean calendarIsVisible = false;
    /**
     * Flipped by the lens icon; true while the search row is shown.
     */
    Boolean searchActive  = false;


    /**
     * Applies the colours for MainActivity.isDarkMode to the header, list, calendar button and
     * last-goal panel. It is called only from onCreateView, so a mode change shows only after the
     * view is created again. Color.parseColor accepts the colour names "white", "black" and
     * "yellow" used here.
     */
    private void refreshDarkMode() {
        tableHeader.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        recyclerView.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        btnOpenCloseCalendar.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        tableLayout.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        tableLayutLastGoal.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.white);
        lgTournamentTxt.setTextColor(MainActivity.isDarkMode ?  Color.parseColor("white") : Color.parseColor("black"));
        lgTeam1.setTextColor(MainActivity.isDarkMode ?  Color.parseColor("white") : Color.parseColor("black"));
        lgTeam2.setTextColor(MainActivity.isDarkMode ?  Color.parseColor("white") : Color.parseColor("black"));
        lgTxtNomeMarcatore.setTextColor(MainActivity.isDarkMode ?  Color.parseColor("white") : Color.parseColor("black"));
        lgTxtTutti.setTextColor(MainActivity.isDarkMode ? Color.parseColor("yellow") : Color.parseColor("black"));
        lgTxtTime.setTextColor(MainActivity.isDarkMode ? Color.parseColor("yellow") : Color.parseColor("black"));

    }

    /**
     * Builds the update dialog. With updateApp true the update is forced: the message says this
     * version is unsupported and no close button is added. With updateApp false it offers
     * newVersion as optional and adds a close button.
     */
    private void showNewVersion(String newVersion , Boolean updateApp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog can't be dismissed by back or by tapping outside. In the forced case this
        // leaves the update button as the only way out.
        builder.setCancelable(false);

        if(!updateApp) builder.setMessage("Una nuova versione dell'App ("+newVersion+") è disponibile su Google Play Store.");
        else builder.setMessage("Questa versione non è più supportata, aggiornala online in pochi secondi!");

        builder.setPositiveButton("Aggiorna", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Log.d("","Click su aggiorna");
                 // Opens the app's store page with an ACTION_VIEW intent.
                 Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=com.zalnodex.direttagoal"));
                startActivity(i);

                // The process is killed right after the store is launched, so the app stops
                // instead of returning to the outdated version.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);

            }
        });

        if(!updateApp) {
            builder.setNegativeButton("Chiudi", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Log.d("","Click su chiudi");
                    // User cancelled the dialog
                }
            });
        }

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "RICHIAMATO onStart!!!");

        // onStart runs after onCreateView on every start, so the tab marker is reset to TUTTE here
        // and the list rebuilt for the day the calendar button shows, as in onCreateView.
        clickOn(TabSwitch.TUTTE);
        populateArray(MainActivity.altraData != null && MainActivity.altraData.length() == 10 ? TabSwitch.ALTRA_DATA : TabSwitch.TUTTE);
        showLastGoal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        partiteViewModel =
                ViewModelProviders.of(this).get(PartiteViewModel.class);
        View root = inflater.inflate(R.layout.fragment_lista_partite, container, false);
        recyclerView = root.findViewById(R.id.my_recycler_view);
        tableHeader = root.findViewById(R.id.tableHeader);
        tableLayout = root.findViewById(R.id.tableLayout);
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(),  "font/akzidenz_grotesk_be_cn.otf");
        tableLayutLastGoal = root.findViewById(R.id.tableLayutLastGoal);
        lgTournamentImg = root.findViewById(R.id.tournamentImg);
        lgTournamentTxt = root.findViewById(R.id.tournamentTxt);
        lgTeam1 = root.findViewById(R.id.team1);
        lgTeam2 = root.findViewById(R.id.team2);
        lgScore1 = root.findViewById(R.id.score1);
        lgScore2 = root.findViewById(R.id.score2);
        lgTxtTime = root.findViewById(R.id.txtTime);
        lgTxtTutti = root.findViewById(R.id.txtTutti);
        lgTxtNomeMarcatore = root.findViewById(R.id.txtNomeMarcatore);
        calendarView = root.findViewById(R.id.calendarView);
        btnOpenCloseCalendar = root.findViewById(  R.id.btnOpenCloseCalendar);
        iconLente = root.findViewById(R.id.icon_lente);
        rowSearch = root.findViewById(R.id.tableSearch);
        searchText = root.findViewById(R.id.searchText);
        btnCerca = root.findViewById(R.id.btnCerca);
        searchText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        lastGoal = root.findViewById(R.id.lastGoal);
        lgLinearVediTutti = root.findViewById(R.id.linearVediTutti);
        imgTutte = root.findViewById(R.id.imgTutte);
        imgPreferite = root.findViewById(R.id.imgPreferite);
        imgConcluse = root.findViewById(R.id.imgConcluse);
        imgLive = root.findViewById(R.id.imgLive);

        TextView txtTutte = root.findViewById(R.id.txtTutte);
        TextView txtPreferite = root.findViewById(R.id.txtPreferite);
        TextView txtConcluse = root.findViewById(R.id.txtConcluse);
        TextView txtLive = root.findViewById(R.id.txtLive);
        progressBar = root.findViewById(R.id.progressBar);

        txtTutte.setTypeface(custom_font);
        txtPreferite.setTypeface(custom_font);
        txtConcluse.setTypeface(custom_font);
        txtLive.setTypeface(custom_font);

        txtTutte.setTextSize(22);
        txtPreferite.setTextSize(22);
        txtConcluse.setTextSize(22);
        txtLive.setTextSize(22);




        // The flag lives on the shared SingletonObserver and is set before the read starts. The
        // version check therefore runs once for that object, even if the read fails or the
        // fragment is created again.
        if(!singletonObserver.verificatoUpdateApp) {
            singletonObserver.verificatoUpdateApp=true;
            Log.d(TAG, "readFromAppVersion START::");
            DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("AppVer/Android");
            try {

                // The installed versionCode is read here and captured by the listener. If the
                // package lookup throws, the catch below skips the whole check.
                final PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange( DataSnapshot dataSnapshot) {
                        // Both trackers start at build 0. If no child is marked lastAccepted, the
                        // minimum stays 0 and the forced branch can't fire for any non-negative
                        // versionCode.
                        ItemVersionDTO itemVersionMinAccepted = new ItemVersionDTO(0,false,"");
                        ItemVersionDTO itemVersionOnline = new ItemVersionDTO(0,false,"");
                        int verCode = pInfo.versionCode;
                        Log.e(TAG, "VERSION-->Current versionCode=" + verCode);
                        // Each child under the version node is one release entry. A single pass
                        // records the entry marked lastAccepted, where the last one read wins if
                        // several are marked, and the entry with the highest build.
                        for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                            ItemVersionDTO itemVersion = postSnapshot.getValue(ItemVersionDTO.class);
                            Log.e(TAG, "VERSION-->itemVersion="+itemVersion.toString());
                            if(itemVersion.getLastAccepted() ) {
                                Log.e(TAG, "VERSION-->itemMinAccepted="+itemVersion.getBuild());
                                itemVersionMinAccepted = itemVersion;
                            }

                            if(itemVersionOnline.getBuild()  <  itemVersion.getBuild()) {
                                Log.e(TAG, "VERSION-->itemOnline="+itemVersion.getBuild());
                                itemVersionOnline = itemVersion;
                            }

                        }
                        // A forced update wins over an optional one. Example: installed 40,
                        // entries build 38 (lastAccepted) and 42. The minimum 38 is not above 40,
                        // but 42 is, so the optional dialog shows the version string of entry 42.
                        // Had the marked entry been 41, the forced dialog would show instead,
                        // still naming the highest entry's version.
                        if(itemVersionMinAccepted.getBuild() > verCode) {
                            showNewVersion(itemVersionOnline.getVersion(),true);
                        } else if(itemVersionOnline.getBuild() > verCode) {
                            showNewVersion(itemVersionOnline.getVersion(),false);
                        }
                    }

                    @Override
                    public void onCancelled( DatabaseError databaseError ) {
                        // Failed to read app ver, log the error
                        Log.w(TAG, "Failed to read value.", databaseError.toException());
                    }
                });


                Log.d(TAG, "readFromCurrentDateMatch END");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        refreshDarkMode();

        clickOn(TabSwitch.TUTTE);
        // The calendar starts on today, matching the button label set further down.
        calendarView.setSelectedDate(CalendarDay.today());
        // The spinner stays hidden until a refreshProgressStart status arrives in update.
        progressBar.setVisibility(View.GONE);
        lgLinearVediTutti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Click on lgLinearVediTutti...");
                LastGoalFragment lastGoalFragment = new LastGoalFragment();
                // The new screen replaces this fragment inside its parent container and goes on
                // the back stack, so back returns to the match list.
                getFragmentManager().beginTransaction().replace(((ViewGroup)getView().getParent()).getId(), lastGoalFragment).addToBackStack("back").commit();
            }
        });

        mPullToRefreshView = root.findViewById(R.id.pull_to_refresh);
        mPullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e(TAG,"call refreshProgressStop readFromCurrentFast");

                // Clearing the stored other date makes onStart and onCreateView fall back to
                // today's list, since they only use a date string of exactly 10 characters.
                MainActivity.altraData = "";
                ((MainActivity)getActivity()).readFromCurrentFast(MainActivity.TYPE_TOURNAMENT.TOP.toString(),Utility.currentDate()) ;
                Utility.traceEventOnFirebase(getActivity(),"-","mPullToRefreshView","partiteFragment");
                // The pull indicator is stopped after 1000 ms whether or not the load has
                // finished. A refreshProgressStop status in update also stops it.
                mPullToRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshView.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                Log.d(TAG, "Data:" + date);
                // Calendar months count from 0 while the code treats the CalendarDay month as
                // counting from 1, hence the minus one. The result feeds only the button label.
                Calendar c = Calendar.getInstance();
                c.setTime(new Date()); // Now use today date.
                c.set(date.getYear(),date.getMonth()-1,date.getDay());

                setCalendarText(c.getTime());
                // The calendar is open when a day is picked, so this toggle closes it.
                openCloseCalendar();
                // Day and month are padded to two digits. Month 3, day 7 give "03" and "07", so
                // the stored string is a four-digit year plus "-03-07", 10 characters in all,
                // which is what the length checks elsewhere look for.
                String day = (date.getDay() < 10 ? "0" : "" ) + date.getDay();
                String month = (date.getMonth() < 10 ? "0" : "" ) + date.getMonth();

                MainActivity.altraData = date.getYear() + "-" + month + "-" + day;
                ((MainActivity)getActivity()).readFromCurrentFast(MainActivity.TYPE_TOURNAMENT.TOP.toString(),MainActivity.altraData ) ;
            }
        });

        setCalendarText(new Date());
        btnOpenCloseCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Click on data...");
                openCloseCalendar();
            }
        });
        btnCerca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Click on btnCerca...:["+searchText.getText().toString()+"]");

                // Queries under three characters are rejected with a dialog, and the current list
                // is kept.
                if(searchText.getText().toString().length()<3) {
                    showDialog("Inserire almeno tre caratteri per la ricerca.");
                } else {
                    closeKeybord();
                    // svuoto tutti gli array...
                    MainActivity.torneiFiltrate = new ArrayList<Tournament>();
                    MainActivity.partiteFiltrate = new HashMap<String, List<EventStreamElement>>();

                    // li riempio con tutte le partite di oggi eliminando quelle che non contengono i caratteri cercati
                    for (Tournament tournament : MainActivity.torneiTutte) {
                        Boolean torneoImport = false;
                        List<EventStreamElement> eventsFiltrati = new ArrayList();
                        // This expects partiteTutte to hold a list for every tournament in
                        // torneiTutte.
                        for (EventStreamElement partita : MainActivity.partiteTutte.get(tournament.getId())) {
                            // Competitors 0 and 1 are taken as the two sides. Names are
                            // upper-cased because the AllCaps filter on the search field already
                            // makes the query upper case. Example: a query "MIL" matches a team
                            // named "Milan" as "MILAN".
                            String team1 = partita.getSportEvent().getCompetitors().get(0).getName().toUpperCase();
                            String team2 = partita.getSportEvent().getCompetitors().get(1).getName().toUpperCase();
                            if(team1.contains(searchText.getText().toString()) || team2.contains(searchText.getText().toString())) {
                                // A tournament is added once, on its first matching match, so it
                                // gets one header even when several of its matches match.
                                // Tournaments with no match are left out of both collections.
                                if(!torneoImport) {
                                    MainActivity.torneiFiltrate.add(tournament);
                                    torneoImport = true;
                                }
                                eventsFiltrati.add(partita);
                            }
                        }
                        if(eventsFiltrati.size()>0) {
                            MainActivity.partiteFiltrate.put(tournament.getId(),eventsFiltrati);
                        }
                    }

                    // Only logs the filtered result. The list is redrawn by the populateArray call
                    // below.
                    for (Tournament torneo : MainActivity.torneiFiltrate) {
                        Log.e("FILTRO", "FILTRO::Torneo: name=[" + torneo.getName() + "] id=[" + torneo.getId() + "] category=["+ torneo.getCategory().getName() + "]");
                        for (EventStreamElement partita : MainActivity.partiteFiltrate.get(torneo.getId())) {
                            Log.e("FILTRO", "FILTRO::Partita: [" + partita.getSportEvent().getCompetitors().get(0).getName().toUpperCase() + "] [" + partita.getSportEvent().getCompetitors().get(1).getName().toUpperCase() + "]");

                        }
                    }

                    populateArray(TabSwitch.FILTRATE);
                }
            }
        });
        iconLente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "Click on search...");
                searchActive=!searchActive;
                if(searchActive) {
                    rowSearch.setVisibility(View.VISIBLE);
                    iconLente.setImageResource(R.drawable.icon_lente_attiiva);
                    searchText.setFocusable(true);
                    searchText.requestFocus();
                    // Focus and the soft keyboard go to the search field as soon as the row opens.
                    InputMethodManager imgr = (InputMethodManager) singletonObserver.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imgr.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    rowSearch.setVisibility(View.GONE);
                    iconLente.setImageResource(R.drawable.icon_lente);
                    closeKeybord();
                    // Closing the search restores the full list of today's matches in place of the
                    // filtered one.
                    populateArray(TabSwitch.TUTTE);
                }
            }
        });

        txtTutte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Click on txtTutte...");
                clickOn(TabSwitch.TUTTE);
                populateArray(TabSwitch.TUTTE);
                // The search icon is shown only on the all-matches tab, since the search filters
                // only today's full list.
                iconLente.setVisibility(View.VISIBLE);
            }
        });
        txtPreferite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Click on txtPreferite...");
                clickOn(TabSwitch.PREFERITE);
                populateArray(TabSwitch.PREFERITE);
                iconLente.setVisibility(View.GONE);
            }
        });
        txtConcluse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Click on txtConcluse...");
                clickOn(TabSwitch.CONCLUSE);
                populateArray(TabSwitch.CONCLUSE);
                iconLente.setVisibility(View.GONE);
            }
        });
        txtLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Click on txtLive...");
                clickOn(TabSwitch.LIVE);
                populateArray(TabSwitch.LIVE);
                iconLente.setVisibility(View.GONE);
            }
        });

        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_table));
        recyclerView.addItemDecoration(itemDecorator);


        // Row positions index SingletonObserver.listItemArrayList, which populateArray rebuilds
        // together with the adapter, so a position always points at the row the user sees. Footer
        // rows open the standings, header rows open the season, and any other row is a match and
        // opens its detail.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ListItem item = SingletonObserver.listItemArrayList.get(position);
                if(item.isFooter()){
                    ClassificaFragment  classificaFragment = new ClassificaFragment();
                    classificaFragment.seasonId = ((MatchFooterModel) item).getSeason().getId();
                    classificaFragment.tournamentName = ((MatchFooterModel) item).getTournament().getName();
                    getFragmentManager().beginTransaction().replace(((ViewGroup)getView().getParent()).getId(), classificaFragment).addToBackStack("back").commit();

                } else if(item.isHeader()){
                    MatchHeaderModel matchHeaderModel = (MatchHeaderModel) item;
                    // The tournament id is parsed only for logging. For example,
                    // "sr:tournament:17" becomes 17.
                    Integer tournamentId = new Integer(matchHeaderModel.getTournament().getId().replaceAll("sr:tournament:",""));
                    Log.e(TAG, "Cliccato su torneo:" + tournamentId + " season:"+ matchHeaderModel.getTournament().getSeason().getId());
                    SeasonFragment seasonFragment = new SeasonFragment();
                    seasonFragment.season = matchHeaderModel.getTournament().getSeason();
                    getFragmentManager().beginTransaction().replace(((ViewGroup)getView().getParent()).getId(), seasonFragment).addToBackStack("back").commit();


                } else if(!item.isFooter() && ! item.isHeader() ) {
                    MatchModel matchModel = (MatchModel) item;
                    MatchDetailFragment matchDetailFragment = new MatchDetailFragment();
                    // The match id is stored with its prefix changed. For example, "sr:match:123"
                    // becomes "M123".
                    singletonObserver.matchIdDetail =matchModel.getPartita().getSportEvent().getId().replace("sr:match:","M");

                    Utility.traceEventOnFirebase(getActivity(),SingletonObserver.matchIdDetail,"Click on MatchDetail","partiteFragment");

                    singletonObserver.sportEvent = matchModel.getPartita().getSportEvent();
                    singletonObserver.sportEventStatus = matchModel.getPartita().getSportEventStatus();
                    // The numeric tournament id picks the prefix handed to the detail screen. For
                    // example, "sr:tournament:17" gives 17. It is checked against topTournament
                    // first, then secondTournament, and anything else is OTHER.
                    Integer tournamentId = new Integer(matchModel.getPartita().getSportEvent().getTournament().getId().replace("sr:tournament:",""));
                    if(singletonObserver.topTournament.contains(tournamentId)) {
                        singletonObserver.matchPrefix = "TOP";
                    } else if(singletonObserver.secondTournament.contains(tournamentId)) {
                        singletonObserver.matchPrefix = "SECOND";
                    } else {
                        singletonObserver.matchPrefix = "OTHER";

                    }
                    getFragmentManager().beginTransaction().replace(((ViewGroup)getView().getParent()).getId(), matchDetailFragment).addToBackStack("back").commit();

                }

            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        // The observer added here is removed in onDestroyView.
        singletonObserver.addObserver(this);
        singletonObserver.currentTableVisibile = TabSwitch.TUTTE;
        // A 10-character stored date comes from the calendar's yyyy-MM-dd string, so that day's
        // list is shown and the button label is set back to that day. If parsing fails, the label
        // keeps today's text set earlier.
        if(MainActivity.altraData !=null && MainActivity.altraData.length()==10 ) {
            populateArray(TabSwitch.ALTRA_DATA);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date strDate = sdf.parse(MainActivity.altraData);
                setCalendarText(strDate);
            } catch (Exception e) {

            }
        } else populateArray(TabSwitch.TUTTE);

        showLastGoal();

        return root;
    }

    /**
     * Shows msg in a dialog whose only button closes it.
     */
    private void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage(msg);
         builder.setNegativeButton("Chiudi", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Log.d("","Click su chiudi");
                    // User cancelled the dialog
                }
            });


        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Hides the soft keyboard that belongs to the search field's window, through the activity kept
     * on the SingletonObserver.
     */
    private void closeKeybord() {
        InputMethodManager imm =(InputMethodManager)singletonObserver.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(),0);
    }

    /**
     * Flips calendarIsVisible and shows or hides the calendar to match. Each call reverses the
     * previous one.
     */
    private void openCloseCalendar() {
        calendarIsVisible ^= true;
        if(calendarIsVisible) {
            calendarView.setVisibility(View.VISIBLE);
        } else {
            calendarView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the day and the short month name, in the default locale and capitalised by Utility,
     * between degree signs on the calendar button. A leading zero is removed only from days 01 to
     * 09: "07" becomes "7", while "10", "20" and "30" don't start with zero and stay as they are.
     */
    private void setCalendarText(Date date) {
        String month = new SimpleDateFormat("MMM").format(date);
        String day = new SimpleDateFormat("dd").format(date);
        if(day.startsWith("0")){
            day = day.replace("0","");
        }
        btnOpenCloseCalendar.setText("\u00B0"+ " " + day + " " + Utility.capitalize(month) + " \u00B0" );
    }

    /**
     * Fills the last-goal panel from the first entry of MainActivity.lastGoalsList after sorting,
     * in whatever order LastGoal's comparison defines. It then finds that goal's match among
     * today's matches and copies in its sport event.
     */
    private void showLastGoal() {
        Boolean foundLastGoal = false;

        // Se ho un last goal lo processo...
        if(MainActivity.lastGoalsList.size() >0) {
            foundLastGoal=true;
            Collections.sort(MainActivity.lastGoalsList);

            LastGoal lastGoal = MainActivity.lastGoalsList.get(0);
            foundLastGoal = false;

            // recupero tutta la partita corrispondente all'evento...
            if(MainActivity.torneiTutte!=null && MainActivity.partiteTutte!=null) { // se ho caricato i tornei...
                for (Tournament tournament : MainActivity.torneiTutte) {
                    if(MainActivity.partiteTutte.get(tournament.getId())!=null ){
                        for (EventStreamElement partita : MainActivity.partiteTutte.get(tournament.getId())) {
                            // Matches are found by sport event id, ignoring case. The goal is
                            // shown only if its match is in today's list; otherwise the panel is
                            // hidden.
                            if (partita.getSportEvent().getId().equalsIgnoreCase(lastGoal.getEvent().getSportEventId())) {
                                lastGoal.setSportEvent(partita.getSportEvent());
                                foundLastGoal = true;
                                break;
                            }
                        }
                    }
                }

                if(!foundLastGoal) {
                    // caso in cui non ho partite nel last goal, nascondo la tabella e non visualizzo l'ultimo goal..
                    mostraLastGoal(false);
                } else {

                    // visualizzo last goal
                    lgTournamentTxt.setText(lastGoal.getSportEvent().getTournament().getName());
                    // A flag is looked up only for a three-character country code. An unknown code
                    // clears the image. A missing or differently sized code leaves whatever image
                    // was there before.
                    if(lastGoal.getSportEvent().getTournament().getCategory().getCountryCode()!=null && lastGoal.getSportEvent().getTournament().getCategory().getCountryCode().length()==3){
                        String countryCode = lastGoal.getSportEvent().getTournament().getCategory().getCountryCode();
                        if(singletonObserver.fifaCode.get(countryCode)!=null){
                            String imgUrl =   singletonObserver.fifaCode.get(countryCode).getFlag();
                            lgTournamentImg.setImageUrl(imgUrl);
                        } else {
                            lgTournamentImg.setImageUrl(null);
                            Log.d(TAG,"NON TROVATO:::"+countryCode);
                        }
                    }

                    // The scoring side's score turns yellow and gets a star on the side facing
                    // away from the other score. Example: home 2, away 1, home scored gives "2*"
                    // and "1". The same score with the away side scoring gives "2" and "*1".
                    if(lastGoal.getEvent().getAdditionalProperties().getCompetitor().equalsIgnoreCase("home")) {

                        lgScore1.setTextColor(Color.parseColor("yellow"));
                        lgScore2.setTextColor(Color.parseColor("white"));
                        lgScore1.setText(lastGoal.getSportEventStatus().getHomeScore() + "*");
                        lgScore2.setText(lastGoal.getSportEventStatus().getAwayScore()+"");
                    } else {

                        lgScore1.setTextColor(Color.parseColor("white"));
                        lgScore2.setTextColor(Color.parseColor("yellow"));
                        lgScore1.setText(lastGoal.getSportEventStatus().getHomeScore()+"");
                        lgScore2.setText("*" +lastGoal.getSportEventStatus().getAwayScore());
                    }
                    lgTeam1.setText(lastGoal.getSportEvent().getCompetitors().get(0).getName());
                    lgTeam2.setText(lastGoal.getSportEvent().getCompetitors().get(1).getName());
                    Log.d(TAG,"Arrivato evento LastGoal: team1:" + lgTeam1.getText().toString());
                    Log.d(TAG,"Arrivato evento LastGoal: team2:" + lgTeam2.getText().toString());
                    lgTxtTime.setText(lastGoal.getEvent().getMatchTime()  + "'");

                    // Each player of type scorer overwrites the name, so the last one listed is
                    // shown. With none, the previous name stays on screen.
                    if(lastGoal.getEvent().getAdditionalProperties().getPlayers()!=null &&  lastGoal.getEvent().getAdditionalProperties().getPlayers().size()>0){
                        for(Player player : lastGoal.getEvent().getAdditionalProperties().getPlayers()) {
                            if (player.getType().equalsIgnoreCase("scorer")) {
                                lgTxtNomeMarcatore.setText(player.getName());
                            }
                        }
                    }

                    mostraLastGoal(true);
                }

            }

          } else {
            mostraLastGoal(false);
        }

    }

    /**
     * Hides the panel by setting its height to 0 rather than changing its visibility. The params
     * are set again, so the panel is laid out anew with the new height.
     */
    private void mostraLastGoal(boolean mostra) {
        // modifico il layout in base alla visualizzazione di last goal
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)lastGoal.getLayoutParams();
        // Zero height hides the panel, and WRAP_CONTENT sizes it to its contents.
        lp.height = mostra ?  ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        lastGoal.setLayoutParams(lp);
    }

    @Override
    public void update(Observable o, Object arg) {

        if(o != null && o instanceof  SingletonObserver) {

            Log.d(TAG, "metodo update dentro MatchDetailFragment.... " + ((SingletonObserver) o).getStatus().toString());

            switch (((SingletonObserver) o).getStatus()) {

                case scrollTo:
                    // Jumps the list to the row index held by the SingletonObserver.
                    recyclerView.scrollToPosition(((SingletonObserver) o).getPosition());
                    break;
                case otherEventAll:
                    // The other-date lists have finished loading, so they are shown.
                    populateArray(TabSwitch.ALTRA_DATA);
                    break;
                case todayEventAll:
                    populateArray(TabSwitch.TUTTE);
                    break;
                case refreshProgressStart:
                    // Shows the loading spinner until a refreshProgressStop arrives.
                    progressBar.setVisibility(View.VISIBLE);

                    break;
                case refreshProgressStop:
                    progressBar.setVisibility(View.GONE);
                    // Also ends the pull-to-refresh animation in case the load finished before its
                    // 1000 ms timer.
                    mPullToRefreshView.setRefreshing(false);
                    break;
                case lastGoal:
                    Log.d(TAG,"Arrivato evento LastGoal in MatchDetailFragment...");
                    showLastGoal();
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * Moves the white dot marker to the given tab and clears it from the other three. ALTRA_DATA
     * and FILTRATE have no marker, so they fall to default and leave the markers as they were.
     */
    public void clickOn(final TabSwitch clickOn){

        switch (clickOn) {
            case TUTTE:
                Log.e(TAG,"Click on tutte");
                imgTutte.setImageResource(R.drawable.pallino_bianco);
                imgPreferite.setImageDrawable(null);
                imgConcluse.setImageDrawable(null);
                imgLive.setImageDrawable(null);
                break;
            case PREFERITE:
                Log.e(TAG,"Click on preferite");
                imgTutte.setImageDrawable(null);
                imgPreferite.setImageResource(R.drawable.pallino_bianco);
                imgConcluse.setImageDrawable(null);
                imgLive.setImageDrawable(null);
                break;
            case CONCLUSE:
                Log.e(TAG,"Click on concluse");
                imgTutte.setImageDrawable(null);
                imgPreferite.setImageDrawable(null);
                imgConcluse.setImageResource(R.drawable.pallino_bianco);
                imgLive.setImageDrawable(null);
                break;
            case LIVE:
                Log.e(TAG,"Click on live");
                imgTutte.setImageDrawable(null);
                imgPreferite.setImageDrawable(null);
                imgConcluse.setImageDrawable(null);
                imgLive.setImageResource(R.drawable.pallino_bianco);
                break;
            default:
                break;
        }


    }


    /**
     * Selects which pair of MainActivity collections populateArray reads. TUTTE, PREFERITE,
     * CONCLUSE and LIVE match the four tabs, ALTRA_DATA is the day picked in the calendar, and
     * FILTRATE is the search result.
     */
    public enum TabSwitch {
        TUTTE,
        PREFERITE,
        CONCLUSE,
        ALTRA_DATA,
        FILTRATE,
        LIVE;

    }



    /**
     * Rebuilds the list for tab as a flat sequence: for each tournament a header, its matches in
     * stored order, then a footer. Example: tournament A with 3 matches and B with 1 give 8 rows:
     * A header 0, matches 1 to 3, footer 4, B header 5, match 6, footer 7. Each tournament in the
     * chosen list needs a list in the paired map. The result goes into a new adapter on the static
     * recyclerView, which is why the item click handler can index
     * SingletonObserver.listItemArrayList directly.
     */
    public static void populateArray(TabSwitch  tab) {

        SingletonObserver singletonObserver = SingletonObserver.getInstance();

        SingletonObserver.listItemArrayList = new ArrayList<>();

        // Records the tab now shown on the SingletonObserver. This overwrites any value set before
        // the call.
        singletonObserver.currentTableVisibile=tab;


        switch (tab) {


            case TUTTE: //tutte, match live e matcle finiti...

                for(Tournament tournament : MainActivity.torneiTutte ) {
                    MatchHeaderModel matchHeaderModel = new MatchHeaderModel();
                    matchHeaderModel.setTournament(tournament);
                    SingletonObserver.listItemArrayList.add(matchHeaderModel);
                    int i = MainActivity.partiteTutte.get(tournament.getId()).size();

                    for(EventStreamElement eventStreamElement : MainActivity.partiteTutte.get(tournament.getId())){

                        MatchModel matchModel = new MatchModel();
                        if(eventStreamElement.getSportEvent().getId().equalsIgnoreCase("23189521")) {
                            Log.d("ARR_EV","(tutte)numero di eventi in PartiteFragment :["+  (eventStreamElement.getEventstream()!=null? eventStreamElement.getEventstream().size() :0)+"]");
                        }
                        matchModel.setPartita(eventStreamElement);
                        SingletonObserver.listItemArrayList.add(matchModel);

                    }
                    MatchFooterModel matchFooterModel = new MatchFooterModel();
                    matchFooterModel.setTournament(tournament);
                    matchFooterModel.setSeason(tournament.getSeason());
                    SingletonObserver.listItemArrayList.add(matchFooterModel);
                }
                break;
            case PREFERITE: //preferite
                for(Tournament tournament : MainActivity.torneiPreferite ) {
                    MatchHeaderModel matchHeaderModel = new MatchHeaderModel();
                    matchHeaderModel.setTournament(tournament);
                    SingletonObserver.listItemArrayList.add(matchHeaderModel);
                    int i = MainActivity.partitePreferite.get(tournament.getId()).size();
                    for(EventStreamElement eventStreamElement : MainActivity.partitePreferite.get(tournament.getId())){
                        MatchModel matchModel = new MatchModel();
                        matchModel.setPartita(eventStreamElement);
                        SingletonObserver.listItemArrayList.add(matchModel);
                    }
                    MatchFooterModel matchFooterModel = new MatchFooterModel();
                    matchFooterModel.setTournament(tournament);
                    matchFooterModel.setSeason(tournament.getSeason());
                    SingletonObserver.listItemArrayList.add(matchFooterModel);
                }
                break;
            case CONCLUSE: //concluse
                for(Tournament tournament : MainActivity.torneiTerminate ) {
                    MatchHeaderModel matchHeaderModel = new MatchHeaderModel();
                    matchHeaderModel.setTournament(tournament);
                    SingletonObserver.listItemArrayList.add(matchHeaderModel);
                    int i = MainActivity.partiteTerminate.get(tournament.getId()).size();
                    for(EventStreamElement eventStreamElement : MainActivity.partiteTerminate.get(tournament.getId())){
                        MatchModel matchModel = new MatchModel();
                        if(eventStreamElement.getSportEvent().getId().equalsIgnoreCase("23189521")) {
                            Log.d("ARR_EV","(terminate) numero di eventi in PartiteFragment :["+  (eventStreamElement.getEventstream()!=null? eventStreamElement.getEventstream().size() :0)+"]");
                        }
                        matchModel.setPartita(eventStreamElement);
                        SingletonObserver.listItemArrayList.add(matchModel);

                    }
                    MatchFooterModel matchFooterModel = new MatchFooterModel();
                    matchFooterModel.setTournament(tournament);
                    matchFooterModel.setSeason(tournament.getSeason());
                    SingletonObserver.listItemArrayList.add(matchFooterModel);
                }
                break;

            case ALTRA_DATA: //altra data
                for(Tournament tournament : MainActivity.torneiAltraData ) {
                    MatchHeaderModel matchHeaderModel = new MatchHeaderModel();
                    matchHeaderModel.setTournament(tournament);
                    SingletonObserver.listItemArrayList.add(matchHeaderModel);
                    int i = MainActivity.partiteAltraData.get(tournament.getId()).size();
                    for(EventStreamElement eventStreamElement : MainActivity.partiteAltraData.get(tournament.getId())){
                        MatchModel matchModel = new MatchModel();
                        matchModel.setPartita(eventStreamElement);
                        SingletonObserver.listItemArrayList.add(matchModel);
                    }
                    MatchFooterModel matchFooterModel = new MatchFooterModel();
                    matchFooterModel.setTournament(tournament);
                    matchFooterModel.setSeason(tournament.getSeason());
                    SingletonObserver.listItemArrayList.add(matchFooterModel);
                }

                break;
            case FILTRATE:

                for(Tournament tournament : MainActivity.torneiFiltrate ) {
                    MatchHeaderModel matchHeaderModel = new MatchHeaderModel();
                    matchHeaderModel.setTournament(tournament);
                    SingletonObserver.listItemArrayList.add(matchHeaderModel);
                    int i = MainActivity.partiteFiltrate.get(tournament.getId()).size();

                    for (EventStreamElement eventStreamElement : MainActivity.partiteFiltrate.get(tournament.getId())) {

                        MatchModel matchModel = new MatchModel();
                        matchModel.setPartita(eventStreamElement);
                        SingletonObserver.listItemArrayList.add(matchModel);

                    }
                    MatchFooterModel matchFooterModel = new MatchFooterModel();
                    matchFooterModel.setTournament(tournament);
                    matchFooterModel.setSeason(tournament.getSeason());
                    SingletonObserver.listItemArrayList.add(matchFooterModel);
                }

                break;
            case LIVE: //live
                for(Tournament tournament : MainActivity.torneiLive) {
                    MatchHeaderModel matchHeaderModel = new MatchHeaderModel();
                    matchHeaderModel.setTournament(tournament);
                    SingletonObserver.listItemArrayList.add(matchHeaderModel);
                    int i = MainActivity.partiteLive.get(tournament.getId()).size();
                    for(EventStreamElement eventStreamElement : MainActivity.partiteLive.get(tournament.getId())){
                        MatchModel matchModel = new MatchModel();
                        matchModel.setPartita(eventStreamElement);
                        SingletonObserver.listItemArrayList.add(matchModel);
                    }
                    MatchFooterModel matchFooterModel = new MatchFooterModel();
                    matchFooterModel.setTournament(tournament);
                    matchFooterModel.setSeason(tournament.getSeason());
                    SingletonObserver.listItemArrayList.add(matchFooterModel);
                }

                break;
            default:

        }

        // A new adapter and a new vertical layout manager are set on each call, so the list is
        // redrawn from its first row.
        singletonObserver.matchDataAdapter = new MatchDataAdapter(singletonObserver.mainActivity, SingletonObserver.listItemArrayList);

        recyclerView.setAdapter(singletonObserver.matchDataAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(singletonObserver.mainActivity, LinearLayoutManager.VERTICAL, false));

        // A pending scroll position is applied once and then reset to -1. Position 0 isn't
        // applied, since a fresh list already starts at the top.
        if(singletonObserver.getPosition()>0){
            recyclerView.scrollToPosition(singletonObserver.getPosition());
            singletonObserver.setPosition(-1);
        }

    }

    /**
     * Row kinds for the list. Header rows are true for isHeader, footer rows for isFooter, and a
     * row with both false is a match, which the click handler then casts to MatchModel.
     */
    public interface ListItem {
        boolean isHeader();
        boolean isFooter();
    }

    /**
     * Leaves the observers with its view, so updates never reach a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        singletonObserver.deleteObserver(this);
    }
}
