/*
 * Builds the last-goals screen by wrapping each goal in MainActivity.lastGoalsList as a
 * MatchModel. Its eventstream holds the goal's status and a one-entry map from EVENTO to the goal
 * event, which is the shape LastGoalAdapter reads. A goal is shown only if its sport event id is
 * found among the matches that MainActivity.partiteTutte keeps for each tournament in
 * MainActivity.torneiTutte, and that match supplies the sport event the row needs. Tapping a row
 * fills SingletonObserver with the match's details and swaps this fragment for a
 * MatchDetailFragment, with a back-stack entry.
 */
package com.zalnodex.direttagoal.ui.lastGoalFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.Other.EventStreamElement;
import com.zalnodex.direttagoal.dtos.Other.LastGoal;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;
import com.zalnodex.direttagoal.ui.listaPartite.MatchModel;
import com.zalnodex.direttagoal.ui.listaPartite.PartiteViewModel;
import com.zalnodex.direttagoal.ui.listaPartite.RecyclerItemClickListener;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LastGoalFragment extends Fragment {

    private PartiteViewModel partiteViewModel;
	private  SingletonObserver singletonObserver = SingletonObserver.getInstance();

    private final String TAG = LastGoalFragment.class.getCanonicalName();
    /**
     * This field is static, so all instances of this fragment share it, and every onCreateView
     * reassigns it; refreshDarkMode reads it.
     */
    static RecyclerView recyclerView ;
	TableRow tableRow;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_last_goal, container, false);
        recyclerView = root.findViewById(R.id.my_recycler_view);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_table));

        recyclerView.addItemDecoration(dividerItemDecoration);
		tableRow = root.findViewById(R.id.tableRow);
		final List<MatchModel> listItemArrayList = new ArrayList<>();

        // A goal whose event id matches no known match is skipped. A goal that matches in several
        // places is added once per match, each time as the same MatchModel.
        for(LastGoal lastGoal : MainActivity.lastGoalsList){

            MatchModel matchModel = new MatchModel();

            EventStreamElement eventstream = new EventStreamElement();
            eventstream.setSportEventStatus(lastGoal.getSportEventStatus());
            Map<String, Event> eventMap = new HashMap<String, Event>();
            eventMap.put("EVENTO", lastGoal.getEvent());
            // The cast succeeds because eventMap was created as a HashMap.
            eventstream.setEventstream((HashMap<String, Event>) eventMap);

            // When either MainActivity collection is null, no goals are listed at all.
            if(MainActivity.torneiTutte != null && MainActivity.partiteTutte != null ){
                for(Tournament tournament: MainActivity.torneiTutte){
                    if(MainActivity.partiteTutte.get(tournament.getId()) != null){
                        for(EventStreamElement partita: MainActivity.partiteTutte.get(tournament.getId())){
                            // The ids are compared ignoring case.
                            if(partita.getSportEvent().getId().equalsIgnoreCase(lastGoal.getEvent().getSportEventId())){
                                eventstream.setSportEvent(partita.getSportEvent());
                                matchModel.setPartita(eventstream);
                                listItemArrayList.add(matchModel);
                            }
                        }
                    }
                }

            }

        }

        // The list is sorted by MatchModel's own ordering before the adapter gets it, so adapter
        // positions and click positions index the same sorted list.
        Collections.sort(listItemArrayList);
        final LastGoalAdapter adapter = new LastGoalAdapter(getActivity(), listItemArrayList);
        recyclerView.setAdapter(adapter);

        //init layout manager
        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                final MatchModel currentItem = listItemArrayList.get(position);
                Fragment fragment = new MatchDetailFragment();

                // The detail id swaps the sr:match: prefix for M, so sr:match:123 becomes M123.
                SingletonObserver.matchIdDetail = currentItem.getPartita().getSportEvent().getId().replace("sr:match:", "M");

                Utility.traceEventOnFirebase(getActivity(), SingletonObserver.matchIdDetail, "Click on MatchDetail", "partiteFragment");

                singletonObserver.sportEvent = currentItem.getPartita().getSportEvent();
                singletonObserver.sportEventStatus = currentItem.getPartita().getSportEventStatus();
                // Parses the numeric part of the tournament id, so sr:tournament:17 gives 17; an
                // id that is not numeric after stripping throws NumberFormatException.
                // topTournament is checked before secondTournament, so an id found in both is
                // classed TOP.
                Integer tournamentId = new Integer(currentItem.getPartita().getSportEvent().getTournament().getId().replace("sr:tournament:", ""));
                if (singletonObserver.topTournament.contains(tournamentId)) {
                    SingletonObserver.matchPrefix = "TOP";
                } else if (singletonObserver.secondTournament.contains(tournamentId)) {
                    SingletonObserver.matchPrefix = "SECOND";
                } else {
                    SingletonObserver.matchPrefix = "OTHER";
                }

                // Replaces whatever occupies this fragment's parent container and records the
                // change under the back-stack name back, so Back returns to this list.
                getFragmentManager().beginTransaction().replace(
                        ((ViewGroup) getView().getParent()).getId(),
                        fragment).addToBackStack("back").commit();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

		// This call must run after recyclerView and tableRow are assigned above.
		refreshDarkMode();

        return root;
    }

	/**
	 * Both expressions give the same colour: grigioDark in dark mode and redColor otherwise. With
	 * isDarkMode false, for example, the list and the header row both turn redColor.
	 */
	private void refreshDarkMode() {
		recyclerView.setBackgroundResource(MainActivity.isDarkMode?R.color.grigioDark:R.color.redColor);
		tableRow.setBackgroundResource(!MainActivity.isDarkMode?R.color.redColor:R.color.grigioDark);


	}

	public interface ListItem {
		boolean isHeader();

		boolean isFooter();
	}


}
