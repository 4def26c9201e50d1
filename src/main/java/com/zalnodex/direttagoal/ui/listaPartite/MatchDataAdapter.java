/*
 * Turns a flat list of header, match and footer items into the three row layouts of a RecyclerView
 * of matches. getItemViewType maps each item's isHeader and isFooter flags to a layout constant,
 * onCreateViewHolder inflates the row for that constant, and onBindViewHolder casts the item at
 * the same position to the model class of that type and fills the row. Header rows show category
 * and tournament name, a tier colour, a country flag and a bell that follows the tournament. Match
 * rows show teams, crests, score, time, a live progress bar and icons tallied from the match's
 * event stream. Lookup tables, the activity and the screen width all come from the shared
 * SingletonObserver instance.
 */
package com.zalnodex.direttagoal.ui.listaPartite;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.dtos.tournaments.Tournament;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.ArrayList;

public class MatchDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = MatchDataAdapter.class.getName();

    private Context context;
    /**
     * Built once from the constructor's context and reused for every row inflated in
     * onCreateViewHolder.
     */
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, not copied, so positions used by getItemViewType and
     * onBindViewHolder always index this same list and any change to it must be followed by a
     * notify call.
     */
    private ArrayList<PartiteFragment.ListItem> listItemArrayList;
    /**
     * Row kinds returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; the three values must stay distinct.
     */
    private static final int LAYOUT_HEADER = 0, LAYOUT_CHILD = 1, LAYOUT_FOOTER = 2;
    /**
     * Shared source of the tournament tier sets, the three-letter code table, the activity used
     * for colours and the screen width.
     */
    SingletonObserver singletonObserver = SingletonObserver.getInstance();


    @Override
    public int getItemCount() {
        // Counts every item, header and footer rows included, since all three kinds live in the
        // one list.
        return listItemArrayList.size();
    }


    public MatchDataAdapter(Context ctx, ArrayList<PartiteFragment.ListItem> listItemArrayList){
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.listItemArrayList = listItemArrayList;
    }


    @Override
    public int getItemViewType(int position) {

        // The header test comes first, so an item flagged as both header and footer is laid out as
        // a header.
        if (listItemArrayList.get(position).isHeader())
            return LAYOUT_HEADER;
        else if (listItemArrayList.get(position).isFooter()) {
            return LAYOUT_FOOTER;
        } else return LAYOUT_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Any viewType other than header or child falls through to the footer layout.
        if (viewType == LAYOUT_HEADER) {

            View view = inflater.inflate(R.layout.partite_header_row, parent, false);
            holder = new MyViewHolderHeader(view);


        } else if (viewType == LAYOUT_CHILD) {

            View view = inflater.inflate(R.layout.partite_body_row, parent, false);

            holder = new MyViewHolderChild(view);


        } else {

            View view = inflater.inflate(R.layout.partite_footer_row, parent, false);
            holder = new MyViewHolderFooter(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder childholder, int position) {

        // The type stored in the holder at creation is used, so the cast below matches the
        // inflated layout.
        int viewType = childholder.getItemViewType();



        if (viewType == LAYOUT_HEADER) {

            MyViewHolderHeader holder = (MyViewHolderHeader) childholder;

            // The item class must agree with its isHeader flag, otherwise this cast throws
            // ClassCastException; the same holds for MatchModel and MatchFooterModel below.
            MatchHeaderModel currentObject = (MatchHeaderModel) listItemArrayList.get(position);

            // The label joins category and tournament name with a dash: category X and tournament
            // Y give "X - Y".
            String header = currentObject.getTournament().getCategory().getName();

            header += " - " +  currentObject.getTournament().getName();

            holder.tvHeader.setText(header);

            Integer id_tournament = null;

            // The id prefix is stripped and the rest parsed, so "sr:tournament:17" becomes 17; a
            // remainder that is not numeric makes the Integer constructor throw
            // NumberFormatException.
            id_tournament = new Integer(currentObject.getTournament().getId().replaceAll("sr:tournament:", ""));

            // The top set is checked before the second set, so an id present in both gets the
            // first colour; ids in neither get the third.
            if (singletonObserver.topTournament.contains(id_tournament)) {
                //ELITE
                holder.background.setBackgroundResource(R.color.black);
                //ALTA
            } else if (singletonObserver.secondTournament.contains(id_tournament)) {
                holder.background.setBackgroundResource(R.color.redColor);
                //BASSA
            } else {
                holder.background.setBackgroundResource(R.color.orangeColor);
            }

            // Only three-letter codes are looked up. For null or other lengths the flag is cleared.
            if (currentObject.getTournament().getCategory().getCountryCode() != null &&
                    currentObject.getTournament().getCategory().getCountryCode().length() == 3 ){

                String fifaCode = currentObject.getTournament().getCategory().getCountryCode();

                // A code missing from the table clears the flag image, so a reused holder never
                // keeps the previous tournament's flag.
                if (singletonObserver.fifaCode.get(fifaCode) != null){

                    String flag = singletonObserver.fifaCode.get(fifaCode).getFlag();
                    holder.flag.setImageUrl(flag);

                } else {

                    holder.flag.setImageUrl(null);

                    Log.d(TAG, "NON TROVATO:::" + fifaCode);

                }


            } else holder.flag.setImageUrl(null);

            // Set on every bind so the bell is shown whatever state a reused holder was left in.
            holder.campana.setVisibility(View.VISIBLE);
            // The bell follows the tournament: yellow when followed, and a tap toggles the
            // preference and its topic, which Preferiti lists and unsubscribes.
            final Tournament tournament = currentObject.getTournament();
            // The icon is chosen from the stored preference each time the header is bound, not
            // from the tap.
            holder.campana.setImageResource(Utility.tournamentIsInPreference(tournament)
                    ? R.drawable.campana_gialla_traccia_bianca : R.drawable.campana_bianca_traccia_nera);
            holder.campana.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The topic name is computed before the toggle, so the same name is used for
                    // subscribe and unsubscribe.
                    String topic = Utility.createChannelTournament(tournament);
                    // The boolean returned by the toggle picks the action: true subscribes to the
                    // topic, false unsubscribes.
                    if (Utility.addRemoveTournamentPreference(tournament)) {
                        FirebaseMessaging.getInstance().subscribeToTopic(topic);
                    } else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                    }
                    // Rebinding this position reruns the preference check above, so the bell icon
                    // switches to the new state.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });

        } else if (childholder.getItemViewType() == LAYOUT_CHILD) {

            MyViewHolderChild holder = (MyViewHolderChild) childholder;

            // Each match row reads status and event data from the model's Partita; the status may
            // be null and is checked before each use below.
            MatchModel currentObject = (MatchModel) listItemArrayList.get(position);

            SportEventStatus sportEventStatus = currentObject.getPartita().getSportEventStatus();

            SportEvent sportEvent = currentObject.getPartita().getSportEvent();


            // Colours come from the shared activity's resources and follow the static dark-mode
            // flag, read anew on every bind.
            holder.time.setTextColor(MainActivity.isDarkMode ? singletonObserver.mainActivity.getResources().getColor(R.color.gold)
                    : singletonObserver.mainActivity.getResources().getColor(R.color.redColor));

            holder.backgroundLive.setBackgroundResource(MainActivity.isDarkMode ? R.color.liveBackgroundDark : R.color.liveBackgroundNormal);
            holder.background.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.white);

            holder.team1.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.BLACK);
            holder.team2.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.BLACK);

            // Holders are reused, so the texts, card backgrounds and image drawables from a previous
            // binding are cleared here before this match's events are applied.
            holder.txtCartelliniGialli1.setText("");
            holder.txtCartelliniGialli2.setText("");

            holder.txtCartelliniRossi1.setText("");
            holder.txtCartelliniRossi2.setText("");

            holder.txtCartelliniGialloRossi1.setText("");
            holder.txtCartelliniGialloRossi2.setText("");

            holder.imgCartelliniGialliRossi1.setBackground(null);
            holder.imgCartelliniGialliRossi2.setBackground(null);
            holder.imgCartelliniGialli1.setBackground(null);
            holder.imgCartelliniGialli2.setBackground(null);
            holder.imgCartelliniRossi1.setBackground(null);
            holder.imgCartelliniRossi2.setBackground(null);
            holder.imgPallinoRosso1.setImageDrawable(null);
            holder.imgPallinoRosso2.setImageDrawable(null);
            holder.imgPallinoVerde1.setImageDrawable(null);
            holder.imgPallinoVerde2.setImageDrawable(null);
            holder.imgVar1.setImageDrawable(null);
            holder.imgVar2.setImageDrawable(null);
            holder.imgGoal1.setImageDrawable(null);
            holder.imgGoal2.setImageDrawable(null);
            // The score box starts black on each bind and turns red only when a score change is
            // reported for a side below.
            holder.scoreBox.setBackgroundResource(R.drawable.shape_score_black);


            if (sportEvent.getId().equalsIgnoreCase("23189521")){

                int numGialliHome = 0;
                int numRossiHome = 0;
                int numGialliAway = 0;
                int numRossiAway = 0;
                Log.d("ARR_EV","numGialliHome:["+numGialliHome+"] numGialliAway:["+numGialliAway+"] numRossiHome:["+numRossiHome+"] numRossiHome:["+numRossiHome+"]");
            }

            // All event flags start false on each bind; they are set while walking the event
            // stream and turned into icons after the loop.
            boolean varHome = false;
            boolean varAway = false;

            boolean possibleGoalHome = false;
            boolean possibleGoalAway = false;

            boolean penaltyAwardedHome = false;
            boolean penaltyAwardedAway = false;
            boolean penaltyMissedHome = false;
            boolean penaltyMissedAway = false;
            boolean goalHome = false;
            boolean goalAway = false;

            // With no event stream, or an empty one, no cards are counted and the flags stay
            // false, so the row keeps the cleared icons.
            if (currentObject.getPartita().getEventstream() != null && currentObject.getPartita().getEventstream().size() > 0) {

                // Card counters are local to this bind, so totals come only from the current event
                // stream.
                int numGialliHome = 0;
                int numRossiHome = 0;
                int numGialliAway = 0;
                int numRossiAway = 0;
                int numGialliRossiHome = 0;
                int numGialliRossiAway = 0;

                // Every event is visited once; for types that set a flag, the order in which the
                // map yields keys decides which event wins.
                for (String key : currentObject.getPartita().getEventstream().keySet()){

                    Event e = currentObject.getPartita().getEventstream().get(key);

                    // side of the event ("home"/"away"), or null when not relevant
                    String inTime;

                    // Event types not matched by any case are ignored.
                    switch (e.getType()){
                        case "score_change":

                            // Each score change first resets the box to black, so the last score
                            // change visited decides the colour, while goalHome and goalAway stay
                            // true once set.
                            inTime = Utility.eventInTime(currentObject.getPartita(), e);
                            holder.scoreBox.setBackgroundResource(R.drawable.shape_score_black);
                            if (inTime != null) {
                                switch (inTime) {
                                    case "home":
                                        holder.scoreBox.setBackgroundResource(R.drawable.shape_score_red);
                                        goalHome = true;
                                        break;

                                    case "away":
                                        holder.scoreBox.setBackgroundResource(R.drawable.shape_score_red);
                                        goalAway = true;
                                        break;
                                }
                            }

                            break;

                        case "yellow_card":

                            /* CARTELLINI GIALLI */

                            if (!e.isDisabled()) {

                                // Cards that are not disabled are counted by side: any competitor
                                // value other than "home", "away" included, counts for the second
                                // team.
                                if (e.getAdditionalProperties().getCompetitor().equalsIgnoreCase("home")) {
                                    numGialliHome++;
                                } else {
                                    numGialliAway++;
                                }

                            }

                            break;

                        case "yellow_red_card":

                            /* CARTELLINI GIALLI-ROSSI */

                            if (!e.isDisabled()) {

                                if (e.getAdditionalProperties().getCompetitor().equalsIgnoreCase("home")) {
                                    numGialliRossiHome++;
                                } else {
                                    numGialliRossiAway++;
                                }
                            }

                            break;


                        case "red_card":

                            /* CARTELLINI ROSSI */

                            if (!e.isDisabled()) {

                                if (e.getAdditionalProperties().getCompetitor().equalsIgnoreCase("home")) {
                                    numRossiHome++;
                                } else {
                                    numRossiAway++;
                                }

                            }

                            break;


                        case "video_assistant_referee":

                            /* VAR */
                            inTime = Utility.eventInTime(currentObject.getPartita(), e);
                            // A regular or possible VAR event switches on the VAR icon for the
                            // side that eventInTime returns; a null side changes nothing.
                            if (inTime != null) {

                                switch (inTime) {
                                    case "home":
                                        varHome = true;
                                        break;

                                    case "away":
                                        varAway = true;
                                        break;
                                }

                            }



                            break;


                        case "possible_video_assistant_referee":

                            /* POSSIBLE_VAR */

                            inTime = Utility.eventInTime(currentObject.getPartita(), e);
                            if (inTime != null) {
                                switch (inTime) {
                                    case "home":
                                        varHome = true;
                                        break;

                                    case "away":
                                        varAway = true;
                                        break;
                                }
                            }


                            break;


                        // A cancelled VAR event switches the flag off, but a later VAR event
                        // visited for the same side switches it on again.
                        case "cancelled_video_assistant_referee":

                            /* CANCELLED_VAR */

                            inTime = Utility.eventInTime(currentObject.getPartita(), e);
                            if (inTime != null) {
                                switch (inTime) {
                                    case "home":
                                        varHome = false;
                                        break;

                                    case "away":
                                        varAway = false;
                                        break;
                                }
                            }

                            break;


                        case "penalty_awarded":

                            /* PENALTY_AWARDED */

                            inTime = Utility.eventInTime(currentObject.getPartita(), e);
                            if (inTime != null) {
                                switch (inTime) {

                                    case "home":
                                        penaltyAwardedHome = true;
                                        break;

                                    case "away":
                                        penaltyAwardedAway = true;
                                        break;

                                }
                            }


                            break;

                        case "penalty_missed":

                            /* PENALTY_MISSED */

                            inTime = Utility.eventInTime(currentObject.getPartita(), e);
                            if (inTime != null) {
                                switch (inTime) {

                                    case "home":
                                        penaltyMissedHome = true;
                                        break;

                                    case "away":
                                        penaltyMissedAway = true;
                                        break;

                                }
                            }
                            break;

                        // A shootout event sets the same flag as a penalty award, so it shows the
                        // awarded-penalty icon.
                        case "penalty_shootout":

                            /* PENALTY_SHOOTOUT */

                            inTime = Utility.eventInTime(currentObject.getPartita(), e);
                            if (inTime != null) {
                                switch (inTime) {

                                    case "home":
                                        penaltyAwardedHome = true;
                                        break;

                                    case "away":
                                        penaltyAwardedAway = true;
                                        break;
                                }
                            }
                            break;

                        // A possible goal marks a red dot for its side; the display rule after the
                        // loop keeps only one side.
                        case "possible_goal":

                            /* POSSIBLE_GOAL */

                            inTime = Utility.eventInTime(currentObject.getPartita(), e);
                            if (inTime != null) {
                                switch (inTime) {

                                    case "home":
                                        possibleGoalHome = true;
                                        break;

                                    case "away":
                                        possibleGoalAway = true;
                                        break;
                                }
                            }
                            break;

                    }


                }


                // One card shows the single-card image with no count; two or more show the stacked
                // image followed by the count, so 3 home yellows give the stacked image and " 3".
                // Red cards below follow the same rule.
                if (numGialliHome > 0){
                    if (numGialliHome == 1 ) {
                        holder.imgCartelliniGialli1.setBackgroundResource(R.drawable.cartellino_giallo);
                    } else {
                        holder.imgCartelliniGialli1.setBackgroundResource(R.drawable.cartellini_gialli);
                        holder.txtCartelliniGialli1.setText(" "+numGialliHome);
                    }
                }

                if (numGialliAway > 0){

                    if ( numGialliAway == 1){
                        holder.imgCartelliniGialli2.setBackgroundResource(R.drawable.cartellino_giallo);
                    } else {
                        holder.imgCartelliniGialli2.setBackgroundResource(R.drawable.cartellini_gialli);
                        holder.txtCartelliniGialli2.setText(" "+numGialliAway);
                    }
                }

                if (numRossiHome > 0){

                    if ( numRossiHome == 1){
                        holder.imgCartelliniRossi1.setBackgroundResource(R.drawable.cartellino_rosso);
                    } else {
                        holder.imgCartelliniRossi1.setBackgroundResource(R.drawable.cartellini_rossi);
                        holder.txtCartelliniRossi1.setText(" "+numRossiHome);
                    }
                }

                if (numRossiAway > 0){
                    if ( numRossiAway == 1){
                        holder.imgCartelliniRossi2.setBackgroundResource(R.drawable.cartellino_rosso);
                    } else {
                        holder.imgCartelliniRossi2.setBackgroundResource(R.drawable.cartellini_rossi);
                        holder.txtCartelliniRossi2.setText(" "+numRossiAway);
                    }
                }

                // Yellow-red cards use one image whatever the count and add the number only above
                // one, so 2 give the image and " 2".
                if (numGialliRossiHome > 0){
                    holder.imgCartelliniGialliRossi1.setBackgroundResource(R.drawable.cartellini_giallo_red);
                    if (numGialliRossiHome > 1) {
                        holder.txtCartelliniGialloRossi1.setText(" "+numGialliRossiHome);
                    }

                }

                if (numGialliRossiAway > 0){

                    holder.imgCartelliniGialliRossi2.setBackgroundResource(R.drawable.cartellini_giallo_red);
                    if (numGialliRossiAway > 1) {
                        holder.txtCartelliniGialloRossi2.setText(" "+numGialliRossiAway);
                    }

                }

            }



            // The goal icon shares its view with the penalty icons, and later lines overwrite
            // earlier ones: a missed penalty beats an awarded one, which beats a goal.
            if (goalHome)
                holder.imgGoal1.setImageResource(MainActivity.isDarkMode ? R.drawable.event_goal_dark : R.drawable.event_goal);

            if (goalAway)
                holder.imgGoal2.setImageResource(MainActivity.isDarkMode ? R.drawable.event_goal_dark : R.drawable.event_goal);

            if (varHome)
                holder.imgVar1.setImageResource(R.drawable.var);

            if (varAway)
                holder.imgVar2.setImageResource(R.drawable.var);

            if (penaltyAwardedHome)
                holder.imgGoal1.setImageResource(MainActivity.isDarkMode ? R.drawable.event_penalty_awarded_dark : R.drawable.event_penalty_awarded);

            if (penaltyAwardedAway)
                holder.imgGoal2.setImageResource(MainActivity.isDarkMode ? R.drawable.event_penalty_awarded_dark : R.drawable.event_penalty_awarded);

            if (penaltyMissedHome)
                holder.imgGoal1.setImageResource(MainActivity.isDarkMode ? R.drawable.event_penalty_missed_dark : R.drawable.event_penalty_missed);

            if (penaltyMissedAway)
                holder.imgGoal2.setImageResource(MainActivity.isDarkMode ? R.drawable.event_penalty_missed_dark : R.drawable.event_penalty_missed);

            // At most one red dot is shown: when both sides have a possible goal, only the first
            // side's dot appears.
            if (possibleGoalHome)
                holder.imgPallinoRosso1.setImageResource(R.drawable.pallino_rosso);

            if (possibleGoalAway && !possibleGoalHome)
                holder.imgPallinoRosso2.setImageResource(R.drawable.pallino_rosso);


            // Only a status equal to "live", in any letter case, starts the blinking dot and sizes
            // the progress background; any other or missing status resets both.
            if (sportEventStatus!= null && sportEventStatus.getStatus() != null && sportEventStatus.getStatus().equalsIgnoreCase("live")) {
                holder.live.setBackgroundResource(R.drawable.pallino_rosso_pieno);
                // The dot fades from fully visible to invisible in 500 ms and repeats without end.
                Animation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(500); //You can manage the blinking time with this parameter
                anim.setRepeatCount(Animation.INFINITE);
                holder.live.startAnimation(anim);

                /* Settaggio larghezza background in base al minuto di gioco */
                if (sportEventStatus.getClock() != null && sportEventStatus.getClock().getMatchTime() != null){

                    Integer match_time = new Integer(sportEventStatus.getClock().getMatchTime());

                    // The minute is scaled to a percentage of 90 with integer division before
                    // becoming a double, so minute 45 gives 50 and minute 60 gives 66; minutes
                    // past 90 give more than 100.
                    double ratio = match_time*100/90;

                    // The percentage is applied to the shared screen width, so 50 on a 1080-pixel
                    // screen gives a 540-pixel bar.
                    int width = (int)(singletonObserver.screenX * ratio / 100);

                    ViewGroup.LayoutParams params = holder.backgroundLive.getLayoutParams();
                    params.width = width;

                    holder.backgroundLive.setLayoutParams(params);

                }


            } else {
                // A zero width hides the progress background on rows that are not live, which
                // matters for reused holders that showed a live match.
                ViewGroup.LayoutParams params = holder.backgroundLive.getLayoutParams();
                params.width = 0;
                holder.backgroundLive.setLayoutParams(params);
                holder.live.setBackground(null);
            }


            // The first competitor is written to the left-hand row fields and the second to the
            // right, the same order used for scores and crests below; names pass through
            // capitalizeWord first.
            holder.team1.setText(Utility.capitalizeWord(sportEvent.getCompetitors().get(0).getName()));
            holder.team2.setText(Utility.capitalizeWord(sportEvent.getCompetitors().get(1).getName()));

            String home_score = "";
            String away_score = "";

            // Without a status both scores stay empty; otherwise home and away scores are turned
            // into text by string concatenation.
            if (sportEventStatus != null) {
                home_score = sportEventStatus.getHomeScore() + "";
                away_score = sportEventStatus.getAwayScore() + "";
            }

            holder.score1.setText(home_score);
            holder.score2.setText(away_score);

            // Crest images are fetched by competitor number, found by stripping the
            // "sr:competitor:" prefix from each id.
            String team1 = sportEvent.getCompetitors().get(0).getId().replace("sr:competitor:", "");
            String team2 = sportEvent.getCompetitors().get(1).getId().replace("sr:competitor:", "");

            holder.logo1.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + team1 + ".png");
            holder.logo2.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + team2 + ".png");

            // The time text is built by Utility.setTime from the event and its status, which may
            // be null.
            holder.time.setText(Utility.setTime(sportEvent, sportEventStatus));

            // Matches not started or postponed have their scores cleared again after being set
            // above, so no score shows for them.
            if (sportEventStatus != null && sportEventStatus.getMatchStatus() != null &&
                    (sportEventStatus.getMatchStatus().equalsIgnoreCase("not_started")
                            || sportEventStatus.getMatchStatus().equalsIgnoreCase("postponed"))) {
                holder.score1.setText("");
                holder.score2.setText("");
            }


        }  else if (childholder.getItemViewType() == LAYOUT_FOOTER) {

            MyViewHolderFooter viewHolderFooter = (MyViewHolderFooter) childholder;

            MatchFooterModel currentObject = (MatchFooterModel) listItemArrayList.get(position);

        }

    }


    /**
     * Holds the views of a header row, found once when the row is created and reused on each bind.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        LinearLayout background;
        TextView tvHeader;
        SmartImageView flag;
        ImageView campana;


        public MyViewHolderHeader(View v) {
            super(v);
            background = v.findViewById(R.id.background);
            tvHeader = v.findViewById(R.id.tvHeader);
            flag = v.findViewById(R.id.flag);
            campana = v.findViewById((R.id.campana));
        }
    }


    /**
     * Holds the views of a match row; fields ending in 1 belong to the first competitor and fields
     * ending in 2 to the second, matching the binding in onBindViewHolder.
     */
    class MyViewHolderChild extends RecyclerView.ViewHolder {

        TextView time;
        TextView team1;
        TextView team2;

        SmartImageView logo1;
        SmartImageView logo2;

        TextView score1;
        TextView score2;

        View backgroundLive;
        View background;

        ImageView live;

        LinearLayout scoreBox;

        TextView txtCartelliniGialli1;
        TextView txtCartelliniGialli2;
        TextView txtCartelliniRossi1;
        TextView txtCartelliniRossi2;
        TextView txtCartelliniGialloRossi1;
        TextView txtCartelliniGialloRossi2;

        ImageView imgCartelliniGialliRossi1;
        ImageView imgCartelliniGialliRossi2;

        ImageView imgCartelliniGialli1;
        ImageView imgCartelliniGialli2;
        ImageView imgCartelliniRossi1;
        ImageView imgCartelliniRossi2;
        ImageView imgPallinoRosso1;
        ImageView imgPallinoRosso2;
        ImageView imgPallinoVerde1;
        ImageView imgPallinoVerde2;
        ImageView imgVar1;
        ImageView imgVar2;
        ImageView imgGoal1;
        ImageView imgGoal2;


        public MyViewHolderChild(View v) {
            super(v);

            time = v.findViewById(R.id.time);
            team1 = v.findViewById(R.id.team1);
            team2 = v.findViewById(R.id.team2);

            logo1 = v.findViewById(R.id.logo1);
            logo2 = v.findViewById(R.id.logo2);

            score1 = v.findViewById(R.id.score1);
            score2 = v.findViewById(R.id.score2);

            scoreBox = v.findViewById(R.id.scoreBox);

            backgroundLive = v.findViewById(R.id.background_live);
            background = v.findViewById(R.id.background);

            live = v.findViewById(R.id.live);

            txtCartelliniGialli1 =  v.findViewById(R.id.txt_cartellini_gialli_1);
            txtCartelliniGialli2 =  v.findViewById(R.id.txt_cartellini_gialli_2);
            txtCartelliniRossi1 =  v.findViewById(R.id.txt_cartellini_rossi_1);
            txtCartelliniRossi2 =  v.findViewById(R.id.txt_cartellini_rossi_2);
            txtCartelliniGialloRossi1 =  v.findViewById(R.id.txt_cartellini_gialli_rossi_1);
            txtCartelliniGialloRossi2 =  v.findViewById(R.id.txt_cartellini_gialli_rossi_2);

            imgCartelliniGialliRossi1 =  v.findViewById(R.id.img_cartellini_gialli_rossi_1);
            imgCartelliniGialliRossi2 =  v.findViewById(R.id.img_cartellini_gialli_rossi_2);

            imgCartelliniGialli1 =  v.findViewById(R.id.img_cartellini_gialli_1);
            imgCartelliniGialli2 =  v.findViewById(R.id.img_cartellini_gialli_2);

            imgCartelliniRossi1 =  v.findViewById(R.id.img_cartellini_rossi_1);
            imgCartelliniRossi2 =  v.findViewById(R.id.img_cartellini_rossi_2);

            imgPallinoRosso1 =  v.findViewById(R.id.img_pallino_rosso_1);
            imgPallinoRosso2 =  v.findViewById(R.id.img_pallino_rosso_2);

            imgPallinoVerde1 =  v.findViewById(R.id.img_pallino_verde_1);
            imgPallinoVerde2 =  v.findViewById(R.id.img_pallino_verde_2);

            imgVar1 =  v.findViewById(R.id.img_var_1);
            imgVar2 =  v.findViewById(R.id.img_var_2);

            imgGoal1 =  v.findViewById(R.id.img_goal_1);
            imgGoal2 =  v.findViewById(R.id.img_goal_2);

        }
    }

    /**
     * Holds the single text view of a footer row.
     */
    class MyViewHolderFooter extends RecyclerView.ViewHolder {
        TextView tvFooter;

        public MyViewHolderFooter(View v) {
            super(v);
            tvFooter = v.findViewById(R.id.tvFooter);
        }
    }

}
