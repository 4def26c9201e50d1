/*
 * Renders the head-to-head part of a match detail list in a RecyclerView, with three row kinds:
 * section headers, a last-five row comparing the two teams, and single past or upcoming match
 * rows. getItemViewType picks the kind from the item's flags, and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder then casts the item to EventHeaderModel,
 * ScontriLast5Model or ScontriModel by that kind. For each team, the last-five row decides win,
 * draw or loss of an earlier match by finding which side the team played on and reading that
 * match's score from that side.
 */
package com.zalnodex.direttagoal.ui.match_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.dtos.responses.CompetitorFast;
import com.zalnodex.direttagoal.dtos.responses.ResultCamel;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.ui.match_detail.model.EventHeaderModel;
import com.zalnodex.direttagoal.ui.match_detail.model.ScontriLast5Model;
import com.zalnodex.direttagoal.ui.match_detail.model.ScontriModel;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.ArrayList;

public class ScontriAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ScontriAdapter.class.getName();
    /**
     * View-type codes. Their numeric values only need to be distinct, since every method compares
     * against the constants.
     */
    private static final int LAYOUT_HEADER = 0;
    private static final int LAYOUT_LAST_NEXT_MATCH = 2;
    private static final int LAYOUT_LAST_5_MATCH = 1;
    SingletonObserver singletonObserver = SingletonObserver.getInstance();

    private LayoutInflater inflater;
    private Context context;
    /**
     * Stored as given, not copied; the count, type and binding read it directly.
     */
    private ArrayList<MatchDetailFragment.ListItem> listItemArrayList;

    public ScontriAdapter(final Context context, final ArrayList<MatchDetailFragment.ListItem> listItemArrayList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listItemArrayList = listItemArrayList;
    }

    @Override
    public int getItemCount() {
        return listItemArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The header flag is checked before the last-five flag, and an item with neither flag
        // becomes a last/next match row. Such an item must be a ScontriModel, or the cast in
        // onBindViewHolder fails.
        if (listItemArrayList.get(position).isHeader()) {
            return LAYOUT_HEADER;
        } else {
            if (listItemArrayList.get(position).isLast5()) {
                return LAYOUT_LAST_5_MATCH;
            } else {
                return LAYOUT_LAST_NEXT_MATCH;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Each type has its own layout and holder. The final else serves LAYOUT_LAST_5_MATCH and
        // any other value.
        if (viewType == LAYOUT_HEADER) {
            View view = inflater.inflate(R.layout.header_scontri_row, viewGroup, false);
            return new MyViewHolderHeader(view);
        } else if (viewType == LAYOUT_LAST_NEXT_MATCH) {
            View view = inflater.inflate(R.layout.prec_next_partite_row, viewGroup, false);
            return new MyViewHolderMatch(view);
        } else {
            View view = inflater.inflate(R.layout.ultime_5_partite_row, viewGroup, false);
            return new MyViewHolderLast5(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {


        // The holder's view type came from getItemViewType for this position, so each cast below
        // matches the holder and item classes created for it.
        if (viewHolder.getItemViewType() == LAYOUT_HEADER) {
            MyViewHolderHeader holderHeader = (MyViewHolderHeader) viewHolder;
            final EventHeaderModel headerModel = (EventHeaderModel) listItemArrayList.get(position);

            holderHeader.title.setText(headerModel.getHeader());


        } else if (viewHolder.getItemViewType() == LAYOUT_LAST_5_MATCH) {
            MyViewHolderLast5 holderLast5 = (MyViewHolderLast5) viewHolder;
            final ScontriLast5Model scontriLast5Model = (ScontriLast5Model) listItemArrayList.get(position);

            // matchHome and matchAway are earlier results, one per team. The current event's
            // competitors at index 0 and 1 are taken as its home and away teams, so each
            // competitor list read here needs at least two entries.
            final ResultCamel resultMatchHome = scontriLast5Model.getMatchHome();
            final ResultCamel resultMatchAway = scontriLast5Model.getMatchAway();

            final String abbreviationHomeTeam = scontriLast5Model.getSportEvent().getCompetitors().get(0).getAbbreviation();
            final String abbreviationAwayTeam = scontriLast5Model.getSportEvent().getCompetitors().get(1).getAbbreviation();

            // If the current home team's abbreviation equals the earlier match's first competitor,
            // ignoring case, the team played at home there and a higher home score is a win.
            // Otherwise it played away, and the same score comparison is read the other way round.
            if (abbreviationHomeTeam.equalsIgnoreCase(
                    resultMatchHome.getSportEvent().getCompetitors().get(0).getAbbreviation())) {

                //La squadra di casa nella partita di andata/ritorno giocava in casa
                if (resultMatchHome.getSportEventStatus().getHomeScore() ==
                        resultMatchHome.getSportEventStatus().getAwayScore()) {
                    //Ha pareggiato
                    holderLast5.icon_home_esito.setImageResource(R.drawable.pareggio);
                } else if (resultMatchHome.getSportEventStatus().getHomeScore() >
                        resultMatchHome.getSportEventStatus().getAwayScore()) {
                    //Ha vinto
                    holderLast5.icon_home_esito.setImageResource(R.drawable.vittoria);
                } else {
                    //Ha perso
                    holderLast5.icon_home_esito.setImageResource(R.drawable.perdita);
                }

                // The row shows the home icon and the opponent's abbreviation, which is the
                // earlier match's second competitor when the team was at home.
                holderLast5.icon_aereo_casa_home.setImageResource(R.drawable.home);
                holderLast5.event_and_player_home.setText(scontriLast5Model.getMatchHome().getSportEvent().getCompetitors().get(1).getAbbreviation());
            } else {

                //La squadra di casa nella partita di andata/ritorno giocava in trasferta

                if (resultMatchHome.getSportEventStatus().getHomeScore() ==
                        resultMatchHome.getSportEventStatus().getAwayScore()) {
                    //Ha pareggiato
                    holderLast5.icon_home_esito.setImageResource(R.drawable.pareggio);
                } else if (resultMatchHome.getSportEventStatus().getHomeScore() >
                        resultMatchHome.getSportEventStatus().getAwayScore()) {
                    //Ha perso
                    holderLast5.icon_home_esito.setImageResource(R.drawable.perdita);
                } else {
                    //Ha vinto
                    holderLast5.icon_home_esito.setImageResource(R.drawable.vittoria);
                }

                // For an away appearance, the opponent is the earlier match's first competitor.
                // Example: with a 2:1 score and the team at index 1, the home score is higher, so
                // the outcome icon set above is perdita.
                holderLast5.icon_aereo_casa_home.setImageResource(R.drawable.away);
                holderLast5.event_and_player_home.setText(scontriLast5Model.getMatchHome().getSportEvent().getCompetitors().get(0).getAbbreviation());

            }

            // The score keeps the earlier match's home:away order rather than the team's own side,
            // so an away win by 1 to 3 shows as "1:3".
            holderLast5.score_home.setText(scontriLast5Model.getMatchHome().getSportEventStatus().getHomeScore() + ":" + scontriLast5Model.getMatchHome().getSportEventStatus().getAwayScore());


            // Same logic for the current away team, checked against its own earlier result,
            // matchAway.
            if (abbreviationAwayTeam.equalsIgnoreCase(
                    resultMatchAway.getSportEvent().getCompetitors().get(0).getAbbreviation())) {

                //La squadra away nella partita di andata/ritorno giocava in casa
                if (resultMatchAway.getSportEventStatus().getHomeScore() ==
                        resultMatchAway.getSportEventStatus().getAwayScore()) {
                    //Ha pareggiato
                    holderLast5.icon_away_esito.setImageResource(R.drawable.pareggio);
                } else if (resultMatchAway.getSportEventStatus().getHomeScore() >
                        resultMatchAway.getSportEventStatus().getAwayScore()) {
                    //Ha vinto
                    holderLast5.icon_away_esito.setImageResource(R.drawable.vittoria);
                } else {
                    //Ha perso
                    holderLast5.icon_away_esito.setImageResource(R.drawable.perdita);
                }

                holderLast5.icon_aereo_casa_away.setImageResource(R.drawable.home);
                holderLast5.event_and_player_away.setText(scontriLast5Model.getMatchAway().getSportEvent().getCompetitors().get(1).getAbbreviation());
            } else {

                //La squadra away nella partita di andata/ritorno giocava in trasferta
                if (resultMatchAway.getSportEventStatus().getHomeScore() ==
                        resultMatchAway.getSportEventStatus().getAwayScore()) {
                    //Ha pareggiato
                    holderLast5.icon_away_esito.setImageResource(R.drawable.pareggio);
                } else if (resultMatchAway.getSportEventStatus().getHomeScore() >
                        resultMatchAway.getSportEventStatus().getAwayScore()) {
                    //Ha perso
                    holderLast5.icon_away_esito.setImageResource(R.drawable.perdita);
                } else {
                    //Ha vinto
                    holderLast5.icon_away_esito.setImageResource(R.drawable.vittoria);
                }

                holderLast5.icon_aereo_casa_away.setImageResource(R.drawable.away);
                holderLast5.event_and_player_away.setText(scontriLast5Model.getMatchAway().getSportEvent().getCompetitors().get(0).getAbbreviation());
            }

            // Again written in the earlier match's home:away order, whichever side the away team
            // played on.
            holderLast5.score_away.setText(scontriLast5Model.getMatchAway().getSportEventStatus().getHomeScore() + ":" + scontriLast5Model.getMatchAway().getSportEventStatus().getAwayScore());


        } else if (viewHolder.getItemViewType() == LAYOUT_LAST_NEXT_MATCH) {
            MyViewHolderMatch holder = (MyViewHolderMatch) viewHolder;
            final ScontriModel scontriModel = (ScontriModel) listItemArrayList.get(position);

            // Formatted with the date-only pattern dd/MM/yyyy, so the row shows no clock time.
            String startTime = Utility.scheduledToStringWithTimezone(scontriModel.getLastNextMatch().getSportEvent().getStartTime(), "dd/MM/yyyy");

            holder.data.setText(startTime);
            // Competitor 0 is shown as home and competitor 1 as away, using full names rather than
            // the abbreviations of the last-five rows.
            holder.home.setText(scontriModel.getLastNextMatch().getSportEvent().getCompetitors().get(0).getName());
            holder.away.setText(scontriModel.getLastNextMatch().getSportEvent().getCompetitors().get(1).getName());



            // A missing status shows " - " in both score cells. Otherwise each score is joined to
            // "" so that TextView.setText receives a string; a bare int would be read as a
            // resource id.
            if(scontriModel.getLastNextMatch().getSportEventStatus() != null){
                holder.score1.setText(""+ scontriModel.getLastNextMatch().getSportEventStatus().getHomeScore());
                holder.score2.setText(""+ scontriModel.getLastNextMatch().getSportEventStatus().getAwayScore());
            }else{
                holder.score1.setText(" - ");
                holder.score2.setText(" - ");
            }


            // The competition cell is always cleared, so no text from a recycled row remains.
            holder.campionato.setText("");
        }
    }


    /**
     * Holds the single title view of header_scontri_row.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        TextView title;

        public MyViewHolderHeader(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);

        }
    }

    /**
     * Caches the eight views of ultime_5_partite_row: an outcome icon, a home/away icon, an
     * opponent text and a score for each of the two teams.
     */
    class MyViewHolderLast5 extends RecyclerView.ViewHolder {


        SmartImageView icon_home_esito;
        SmartImageView icon_aereo_casa_home;
        TextView event_and_player_home;
        TextView score_home;
        TextView score_away;
        TextView event_and_player_away;
        SmartImageView icon_aereo_casa_away;
        SmartImageView icon_away_esito;


        public MyViewHolderLast5(View itemView) {
            super(itemView);

            icon_home_esito = itemView.findViewById(R.id.icon_home_esito);
            icon_aereo_casa_home = itemView.findViewById(R.id.icon_aereo_casa_home);
            event_and_player_home = itemView.findViewById(R.id.event_and_player_home);
            score_home = itemView.findViewById(R.id.score_home);
            score_away = itemView.findViewById(R.id.score_away);
            event_and_player_away = itemView.findViewById(R.id.event_and_player_away);
            icon_aereo_casa_away = itemView.findViewById(R.id.icon_aereo_casa_away);
            icon_away_esito = itemView.findViewById(R.id.icon_away_esito);


        }
    }

    /**
     * Caches the six text views of prec_next_partite_row. campionato is looked up here but only
     * ever cleared when binding.
     */
    class MyViewHolderMatch extends RecyclerView.ViewHolder {


        TextView data;
        TextView home;
        TextView score1;
        TextView score2;
        TextView away;
        TextView campionato;


        public MyViewHolderMatch(View itemView) {
            super(itemView);

            data = itemView.findViewById(R.id.data);
            home = itemView.findViewById(R.id.home);
            score1 = itemView.findViewById(R.id.score1);
            score2 = itemView.findViewById(R.id.score2);
            away = itemView.findViewById(R.id.away);
            campionato = itemView.findViewById(R.id.campionato);

        }
    }


}
