/*
 * Shows the teams of Serie A, Serie B or the three Serie C groups, read from Firebase Realtime
 * Database under "tournaments", and lets the user pick one. onCreateView binds the views, styles
 * the three tab labels, sets the tab indicator with clickOn and loads Serie A. Each tab tap calls
 * clickOn and then populateArray, which swaps in a fresh static list and starts one searchAndLoad
 * per group. Each read result appends a header and the team rows to that list and installs a new
 * adapter on the shared RecyclerView. Tapping a team row passes its Competitor to
 * Utility.addRemoveMyCompetitor and clears the whole back stack.
 */
package com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.adapter.CompetitorHeaderModel;
import com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.adapter.CompetitorRowModel;
import com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.adapter.ListaSquadreSerieABCListAdapter;
import com.zalnodex.direttagoal.ui.listaPartite.RecyclerItemClickListener;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;

import java.util.ArrayList;

public class ListaSquadreSerieABCFragment extends Fragment{
    private SingletonObserver singletonObserver;
    private final String TAG = ListaSquadreSerieABCFragment.class.getCanonicalName();

    /**
     * One value per tab; SERIE_C stands for three groups that are loaded and shown together.
     */
    public enum TabSwitch{
        SERIE_A,
        SERIE_B,
        SERIE_C,
    }

    /**
     * These fields are static, so they are shared by every instance. The click listener reads
     * listItemArrayList when it runs; populateArray shows each list it assigns, so the rows on
     * screen are always the ones of that list.
     */
    static RecyclerView recyclerView;
    static ArrayList<ListItem> listItemArrayList = new ArrayList<ListItem>();
    /**
     * These are the tab indicators: clickOn gives the selected one the white dot and empties the
     * other two.
     */
    ImageView imgSerieA;
    ImageView imgSerieB;
    ImageView imgSerieC;
    TableRow tableRowTitle;
    TableLayout tableLayout;




    /**
     * Colours the title row, list and table with grigioDark in dark mode and redColor otherwise.
     * It dereferences the bound views, so it can only run after findViewById has filled them.
     */
    private void refreshDarkMode(){
        tableRowTitle.setBackgroundResource(MainActivity.isDarkMode?R.color.grigioDark:R.color.redColor);
        recyclerView.setBackgroundResource(MainActivity.isDarkMode?R.color.grigioDark:R.color.redColor);
        tableLayout.setBackgroundResource(MainActivity.isDarkMode?R.color.grigioDark:R.color.redColor);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        MainActivity.caricaFifaCode();

        View view = inflater.inflate(R.layout.fragment_lista_squadre_serie_abc, container, false);
        recyclerView= view.findViewById(R.id.my_recycler_view);
        tableRowTitle= view.findViewById(R.id.tableRowTitle);
        tableLayout= view.findViewById(R.id.tableLayout);
        TextView serieA;
        TextView serieB;
        TextView serieC;

        Typeface tf;

        // The font is read from the app's assets and applied to the three tab labels; the
        // setTextSize(22) calls below are in sp, the unit the one-argument form uses.
        String fontPath = "font/akzidenz_grotesk_be_cn.otf";
        AssetManager am = getActivity().getAssets();
        tf = Typeface.createFromAsset(am,fontPath);


        imgSerieA = view.findViewById(R.id.imgSerieA);
        imgSerieB = view.findViewById(R.id.imgSerieB);
        imgSerieC = view.findViewById(R.id.imgSerieC);

        serieA = view.findViewById(R.id.txtSerieA);
        serieB = view.findViewById(R.id.txtSerieB);
        serieC = view.findViewById(R.id.txtSerieC);

        serieA.setTypeface(tf);
        serieB.setTypeface(tf);
        serieC.setTypeface(tf);

        serieA.setTextSize(22);
        serieB.setTextSize(22);
        serieC.setTextSize(22);

        // clickOn touches the indicator images, so it has to follow their findViewById calls. The
        // Serie A indicator set here matches the Serie A load at the end of this method.
        clickOn(TabSwitch.SERIE_A);
        refreshDarkMode();

        // Tapping a tab, even the one already selected, discards the current list and reloads that
        // tab from the database.
        serieA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "Click on A...");
                clickOn(TabSwitch.SERIE_A);
                populateArray(TabSwitch.SERIE_A);
            }
        });

        serieB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "Click on B...");
                clickOn(TabSwitch.SERIE_B);
                populateArray(TabSwitch.SERIE_B);
            }
        });

        serieC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "Click on C...");
                clickOn(TabSwitch.SERIE_C);
                populateArray(TabSwitch.SERIE_C);
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL);


        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_table));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // This must be set before the first populateArray, because every read callback builds its
        // adapter from singletonObserver.mainActivity.
        singletonObserver = SingletonObserver.getInstance();
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),  recyclerView ,new  RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the static list, which is the list the adapter is showing.
                // Header rows ignore taps, and every other item added to the list is a
                // CompetitorRowModel, so the cast holds.
                if(!listItemArrayList.get(position).isHeader()){
                    CompetitorRowModel competitorRowModel = (CompetitorRowModel)listItemArrayList.get(position);
                    Log.d(TAG, "Selezionato:"+competitorRowModel.getCompetitor().getName());
                    Utility.addRemoveMyCompetitor(competitorRowModel.getCompetitor());
                    // After the team is toggled, every back-stack entry is popped, which leaves
                    // this screen.
                    getActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }


            }

            // Long presses are accepted and ignored.
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));


        populateArray(TabSwitch.SERIE_A);


        return view;
    }


    /**
     * Reads "tournaments/<child>" once. It appends a header with the given label, then one row per
     * child in snapshot order, to the list that was current when the read started; a result for a
     * tab that has since been left is dropped.
     */
    private void searchAndLoad(String child, final String label){
        final ArrayList<ListItem> list = listItemArrayList;
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("tournaments/"+child);
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // This is an identity check, not equality: populateArray assigns a new list on
                // each tab tap. If the user taps C and then A quickly, the three C reads still
                // hold the old list; when they return, it differs from the current one and they
                // add nothing.
                if (list != listItemArrayList) return;
                CompetitorHeaderModel competitorHeaderModel = new CompetitorHeaderModel();
                competitorHeaderModel.setLabel(label);
                listItemArrayList.add(competitorHeaderModel);
                ArrayList<Competitor> competitors = new ArrayList<Competitor>();
                // Each child is mapped onto Competitor by the database's bean mapping. All
                // children are collected first and then appended after the header, so the group's
                // rows sit under it.
                for (DataSnapshot tournamentsSnapshot: dataSnapshot.getChildren()) {

                    Competitor competitor = tournamentsSnapshot.getValue(Competitor.class);
                    competitors.add(competitor);
                }

                for (Competitor competitor:competitors) {
                    CompetitorRowModel competitorRowModel = new CompetitorRowModel();
                    competitorRowModel.setCompetitor(competitor);
                    listItemArrayList.add(competitorRowModel);
                }



                // A new adapter is built on every result, over the same list. For Serie C, three
                // callbacks each do this, and the groups appear in the order their reads complete,
                // which need not be A, B, C.
                ListaSquadreSerieABCListAdapter listaSquadreSerieABCListAdapter = new ListaSquadreSerieABCListAdapter(singletonObserver.mainActivity, listItemArrayList);
                recyclerView.setAdapter(listaSquadreSerieABCListAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(singletonObserver.mainActivity, LinearLayoutManager.VERTICAL, false));




            }

            // On a failed read nothing is added, so that group, header included, is missing from
            // the list.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Starts the load for one tab; rows are appended later, through searchAndLoad's callbacks.
     */
    public void populateArray(TabSwitch tabSwitch){
        SingletonObserver.getInstance();
        // A new list is assigned rather than the old one being cleared, and shown at once, so a
        // tap never indexes a list other than the one on screen.
        listItemArrayList = new ArrayList<ListItem>();
        // The empty adapter clears the old rows at once, before any read finishes.
        recyclerView.setAdapter(new ListaSquadreSerieABCListAdapter(getActivity(), listItemArrayList));

        switch (tabSwitch){
            case SERIE_A:
                searchAndLoad("SerieA", "Serie A");
                break;
            case SERIE_B:
                searchAndLoad("SerieB", "Serie B");
                break;
            case SERIE_C:
                // Serie C is split over three nodes, each with its own header.
                searchAndLoad("SerieCa", "Serie C girone A");
                searchAndLoad("SerieCb", "Serie C girone B");
                searchAndLoad("SerieCc", "Serie C girone C");
                break;
        }

    }

    /**
     * Changes only the dot indicator; the data is loaded by populateArray, which the callers
     * invoke separately.
     */
    public void clickOn(TabSwitch tabSwitch){
        switch (tabSwitch){
            case SERIE_A:
                Log.e(TAG, "Click on SERIE A");
                imgSerieA.setImageResource(R.drawable.pallino_bianco);
                imgSerieB.setImageDrawable(null);
                imgSerieC.setImageDrawable(null);
                break;
            case SERIE_B:
                Log.e(TAG, "Click on SERIE B");
                imgSerieB.setImageResource(R.drawable.pallino_bianco);
                imgSerieA.setImageDrawable(null);
                imgSerieC.setImageDrawable(null);
                break;
            case SERIE_C:
                Log.e(TAG, "Click on SERIE C");
                imgSerieC.setImageResource(R.drawable.pallino_bianco);
                imgSerieB.setImageDrawable(null);
                imgSerieA.setImageDrawable(null);
                break;
        }

    }


    /**
     * This is the common type of the list entries. Headers return true and are skipped by the item
     * click listener; rows return false and are cast to CompetitorRowModel.
     */
    public interface ListItem{
        boolean isHeader();
    }
}
