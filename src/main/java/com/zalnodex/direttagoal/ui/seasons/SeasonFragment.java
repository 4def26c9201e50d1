/*
 * Shows the matches of one season for a single round, taken from MainActivity.giornate, as a list
 * where each date header is followed by that date's match rows. onCreateView needs season set
 * beforehand: it asks the activity to observe the season, wires the views, the prev/next arrows
 * and row clicks, and registers with the shared SingletonObserver. A refreshSeason notification
 * then builds the list for mainActivity.currentGiornata and records that round number in
 * giornataVisualizzata, which the arrows step from. Clicking a match stores it on the singleton
 * and opens MatchDetailFragment on the back stack, and onDestroyView unregisters the observer.
 */
package com.zalnodex.direttagoal.ui.seasons;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.Other.EventStreamElement;
import com.zalnodex.direttagoal.dtos.dailyV4.Season;
import com.zalnodex.direttagoal.ui.listaPartite.MatchModel;
import com.zalnodex.direttagoal.ui.listaPartite.PartiteFragment;
import com.zalnodex.direttagoal.ui.listaPartite.PartiteViewModel;
import com.zalnodex.direttagoal.ui.listaPartite.RecyclerItemClickListener;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SeasonFragment extends Fragment implements Observer {
    private final String TAG = SeasonFragment.class.getCanonicalName();
    public Season season;
    private PartiteViewModel partiteViewModel;
    public MainActivity mainActivity = (MainActivity) getActivity();
    /**
     * Maps each date key to the matches on that date for the round currently shown; replaced
     * wholesale by prepareArrayList.
     */
    HashMap<String,List<EventStreamElement>> giornata = new HashMap<>();
    /**
     * Flat list given to the adapter; the click handler indexes it by adapter position, so it is
     * only ever replaced together with a new adapter.
     */
    ArrayList<PartiteFragment.ListItem> listItemArrayList = new ArrayList<>();
    static RecyclerView recyclerView;
    TableRow tableRow;

    /**
     * Number of the round on screen; 0 means no round has been loaded yet, and both arrows ignore
     * clicks until a refreshSeason sets it.
     */
    private int giornataVisualizzata = 0;
    private SingletonObserver singletonObserver = SingletonObserver.getInstance();

    /**
     * Interfacia per le promise della creazione dei singoli items
     */
    public interface ListItem
    {
        /**
         * Lets a click on a row be skipped when the row is a header or footer rather than a match.
         */
        boolean isFooter();
        boolean isHeader();
    }

    /**
     * Reads the static MainActivity.isDarkMode flag; tableRow must already be found, so this runs
     * only at the end of onCreateView.
     */
    private void refreshDarkMode() {
        recyclerView.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        tableRow.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
    }

    private TextView txtTitle, txtTitle2;
    private ImageView prev, next;

    @Override
    public void update(Observable observable, Object o) {
        if(observable != null){
            if(observable instanceof SingletonObserver){
                SingletonObserver notifier = (SingletonObserver) observable;
                switch (notifier.getStatus()) {
                    case refreshSeason:
                        Log.e(TAG,"dailyLeague::REFRESH dentro SeasonFragment");
                        mainActivity = (MainActivity) getActivity();
                        prepareArrayList(mainActivity.currentGiornata);
                        // Round keys are decimal strings, so a key of "12" makes
                        // giornataVisualizzata 12, and the arrows then look up "11" and "13".
                        giornataVisualizzata=Integer.parseInt(mainActivity.currentGiornata);
                        break;
                }
            }
        }
    }

    /**
     * Rebuilds the whole list for the round key giorn: for keys A holding matches a and b and B
     * holding c, the list becomes header A, a, b, header B, c, five items in all. Dates follow
     * HashMap iteration order, not sorted order.
     */
    void prepareArrayList(String giorn)
    {
        mainActivity = (MainActivity) getActivity();
        //imposto la liste di tutti gli eventi
        giornata=mainActivity.giornate.get(giorn);
        Log.e(TAG,"dailyLeague::Numero di date:"+giornata.size());

        txtTitle2.setText("Giornata "+giorn);

        listItemArrayList = new ArrayList<>();
        for (String dateGiornata : giornata.keySet()) {
            //va aggiunto a lista un oggetto header con data dateGiornata
            HeaderModel headerModel = new HeaderModel();
            headerModel.setGiornata(dateGiornata);
            listItemArrayList.add(headerModel);

            List<EventStreamElement> eventStreamElementList = giornata.get(dateGiornata);
            for (EventStreamElement partita : eventStreamElementList) {
                //va aggiunto a lista un oggetto match con oggetto partita match
                MatchModel matchModel = new MatchModel();
                matchModel.setPartita(partita);
                listItemArrayList.add(matchModel);
            }
        }
        // A fresh adapter and layout manager are set on every rebuild, so the list always shows
        // the newly built listItemArrayList.
        SeasonDataAdapter adapter = new SeasonDataAdapter(getActivity(), listItemArrayList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG,"Leggere dalla stagione di campionato:"+season.getId());
        ((MainActivity) getActivity()).observeSeason(season.getId());

        View root = inflater.inflate(R.layout.fragment_seasons, container, false);
        recyclerView = root.findViewById(R.id.my_recycler_view);


        txtTitle = root.findViewById(R.id.txtTitle);
        txtTitle2 = root.findViewById(R.id.txtTitle2);
        prev = root.findViewById(R.id.prev);
        next = root.findViewById(R.id.next);

        //associa il bottone prec
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "Click on PREV icon...");
                // nessuna giornata ancora caricata
                if (giornataVisualizzata == 0) return;
                SeasonFragment.this.mainActivity = (MainActivity) getActivity();

                int prevGiornata = giornataVisualizzata-1;
                if (SeasonFragment.this.mainActivity.giornate.get(""+ prevGiornata) != null) {
                    giornataVisualizzata--;
                    prepareArrayList(""+ prevGiornata);
                }
            }
        });
        //associa il bottone next
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "Click on NEXT icon...");
                // nessuna giornata ancora caricata
                if (giornataVisualizzata == 0) return;
                SeasonFragment.this.mainActivity = (MainActivity) getActivity();

                int nextGiornata = giornataVisualizzata+1;
                if (SeasonFragment.this.mainActivity.giornate.get(""+ nextGiornata) != null) {
                    giornataVisualizzata++;
                    prepareArrayList(""+ nextGiornata);
                }
            }
        });

        txtTitle.setText(season.getName());
        // The divider decoration is added once for each created view.
        DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_table));
        recyclerView.addItemDecoration(itemDecor);

        tableRow = root.findViewById(R.id.tableRow);
        // Registration here is paired with deleteObserver in onDestroyView, so notifications
        // arrive only while the views exist.
        singletonObserver.addObserver(this);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Header and footer rows carry no match, so only match rows lead to the
                        // detail screen.
                        PartiteFragment.ListItem clickItem = SeasonFragment.this.listItemArrayList.get(position);
                        if (clickItem.isFooter() || clickItem.isHeader()) {
                            return;
                        }
                        MatchModel model = (MatchModel)clickItem;

                        MatchDetailFragment fragment = new MatchDetailFragment();
                        //creo l'id manuale per testare la pagina
                        SingletonObserver.matchIdDetail = model.getPartita().getSportEvent().getId().replace("sr:match:", "M");
                        Utility.traceEventOnFirebase(getActivity(), SingletonObserver.matchIdDetail, "Click on MatchDetail", "partiteFragment");
                        // The detail screen reads the event and its status from the shared
                        // singleton, so they are stored before the transaction.
                        singletonObserver.sportEvent = model.getPartita().getSportEvent();
                        singletonObserver.sportEventStatus = model.getPartita().getSportEventStatus();
                        // The numeric tournament id is taken from the text, so "sr:tournament:17"
                        // gives 17; the prefix is TOP if it is in topTournament, else SECOND if in
                        // secondTournament, else OTHER, so an id in both lists counts as TOP.
                        Integer tournamentID = new Integer(model.getPartita().getSportEvent().getTournament().getId().replace("sr:tournament:", ""));
                        if(singletonObserver.topTournament.contains(tournamentID))
                            SingletonObserver.matchPrefix = "TOP";
                        else if(singletonObserver.secondTournament.contains(tournamentID))
                            SingletonObserver.matchPrefix = "SECOND";
                        else
                            SingletonObserver.matchPrefix = "OTHER";

                        // Replaces whatever fills this fragment's parent container and adds it to
                        // the back stack, so Back returns to the season list.
                        getFragmentManager().beginTransaction()
                                .replace(((ViewGroup)getView().getParent()).getId(), fragment)
                                .addToBackStack("back").commit();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));
        refreshDarkMode();
        return root;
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
