/*
 * Binds a list of recent goals to rows, each showing the two teams, the score with the scoring
 * side marked, the goal's minute and clock time, the scorer, and the tournament with its country
 * flag. Every MatchModel is read through its eventstream map under the key EVENTO, which
 * LastGoalFragment fills with the goal event. Its sport event's competitor list is read as home at
 * index 0 and away at index 1. Colours come from MainActivity.isDarkMode on each bind, so every
 * row follows the flag's value at the moment it is bound.
 */
package com.zalnodex.direttagoal.ui.lastGoalFragment;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.dtos.responses.Player;
import com.zalnodex.direttagoal.ui.listaPartite.MatchModel;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.List;

public class LastGoalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	SingletonObserver singletonObserver = SingletonObserver.getInstance();
    private Context context;
    private LayoutInflater inflater;
    private List<MatchModel> listItemArrayList;
    private static final String TAG = com.zalnodex.direttagoal.ui.lastGoalFragment.LastGoalAdapter.class.getCanonicalName();

    /**
     * This is the only view type: getItemViewType returns it for every position, so
     * onCreateViewHolder never needs to inspect viewType.
     */
    private static final int LAYOUT_MATCH = 1;

    public LastGoalAdapter(Context context, List<MatchModel> listItemArrayList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listItemArrayList = listItemArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        return LAYOUT_MATCH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.last_goal_row, viewGroup, false);
        return new MyViewHolderMatch(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolderMatch.
        MyViewHolderMatch viewHolder = (MyViewHolderMatch) holder;
        final MatchModel currentItem = listItemArrayList.get(position);
        String idHome, idAway;
        viewHolder.team1.setText(Utility.capitalizeWord((currentItem.getPartita().getSportEvent().getCompetitors().get(0)).getName()));
        viewHolder.team2.setText(Utility.capitalizeWord(currentItem.getPartita().getSportEvent().getCompetitors().get(1).getName()));

        // The competitor field of the goal's additional properties tells which side scored, and it
        // is read here without a null check, so every goal event must carry it. A value of home,
        // in any case, puts an asterisk after the home score and paints it yellow. Any other value
        // puts the asterisk before the away score, giving 2 and *1 when the away side has just
        // scored at 2-1. Each branch sets both colours, so a reused row never keeps the other
        // branch's highlight.
        if(currentItem.getPartita().getEventstream().get("EVENTO").getAdditionalProperties().getCompetitor().equalsIgnoreCase("home")){
			viewHolder.score1.setText(currentItem.getPartita().getEventstream().get("EVENTO").getHomeScore() + "*");
			viewHolder.score2.setText(currentItem.getPartita().getEventstream().get("EVENTO").getAwayScore() + "");
			viewHolder.score1.setTextColor(Color.parseColor("#e9f10b"));
			viewHolder.score2.setTextColor(Color.parseColor("#FFFFFF"));
		}else{
			viewHolder.score1.setText(currentItem.getPartita().getEventstream().get("EVENTO").getHomeScore() + "");
			viewHolder.score2.setText("*" + currentItem.getPartita().getEventstream().get("EVENTO").getAwayScore());
			viewHolder.score1.setTextColor(Color.parseColor("#FFFFFF"));
			viewHolder.score2.setTextColor(Color.parseColor("#e9f10b"));
		}
        // The competitor ids lose their sr:competitor: prefix so the bare number can form the
        // crest file name; sr:competitor:44 gives a crest URL ending in 44.png.
        idHome = currentItem.getPartita().getSportEvent().getCompetitors().get(0).getId().replace("sr:competitor:", "");
        idAway = currentItem.getPartita().getSportEvent().getCompetitors().get(1).getId().replace("sr:competitor:", "");

        viewHolder.tournamentTxt.setText(currentItem.getPartita().getSportEvent().getTournament().getName());
        viewHolder.logo1.setImageUrl("https://ls.sportradar.com/ls/crest/big/" +  idHome + ".png");
        viewHolder.logo2.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + idAway + ".png");
		// The goal's match minute gets a trailing apostrophe, so 57 shows as 57'. The next line
		// shows the event's timestamp formatted as HH:mm by Utility.
		viewHolder.txtTime.setText(currentItem.getPartita().getEventstream().get("EVENTO").getMatchTime() + "'");
		viewHolder.txtTrueTime.setText(Utility.scheduledToStringWithTimezone(currentItem.getPartita().getEventstream().get("EVENTO").getTime(), "HH:mm"));
		// Shows the first listed player's name when the properties and the player list exist;
		// otherwise it clears the text, so a reused row does not keep an earlier scorer.
		if(currentItem.getPartita().getEventstream()
			.get("EVENTO").getAdditionalProperties() != null && currentItem.getPartita().getEventstream()
			.get("EVENTO").getAdditionalProperties().getPlayers() != null && currentItem.getPartita().getEventstream()
			.get("EVENTO").getAdditionalProperties().getPlayers().get(0) != null) {
			viewHolder.txtNomeMarcatore.setText(currentItem.getPartita().getEventstream()
				.get("EVENTO").getAdditionalProperties().getPlayers().get(0).getName());
		}else{
			viewHolder.txtNomeMarcatore.setText("");

		}
        String countryName = currentItem.getPartita().getSportEvent().getTournament().getCategory().getName();
        // Overwrites the tournament text set above with "country - tournament", where the country
        // is the category name.
        viewHolder.tournamentTxt.setText(countryName + " - " + currentItem.getPartita().getSportEvent().getTournament().getName());

        // A flag is looked up in SingletonObserver.fifaCode only for a three-character country
        // code, and a missing entry is logged at debug level. Both miss paths set the image URL to
        // null rather than leaving the value from a row bound earlier.
        if (currentItem.getPartita().getSportEvent().getTournament().getCategory().getCountryCode() != null && currentItem.getPartita().getSportEvent().getTournament().getCategory().getCountryCode().length() == 3) {
            String countryCode = currentItem.getPartita().getSportEvent().getTournament().getCategory().getCountryCode();
            if (SingletonObserver.fifaCode.get(countryCode) != null) {
                viewHolder.tournamentImg.setImageUrl(SingletonObserver.fifaCode.get(countryCode).getFlag());
            } else {
                viewHolder.tournamentImg.setImageUrl(null);
                Log.d(TAG, "NON TROVATO:::" + countryCode);
            }
        } else viewHolder.tournamentImg.setImageUrl(null);
		// The colours are applied on every bind rather than once in the holder, so a reused holder
		// always picks up the flag's current value.
		viewHolder.txtTime.setTextColor(MainActivity.isDarkMode?Color.parseColor("white"):Color.parseColor("black"));
		viewHolder.txtTrueTime.setTextColor(Color.parseColor(MainActivity.isDarkMode?"yellow":"darkGray"));
		viewHolder.tableLayout2.setBackgroundResource(MainActivity.isDarkMode?R.color.grigioDark:R.color.white);
		viewHolder.tournamentTxt.setTextColor(MainActivity.isDarkMode?Color.parseColor("white"):Color.parseColor("black"));
		viewHolder.team1.setTextColor(MainActivity.isDarkMode?Color.parseColor("white"):Color.parseColor("black"));
		viewHolder.team2.setTextColor(MainActivity.isDarkMode?Color.parseColor("white"):Color.parseColor("black"));
		viewHolder.txtNomeMarcatore.setTextColor(MainActivity.isDarkMode?Color.parseColor("white"):Color.parseColor("black"));

    }

    @Override
    public int getItemCount() {
        return listItemArrayList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does no findViewById calls.
     */
    class MyViewHolderMatch extends RecyclerView.ViewHolder {
		TableLayout tableLayout2;
        SmartImageView tournamentImg;
        SmartImageView logo1, logo2;
        TextView team1, team2, score1, score2, txtTime, txtTrueTime, txtNomeMarcatore,
                tournamentTxt;

        public MyViewHolderMatch(View itemView) {

            super(itemView);

			tableLayout2 = itemView.findViewById(R.id.tableLayout2);
            tournamentImg = itemView.findViewById(R.id.tournamentImg);
            logo1 = itemView.findViewById(R.id.logo1);
            logo2 = itemView.findViewById(R.id.logo2);
            team1 = itemView.findViewById(R.id.team1);
            team2 =  itemView.findViewById(R.id.team2);
            score1 = itemView.findViewById(R.id.score1);
            score2 =  itemView.findViewById(R.id.score2);
            txtTime = itemView.findViewById(R.id.txtTime);
			txtTrueTime = itemView.findViewById(R.id.txtTrueTime);
			txtNomeMarcatore = itemView.findViewById(R.id.txtNomeMarcatore);
            tournamentTxt = itemView.findViewById(R.id.tournamentTxt);
        }
    }

	}
