/*
 * Shows the followed teams and tournaments read from stored preferences as a sectioned list, and
 * lets the user remove one through a confirmation action sheet. readData parses the stored
 * preference map into competitors and tournaments. It then rebuilds the static item list with a
 * header and either rows or one placeholder row per section, and installs a fresh adapter on the
 * static RecyclerView. Tapping a non-header row opens mostraDialog. Confirming removal updates the
 * preference through Utility and unsubscribes the matching Firebase messaging topics, and each
 * unsubscribe completion calls readData again so the list is rebuilt.
 */
package com.zalnodex.direttagoal.ui.preferiti;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;
import com.zalnodex.direttagoal.ui.listaPartite.RecyclerItemClickListener;
import com.zalnodex.direttagoal.ui.preferiti.adapter.PreferitiHeaderModel;
import com.zalnodex.direttagoal.ui.preferiti.adapter.PreferitiListAdapter;
import com.zalnodex.direttagoal.ui.preferiti.adapter.TeamRowModel;
import com.zalnodex.direttagoal.ui.preferiti.adapter.TournamentRowModel;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stream.customalert.CustomAlertDialogue;

public class PreferitiFragment extends Fragment {

    private final String  TAG = PreferitiFragment.class.getCanonicalName();

    private SingletonObserver singletonObserver;

    TableRow tableRowTitle;

    /**
     * Static and replaced wholesale by readData; the touch listener indexes into it, so it has to
     * be the same list the current adapter was built from.
     */
    static ArrayList<ListItem> listItemArrayList = new ArrayList<>();

    /**
     * Static so readData, which also runs from messaging completion callbacks, reaches the view
     * set up by the last onCreateView.
     */
    static RecyclerView recyclerView;
    static EditText searchText;

    /**
     * Needs tableRowTitle and recyclerView already bound, so it can only run after the
     * findViewById calls; light mode uses redColor, dark mode uses grigioDark.
     */
    private void refreshDarkMode() {
        tableRowTitle.setBackgroundResource(!MainActivity.isDarkMode?R.color.redColor:R.color.grigioDark);
        recyclerView.setBackgroundResource(!MainActivity.isDarkMode?R.color.redColor:R.color.grigioDark);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MainActivity.caricaFifaCode();
        Log.d(TAG, "Evento onCreate....");
        View view = inflater.inflate(R.layout.fragment_preferiti, container, false);

        recyclerView = view.findViewById(R.id.my_recycler_view);
        tableRowTitle = view.findViewById(R.id.tableRowTitle);

        Typeface.createFromAsset(getActivity().getAssets(), "font/akzidenz_grotesk_be_cn.otf");

        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_table));
        recyclerView.addItemDecoration(divider);

        singletonObserver = SingletonObserver.getInstance();

        // Called only after both views are found, since refreshDarkMode dereferences them.
        refreshDarkMode();

        // Fills the list and sets the adapter before the touch listener is attached, so the first
        // tap already has items to index.
        readData();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                // The position matches an index in listItemArrayList because the adapter was built
                // from that same list in readData.
                final ListItem item = listItemArrayList.get(position);

                // Section headers cannot be removed, so taps on them do nothing.
                if(item.isHeader()) {
                    return;
                }

                // Both row kinds open the same dialog; mostraDialog tells teams from tournaments
                // itself.
                if(item.isTournament()) {
                    mostraDialog(item);

                } else {
                    mostraDialog(item);
                }
            }

            @Override public void onLongItemClick(View view, int position) {
            }
        }));


        return view;
    }

    /**
     * Builds the removal action sheet for one row. Any item that is not a tournament is cast to
     * TeamRowModel, which holds because the caller filters out headers first. Placeholder rows
     * carry a null competitor or tournament and return early, so an empty section's row never
     * opens a dialog.
     */
    private void mostraDialog(final ListItem item) {

        String nome = "";
        if(!item.isTournament()) {
            TeamRowModel teamRowModel = (TeamRowModel)item;
            if(teamRowModel.getCompetitor()==null) {
                return;
            }
            nome = "la squadra: '" + teamRowModel.getCompetitor().getName() + "'";

        } else {
            TournamentRowModel tournamentRowModel = (TournamentRowModel)item;
            if(tournamentRowModel.getTournament()==null) {
                return;
            }
            nome = "il torneo: '" + tournamentRowModel.getTournament().getName() +"'";
        }

        // The sheet offers a single option, so any item click in the listener below means removal
        // and its position is never read.
        List<String> others = new ArrayList<>();
        others.add("Rimuovi");

        CustomAlertDialogue.Builder alertBuilder = new CustomAlertDialogue.Builder(getActivity())
                .setStyle(CustomAlertDialogue.Style.ACTIONSHEET)
                .setTitle("Rimozione dai preferiti")
                .setMessage("Vuoi rimuovere "+nome+" dai preferiti?")
                .setTitleColor(R.color.text_default)
                .setOthers(others)
                .setCancelText("No")
                .setOnCancelClicked(new CustomAlertDialogue.OnCancelClicked() {
                    @Override
                    public void OnClick(View v, Dialog dialog) {
                        Log.d(TAG, "Scelto di NON rimuovere...");
                        dialog.dismiss();
                    }
                })
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.d(TAG, "Scelto di rimuovere...");

                        if(!item.isTournament()) {
                            TeamRowModel teamRowModel = (TeamRowModel)item;

                            // Topic is built from the numeric part of the competitor id:
                            // sr:competitor:42 gives TM42_Andr, and the three replacements below
                            // turn it into TM42_0_Andr, TM42_1_Andr and TM42_2_Andr.
                            String topic = "TM"+ teamRowModel.getCompetitor().getId().replaceAll("sr:competitor:", "")+"_Andr";

                            // Runs before any unsubscribe starts, so the readData each completion
                            // triggers comes after this call.
                            Utility.addRemoveTeamPreference(teamRowModel.getCompetitor());

                            String channel0 = topic.replaceAll("_Andr", "_0_Andr");
                            annullaSottoscriviEventi(channel0);

                            String channel1 = topic.replaceAll("_Andr", "_1_Andr");
                            annullaSottoscriviEventi(channel1);

                            String channel2 = topic.replaceAll("_Andr", "_2_Andr");
                            annullaSottoscriviEventi(channel2);

                        } else {
                            final TournamentRowModel tournamentRowModel = (TournamentRowModel)item;

                            // Unsubscribe only affects a topic of exactly this name, so the
                            // tournament topic comes entirely from
                            // Utility.createChannelTournament.
                            String channelTorneo = Utility.createChannelTournament(tournamentRowModel.getTournament());

                            Log.d(TAG, "Channel Torneo:"+channelTorneo);

                            FirebaseMessaging.getInstance().unsubscribeFromTopic(channelTorneo)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            String msg = "";

                                            if (!task.isSuccessful()) {
                                                msg = "Errore durante l'annullamento della sottoscrizione agli eventi del torneo";
                                            } else {
                                                msg = "Annullamento iscrizione agli eventi del torneo avvenuta con successo!";
                                            }
                                            Log.d(TAG, msg);

                                            // The activity, not the fragment: the user may have left this screen.
                                            Toast.makeText(singletonObserver.mainActivity, msg, Toast.LENGTH_SHORT).show();

                                            // Reached on success and on failure alike, only once
                                            // the unsubscribe attempt has finished; readData then
                                            // rebuilds the list.
                                            Utility.addRemoveTournamentPreference(tournamentRowModel.getTournament());

                                            readData();
                                        }
                                    });

                        }

                        // Closes the sheet right away; the unsubscribe results arrive later
                        // through the completion listeners.
                        CustomAlertDialogue.getInstance().dismiss();
                    }
                });



        alertBuilder.build().show();

    }

    /**
     * Unsubscribes one topic asynchronously and, on completion, shows the outcome in a toast and
     * rebuilds the list. A team removal calls this three times, so readData runs once per channel.
     */
    private void annullaSottoscriviEventi(String topic) {

        Log.d(TAG, "annullaSottoscriviEventi::"+topic);

        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String msg = "";

                        if (!task.isSuccessful()) {
                            msg = "Errore durante la sottoscrizione agli eventi";
                        } else {
                            msg = "Annullamento alla sottoscrizione eventi avvenuta con successo!";
                        }
                        Log.d(TAG, msg);

                        Toast.makeText(singletonObserver.mainActivity, msg, Toast.LENGTH_SHORT).show();
                        readData();
                    }
                });


    }

    /**
     * Rebuilds the list from Utility.getAllMatchPreferences, sorting each stored JSON value by a
     * substring of its key. sr:match: entries are only parsed and logged, sr:tournament: entries
     * become Tournament, sr:competitor: entries become Competitor, and any other key is skipped.
     */
    private void readData() {

        HashMap<String, String> preferenze = Utility.getAllMatchPreferences();
        List<Competitor> teamPreferenze = new ArrayList<>();
        List<Tournament> tournamentPreferenze = new ArrayList<>();

        // HashMap iteration has no defined order, so teams appear in whatever order the map
        // yields; only tournaments are sorted later.
        for (Map.Entry<String, String> entry : preferenze.entrySet()) {
            if(entry.getKey().contains("sr:match:")) {
                try {

                    SportEvent sportEvent = new ObjectMapper().readValue(preferenze.get(entry.getKey()), SportEvent.class);
                    Log.d(TAG, "SportEvent recuperato::"+sportEvent.getCompetitors().get(0).getName()+" vs "+sportEvent.getCompetitors().get(1).getName());

                } catch (IOException e) {
                    // preferenza non leggibile: ignorata
                }

            } else if (entry.getKey().contains("sr:tournament:")) {
                try {

                    Tournament tournament = new ObjectMapper().readValue(preferenze.get(entry.getKey()), Tournament.class);
                    Log.d(TAG, "Torneo recuperato::"+tournament.getName());
                    tournamentPreferenze.add(tournament);


                } catch (IOException e) {
                    // preferenza non leggibile: ignorata
                }
            } else if (entry.getKey().contains("sr:competitor:")) {
                try {

                    Competitor team = new ObjectMapper().readValue(preferenze.get(entry.getKey()), Competitor.class);
                    Log.d(TAG, "Squadra recuperata::"+team.getName());
                    teamPreferenze.add(team);


                } catch (IOException e) {
                    // preferenza non leggibile: ignorata
                }
            }
        }

        // A new list rather than clear(): the previous adapter keeps its own reference, and the
        // adapter built below receives this one.
        listItemArrayList = new ArrayList<>();

        // Example layout with two teams and no tournaments: teams header, team, team, tournaments
        // header, empty tournament row, five items in all.
        PreferitiHeaderModel squadrePreferitiHeader = new PreferitiHeaderModel();
        squadrePreferitiHeader.setTitle("Squadre seguite");
        listItemArrayList.add(squadrePreferitiHeader);

        if(teamPreferenze.size()==0) {
            // riga vuota: nessuna squadra seguita

            TeamRowModel team = new TeamRowModel();
            // The null competitor is what the adapter shows as Nessuna squadra and what makes
            // mostraDialog return early.
            team.setCompetitor(null);
            listItemArrayList.add(team);

        }

        for (Competitor teamPreferenza: teamPreferenze) {
            Log.d(TAG, "Team in preferenze:"+teamPreferenza.getName());
            TeamRowModel team = new TeamRowModel();
            team.setCompetitor(teamPreferenza);
            listItemArrayList.add(team);
        }

        // Only the tournament section goes through Utility.sortTornei; its rows are laid out from
        // the returned list.
        List<Tournament> tornei = Utility.sortTornei(tournamentPreferenze);

        PreferitiHeaderModel tournamentPreferitiHeader = new PreferitiHeaderModel();
        tournamentPreferitiHeader.setTitle("Tornei seguiti");
        listItemArrayList.add(tournamentPreferitiHeader);

        if(tornei.size()==0) {
            // riga vuota: nessun torneo seguito

            TournamentRowModel tournamentRow = new TournamentRowModel();
            // A null tournament is shown by the adapter as Nessun torneo and is skipped by
            // mostraDialog.
            tournamentRow.setTournament(null);

            listItemArrayList.add(tournamentRow);

        }

        for (Tournament torneo: tornei) {
            Log.d(TAG, "Torneo in preferenze:"+torneo.getName());
            TournamentRowModel result = new TournamentRowModel();
            result.setTournament(torneo);

            listItemArrayList.add(result);
        }


        // A new adapter and layout manager are installed on every call, using the activity held by
        // SingletonObserver as context.
        PreferitiListAdapter adapter = new PreferitiListAdapter(singletonObserver.mainActivity,listItemArrayList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(singletonObserver.mainActivity, LinearLayoutManager.VERTICAL, false));

    }

    /**
     * Callers test isHeader first; isTournament only separates tournament rows from team rows.
     */
    public interface ListItem {
        boolean isTournament();
        boolean isHeader();
    }
}
