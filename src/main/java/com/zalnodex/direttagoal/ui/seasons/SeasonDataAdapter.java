/*
 * Binds a flat list of day headers and match rows to a RecyclerView. getItemViewType splits the
 * list into header and match rows, onCreateViewHolder inflates the matching row layout, and
 * onBindViewHolder fills it. A header row turns its yyyy-MM-dd day into an Italian weekday name
 * plus a dd-MM-yyyy date. A match row scans the match's event stream to count cards and set goal,
 * VAR, penalty and possible-goal flags, then draws icons, scores, logos, the kick-off or clock
 * text and a live progress bar. Colours follow the static MainActivity.isDarkMode flag, and the
 * bar width follows the screen width held by the shared SingletonObserver.
 */
package com.zalnodex.direttagoal.ui.seasons;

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

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.dailyV4.SportEvent;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.dtos.liveresult.SportEventStatus;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.ui.listaPartite.MatchModel;
import com.zalnodex.direttagoal.ui.listaPartite.PartiteFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Adapter with two row kinds chosen per list position; the list items themselves decide which kind
 * each row is.
 */
public class SeasonDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = SeasonDataAdapter.class.getCanonicalName();
    private static final int LAYOUT_HEADER = 0;
    private static final int LAYOUT_CHILD = 1;
    /**
     * Shared instance, read during binding for the main activity's resources and for the screen
     * width. Both must be set before the first match row binds.
     */
    SingletonObserver singletonObserver = SingletonObserver.getInstance();
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, not copied, so the caller's later edits to this list are what the adapter
     * shows once it is notified. Header entries must be HeaderModel and match entries MatchModel,
     * because onBindViewHolder casts them to those types.
     */
    private ArrayList<PartiteFragment.ListItem> listItemArrayList;

    /**
     * Stores the context and list without validating them; a null list fails on the first
     * getItemCount call.
     */
    public SeasonDataAdapter(Context context, ArrayList<PartiteFragment.ListItem> listItemArrayList) {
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
        // The item's own isHeader flag is the only thing that decides the row kind, so any
        // non-header item is treated as a match row.
        if (listItemArrayList.get(position).isHeader())
            return LAYOUT_HEADER;
        else
            return LAYOUT_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each view type to its row layout. Header and child use their own layouts, and any
        // other type value falls to the footer layout.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == LAYOUT_HEADER) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself;
            // passing parent still lets the row's layout params be resolved.
            View v = inflater.inflate(R.layout.partite_header_row, parent, false);
            viewHolder = new MyViewHolderHeader(v);
        } else if (viewType == LAYOUT_CHILD) {
            View v = inflater.inflate(R.layout.partite_body_row, parent, false);
            viewHolder = new MyViewHolderChild(v);
        } else {
            View v = inflater.inflate(R.layout.partite_footer_row, parent, false);
            viewHolder = new MyViewHolderFooter(v);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's stored view type, which matches the layout chosen in
        // onCreateViewHolder, so each cast below fits the inflated row.
        if (holder.getItemViewType() == LAYOUT_HEADER) {
            MyViewHolderHeader headerViewHolder = (MyViewHolderHeader) holder;
            // Cast assumes every header position holds a HeaderModel, as the field comment
            // requires.
            HeaderModel headerModel = (HeaderModel) listItemArrayList.get(position);
            String giornata = headerModel.getGiornata();
            try {

                // The header's day must be in yyyy-MM-dd form. If parsing throws, the catch below
                // leaves this recycled header's text and bell visibility untouched.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date dateIN = sdf.parse(headerModel.getGiornata());


                // Reorders the same date as day, month, year for display; only the order of the
                // fields changes.
                SimpleDateFormat destformat = new SimpleDateFormat("dd-MM-yyyy");
                String nuovadata = destformat.format(dateIN);


                String day = "";
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateIN);
                // Calendar.DAY_OF_WEEK yields one of the seven constants, so exactly one case sets
                // the Italian weekday name that is prefixed to the date.
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.MONDAY:
                        day = "Lunedì";
                        break;
                    case Calendar.TUESDAY:
                        day = "Martedì";
                        break;
                    case Calendar.WEDNESDAY:
                        day = "Mercoledì";
                        break;
                    case Calendar.THURSDAY:
                        day = "Giovedì";
                        break;
                    case Calendar.FRIDAY:
                        day = "Venerdì";
                        break;
                    case Calendar.SATURDAY:
                        day = "Sabato";
                        break;
                    case Calendar.SUNDAY:
                        day = "Domenica";
                        break;
                }

                headerViewHolder.tvHeader.setText(day + " " + nuovadata);
                // The bell icon is always hidden on these header rows, and only after a successful
                // parse.
                headerViewHolder.campana.setVisibility(View.GONE);
            } catch (Exception e) {
            }

        } else if (holder.getItemViewType() == LAYOUT_CHILD) {


            MyViewHolderChild matchViewHolder = (MyViewHolderChild) holder;


            // Cast assumes every non-header position holds a MatchModel whose match supplies both
            // the status and the event. The status may be null and is checked before each use
            // below; the event is used without a check.
            MatchModel matchModel = (MatchModel) listItemArrayList.get(position);
            SportEventStatus sportEventStatus = matchModel.getPartita().getSportEventStatus();
            SportEvent sportEvent = matchModel.getPartita().getSportEvent();

            // The colour is resolved through the shared main activity's resources rather than this
            // adapter's context, so that activity reference must be set.
            if (MainActivity.isDarkMode) {
                matchViewHolder.time.setTextColor(singletonObserver.mainActivity.getResources().getColor(R.color.gold));
            } else {
                matchViewHolder.time.setTextColor(singletonObserver.mainActivity.getResources().getColor(R.color.redColor));
            }
            // Theme colours are reapplied on every bind, so a recycled row picks up the current
            // dark-mode flag.
            matchViewHolder.backgroundLive.setBackgroundResource(MainActivity.isDarkMode ? R.color.liveBackgroundDark : R.color.liveBackgroundNormal);
            matchViewHolder.background.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.white);
            matchViewHolder.team1.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.BLACK);
            matchViewHolder.team2.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.BLACK);

            // Rows are recycled, so every card text, card image, dot, VAR and goal icon is cleared
            // first. Otherwise a match with no events would show the icons of whatever match last
            // used this holder.
            matchViewHolder.txtCartelliniGialli1.setText("");
            matchViewHolder.txtCartelliniGialli2.setText("");
            matchViewHolder.txtCartelliniRossi1.setText("");
            matchViewHolder.txtCartelliniRossi2.setText("");
            matchViewHolder.txtCartelliniGialloRossi1.setText("");
            matchViewHolder.txtCartelliniGialloRossi2.setText("");
            matchViewHolder.imgCartelliniGialliRossi1.setBackground(null);
            matchViewHolder.imgCartelliniGialliRossi2.setBackground(null);
            matchViewHolder.imgCartelliniGialli1.setBackground(null);
            matchViewHolder.imgCartelliniGialli2.setBackground(null);
            matchViewHolder.imgCartelliniRossi1.setBackground(null);
            matchViewHolder.imgCartelliniRossi2.setBackground(null);
            matchViewHolder.imgPallinoRosso1.setImageDrawable(null);
            matchViewHolder.imgPallinoRosso2.setImageDrawable(null);
            matchViewHolder.imgPallinoVerde1.setImageDrawable(null);
            matchViewHolder.imgPallinoVerde2.setImageDrawable(null);
            matchViewHolder.imgVar1.setImageDrawable(null);
            matchViewHolder.imgVar2.setImageDrawable(null);
            matchViewHolder.imgGoal1.setImageDrawable(null);
            matchViewHolder.imgGoal2.setImageDrawable(null);

            // Default score box look. A goal event may switch it to red below.
            matchViewHolder.scoreBox.setBackgroundResource(R.drawable.shape_score_black);

            // Red dot flags, derived later from the possible-goal flags so that at most one side
            // gets a dot.
            boolean hasPallinoRosso1 = false;
            boolean hasPallinoRosso2 = false;


            // Per-side card totals, filled only by non-disabled card events in the stream.
            int numGialliHome = 0;
            int numGialliAway = 0;

            int numRossiHome = 0;
            int numRossiAway = 0;

            int numGialloRossiHome = 0;
            int numGialloRossiAway = 0;

            // Card counters are logged only for one specific match
            if (sportEvent.getId().equalsIgnoreCase("23189521")) {
                Log.d("ARR_EV", "numGialliHome:[" + numGialliHome + "] numGialliAway:[" + numGialliAway + "] numRossiHome:[" + numRossiHome + "] numRossiHome:[" + numRossiHome + "]");
            }


            // Scratch value reused by every event kind. Each case reassigns it from
            // Utility.eventInTime, and only "home" or "away" changes anything.
            String turn = "null";

            // Per-side flags gathered during the event loop and turned into icons after it. The
            // order in which they are applied later sets which icon wins.
            boolean hasGoalHome = false;
            boolean hasGoalAway = false;
            boolean hasVarHome = false;
            boolean hasVarAway = false;
            boolean hasPossibleGoalHome = false;
            boolean hasPossibleGoalAway = false;
            boolean hasPenaltyAwardedHome = false;
            boolean hasPenaltyAwardedAway = false;
            boolean hasPenaltyMissedHome = false;
            boolean hasPenaltyMissedAway = false;

            //EVENTI STREAM
            if (matchModel.getPartita().getEventstream() != null && matchModel.getPartita().getEventstream().size() > 0) {
                // Each event in the map is visited once, in whatever order the map yields its
                // keys. When events contradict each other, such as a VAR that is later cancelled
                // or several goals, the entry visited last decides the result.
                Map<String, Event> eventstream = matchModel.getPartita().getEventstream();
                for (String key : eventstream.keySet()) {
                    Event event = eventstream.get(key);
                    // Event type strings are matched exactly and are case-sensitive. Types not
                    // listed here are ignored.
                    switch (event.getType()) {
                        case "score_change":
                            // The box is reset to black for every goal event and turned red only
                            // when eventInTime names a side. So with two goals, the one visited
                            // last decides the colour.
                            turn = Utility.eventInTime(matchModel.getPartita(), event);
                            matchViewHolder.scoreBox.setBackgroundResource(R.drawable.shape_score_black);
                            if (turn != null) {
                                switch (turn) {
                                    case "home":
                                        matchViewHolder.scoreBox.setBackgroundResource(R.drawable.shape_score_red);
                                        hasGoalHome = true;
                                        break;
                                    case "away":
                                        matchViewHolder.scoreBox.setBackgroundResource(R.drawable.shape_score_red);
                                        hasGoalAway = true;
                                        break;
                                }
                            }

                            break;
                        // A VAR review counted by eventInTime sets that side's VAR flag.
                        case "video_assistant_referee":
                            turn = Utility.eventInTime(matchModel.getPartita(), event);
                            if (turn != null) {
                                switch (turn) {
                                    case "home":
                                        hasVarHome = true;
                                        break;
                                    case "away":
                                        hasVarAway = true;
                                        break;
                                }
                            }
                            break;
                        // A possible review sets the same flag as a confirmed one, so both show
                        // the same VAR icon.
                        case "possible_video_assistant_referee":
                            turn = Utility.eventInTime(matchModel.getPartita(), event);
                            if (turn != null) {
                                switch (turn) {
                                    case "home":
                                        hasVarHome = true;
                                        break;
                                    case "away":
                                        hasVarAway = true;
                                        break;
                                }
                            }
                            break;
                        // Clears the flag a review or possible review set. This works only if this
                        // entry is visited after that one, because a later review event sets the
                        // flag again.
                        case "cancelled_video_assistant_referee":
                            turn = Utility.eventInTime(matchModel.getPartita(), event);
                            if (turn != null) {
                                switch (turn) {
                                    case "home":
                                        hasVarHome = false;
                                        break;
                                    case "away":
                                        hasVarAway = false;
                                        break;
                                }
                            }
                            break;
                        // Feeds the red dot logic after the loop. The dot goes to the home side
                        // when both sides have a possible goal.
                        case "possible_goal":
                            turn = Utility.eventInTime(matchModel.getPartita(), event);
                            if (turn != null) {
                                switch (turn) {
                                    case "home":
                                        hasPossibleGoalHome = true;
                                        break;
                                    case "away":
                                        hasPossibleGoalAway = true;
                                        break;
                                }
                            }


                            break;
                        case "yellow_red_card":
                            // Card cases skip disabled events and do not consult eventInTime, so
                            // every enabled card in the stream counts, whatever its timing.
                            if (event.isDisabled()) {
                                break;
                            }

                            // Side is read from the event's competitor property,
                            // case-insensitively. Any value other than "home" counts for away.
                            if (event.getAdditionalProperties().getCompetitor().equalsIgnoreCase("home")) {
                                numGialloRossiHome++;
                            } else {
                                numGialloRossiAway++;
                            }

                            break;
                        // Same counting rule as above, applied to single yellow cards.
                        case "yellow_card":
                            if (event.isDisabled()) {
                                break;
                            }

                            if (event.getAdditionalProperties().getCompetitor().equalsIgnoreCase("home")) {
                                numGialliHome++;
                            } else {
                                numGialliAway++;
                            }

                            break;

                        // Same counting rule, applied to straight red cards.
                        case "red_card":

                            if (event.isDisabled()) {
                                break;
                            }

                            if (event.getAdditionalProperties().getCompetitor().equalsIgnoreCase("home")) {
                                numRossiHome++;
                            } else {
                                numRossiAway++;
                            }

                            break;


                        // An awarded penalty and a shootout penalty both set the same flag and end
                        // up showing the same icon.
                        case "penalty_awarded":
                            turn = Utility.eventInTime(matchModel.getPartita(), event);
                            if (turn != null) {
                                switch (turn) {
                                    case "home":
                                        hasPenaltyAwardedHome = true;
                                        break;
                                    case "away":
                                        hasPenaltyAwardedAway = true;
                                        break;

                                }
                            }
                            break;

                        case "penalty_shootout":
                            turn = Utility.eventInTime(matchModel.getPartita(), event);
                            if (turn != null) {
                                switch (turn) {
                                    case "home":
                                        hasPenaltyAwardedHome = true;
                                        break;
                                    case "away":
                                        hasPenaltyAwardedAway = true;
                                        break;

                                }

                            }
                            break;

                        // Missed penalties get their own flag, and that icon is applied last, so
                        // it overrides the others.
                        case "penalty_missed":
                            turn = Utility.eventInTime(matchModel.getPartita(), event);
                            if (turn != null) {
                                switch (turn) {
                                    case "home":
                                        hasPenaltyMissedHome = true;
                                        break;
                                    case "away":
                                        hasPenaltyMissedAway = true;
                                        break;

                                }
                            }
                            break;
                    }
                }

                //GIALLA CASA
                if (numGialliHome > 0) {
                    // One card shows the single-card image with no number. Two or more show the
                    // multi-card image followed by the count, so three yellows show the stacked
                    // image and " 3".
                    if (numGialliHome == 1) {
                        matchViewHolder.imgCartelliniGialli1.setBackgroundResource(R.drawable.cartellino_giallo);
                    } else {
                        matchViewHolder.imgCartelliniGialli1.setBackgroundResource(R.drawable.cartellini_gialli);
                        matchViewHolder.txtCartelliniGialli1.setText(" " + numGialliHome);
                    }
                }

                 //GIALLA OSPITI
                if (numGialliAway > 0) {
                    // Away yellows follow the same one-versus-many rule as home.
                    if (numGialliAway == 1) {
                        matchViewHolder.imgCartelliniGialli2.setBackgroundResource(R.drawable.cartellino_giallo);
                    } else {
                        matchViewHolder.imgCartelliniGialli2.setBackgroundResource(R.drawable.cartellini_gialli);
                        matchViewHolder.txtCartelliniGialli2.setText(" " + numGialliAway);
                    }
                }

                //ROSSA CASA
                if (numRossiHome > 0) {
                    // Home reds follow the same rule, with the red card images.
                    if (numRossiHome == 1) {
                        matchViewHolder.imgCartelliniRossi1.setBackgroundResource(R.drawable.cartellino_rosso);
                    } else {
                        matchViewHolder.imgCartelliniRossi1.setBackgroundResource(R.drawable.cartellini_rossi);
                        matchViewHolder.txtCartelliniRossi1.setText(" " + numRossiHome);
                    }
                }

                //ROSSA OSPITI
                if (numRossiAway > 0) {
                    // Away reds follow the same rule as home reds.
                    if (numRossiAway == 1) {
                        matchViewHolder.imgCartelliniRossi2.setBackgroundResource(R.drawable.cartellino_rosso);
                    } else {
                        matchViewHolder.imgCartelliniRossi2.setBackgroundResource(R.drawable.cartellini_rossi);

                        matchViewHolder.txtCartelliniRossi2.setText(" " + numRossiAway);
                    }
                }

                 //GIALLOROSSA CASA
                if (numGialloRossiHome > 0) {
                    // Second-yellow cards always use one image; the count text appears only from
                    // two upward. For example, one such card shows the bare image and two show the
                    // image plus " 2".
                    matchViewHolder.imgCartelliniGialliRossi1.setBackgroundResource(R.drawable.cartellini_giallo_red);
                    if (numGialloRossiHome > 1)
                        matchViewHolder.txtCartelliniGialloRossi1.setText(" " + numGialloRossiHome);
                }

                 //GIALLOROSSA OSPITI
                if (numGialloRossiAway > 0) {
                    // Away side follows the same image-then-count rule.
                    matchViewHolder.imgCartelliniGialliRossi2.setBackgroundResource(R.drawable.cartellini_giallo_red);
                    if (numGialloRossiAway > 1)
                        matchViewHolder.txtCartelliniGialloRossi2.setText(" " + numGialloRossiAway);
                }

            }

            // Goal and penalty icons share imgGoal1 and imgGoal2, so the later assignments
            // overwrite the earlier ones. If a side has a goal, an awarded penalty and a missed
            // penalty, only the missed-penalty icon remains.
            if (hasGoalHome) {
                matchViewHolder.imgGoal1.setImageResource(MainActivity.isDarkMode ? R.drawable.event_goal_dark : R.drawable.event_goal);
            }
            if (hasGoalAway) {
                matchViewHolder.imgGoal2.setImageResource(MainActivity.isDarkMode ? R.drawable.event_goal_dark : R.drawable.event_goal);
            }

            // VAR icons have their own views and do not depend on the theme.
            if (hasVarHome) {
                matchViewHolder.imgVar1.setImageResource(R.drawable.var);
            }


            if (hasVarAway) {
                matchViewHolder.imgVar2.setImageResource(R.drawable.var);
            }

            // Overrides the goal icon on the same view when both flags are set.
            if (hasPenaltyAwardedHome) {
                matchViewHolder.imgGoal1.setImageResource(MainActivity.isDarkMode ? R.drawable.event_penalty_awarded_dark : R.drawable.event_penalty_awarded);
            }
            if (hasPenaltyAwardedAway) {
                matchViewHolder.imgGoal2.setImageResource(MainActivity.isDarkMode ? R.drawable.event_penalty_awarded_dark : R.drawable.event_penalty_awarded);
            }


            // Applied last, so it takes precedence over the goal and awarded-penalty icons.
            if (hasPenaltyMissedHome) {
                matchViewHolder.imgGoal1.setImageResource(MainActivity.isDarkMode ? R.drawable.event_penalty_missed_dark : R.drawable.event_penalty_missed);
            }
            if (hasPenaltyMissedAway) {
                matchViewHolder.imgGoal2.setImageResource(MainActivity.isDarkMode ? R.drawable.event_penalty_missed_dark : R.drawable.event_penalty_missed);

            }

            // Home wins ties. If both sides have a possible goal, only the home dot is shown.
            if (hasPossibleGoalHome) {
                hasPallinoRosso1 = true;
            }

            // The away dot appears only when home has no possible goal, so the two dots never show
            // together.
            if (hasPossibleGoalAway && !hasPossibleGoalHome) {
                hasPallinoRosso2 = true;
            }

            if (hasPallinoRosso1) {
                matchViewHolder.imgPallinoRosso1.setImageResource(R.drawable.pallino_rosso);
            }
            if (hasPallinoRosso2) {
                matchViewHolder.imgPallinoRosso2.setImageResource(R.drawable.pallino_rosso);
            }


            // A live status with a non-null value, matched case-insensitively, makes the live
            // indicator blink and sizes the progress bar from the match clock.
            if (sportEventStatus != null && sportEventStatus.getStatus() != null && sportEventStatus.getStatus().equalsIgnoreCase("live")) {
                matchViewHolder.live.setBackgroundResource(R.drawable.pallino_rosso_pieno);
                // Alpha fades from fully opaque to fully transparent over 500 ms, repeating
                // indefinitely, so the live dot blinks.
                Animation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(500);
                anim.setRepeatCount(Animation.INFINITE);
                matchViewHolder.live.startAnimation(anim);

                if (sportEventStatus.getClock() != null && sportEventStatus.getClock().getMatchTime() != null) {
                    // The progress bar width is set only when the clock reports a match time.
                    // Without one, the bar keeps whatever width the recycled row last had.
                    Integer matchTime = new Integer(sportEventStatus.getClock().getMatchTime());
                    // Integer arithmetic scales minutes against a 90-minute match before the
                    // result is stored as a double. For example, 45 gives 4500 / 90 = 50 and 46
                    // gives 51 after truncation. Past 90 minutes the value goes above 100, such as
                    // 120 minutes giving 133.
                    double percentuale = (matchTime.intValue() * 100) / 90;
                    // Turns the percentage into pixels of the shared screen width. For example, a
                    // 1080-pixel screen at 50 gives a 540-pixel bar, truncated to an int below.
                    double insX = (singletonObserver.screenX * percentuale) / 100;
                    int widthTotal = (int) insX;
                    // Editing and reassigning the existing layout params keeps the row's other
                    // layout settings while changing only the width.
                    ViewGroup.LayoutParams paramsTotal = matchViewHolder.backgroundLive.getLayoutParams();
                    paramsTotal.width = widthTotal;
                    matchViewHolder.backgroundLive.setLayoutParams(paramsTotal);
                }

            } else {
                // Rows that are not live collapse the bar to zero width and drop the dot
                // background, so a recycled live row does not leave a stale bar.
                ViewGroup.LayoutParams params = matchViewHolder.backgroundLive.getLayoutParams();
                params.width = 0;
                matchViewHolder.backgroundLive.setLayoutParams(params);
                matchViewHolder.live.setBackground(null);
            }

            // Competitor index 0 is shown as the first team and index 1 as the second, so the
            // event must carry at least two competitors.
            matchViewHolder.team1.setText(Utility.capitalizeWord(sportEvent.getCompetitors().get(0).getName()));
            matchViewHolder.team2.setText(Utility.capitalizeWord(sportEvent.getCompetitors().get(1).getName()));
            // Scores stay blank when there is no status. Otherwise the home and away scores are
            // converted to text by string concatenation.
            String score1 = "";
            String score2 = "";
            if (sportEventStatus != null) {
                score1 = sportEventStatus.getHomeScore() + "";
                score2 = sportEventStatus.getAwayScore() + "";

            }
            matchViewHolder.score1.setText(score1);
            matchViewHolder.score2.setText(score2);

            // Strips the competitor id prefix so only the bare id is used to build each crest
            // image address.
            String idHome = sportEvent.getCompetitors().get(0).getId().replace("sr:competitor:", "");
            String idAway = sportEvent.getCompetitors().get(1).getId().replace("sr:competitor:", "");
            matchViewHolder.logo1.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + idHome + ".png");
            matchViewHolder.logo2.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + idAway + ".png");


            // Time text comes from Utility.setTime, which receives both the event and its possibly
            // null status.
            matchViewHolder.time.setText(Utility.setTime(sportEvent, sportEventStatus));


            // Runs after the scores are written and blanks them again for matches not yet started
            // or postponed, so these rows show no score.
            if (sportEventStatus != null && sportEventStatus.getMatchStatus() != null && (sportEventStatus.getMatchStatus().equalsIgnoreCase("not_started") || sportEventStatus.getMatchStatus().equalsIgnoreCase("postponed"))) {
                matchViewHolder.score1.setText("");
                matchViewHolder.score2.setText("");
            }


        }
    }


    /**
     * Caches the header row's views, looked up once per inflated row. Binding here uses only the
     * text and the bell.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        TextView tvHeader;
        LinearLayout background;
        SmartImageView flag;

        ImageView campana;

        public MyViewHolderHeader(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.background);
            tvHeader = itemView.findViewById(R.id.tvHeader);
            flag = itemView.findViewById(R.id.flag);
            campana = itemView.findViewById(R.id.campana);
        }
    }

    /**
     * Holds the footer row's text view. It is created only when onCreateViewHolder gets a view
     * type other than header or child.
     */
    class MyViewHolderFooter extends RecyclerView.ViewHolder {

        TextView tvFooter;


        public MyViewHolderFooter(View itemView) {
            super(itemView);

            tvFooter = itemView.findViewById(R.id.tvFooter);
        }
    }

    /**
     * Caches every view of a match row so binding avoids repeated lookups. Fields ending in 1
     * belong to the first competitor and fields ending in 2 to the second.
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


        /**
         * Each lookup depends on the id existing in the match row layout. A missing id leaves that
         * field null, and the bind step would then fail when it touches that field.
         */
        public MyViewHolderChild(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            team1 = itemView.findViewById(R.id.team1);
            team2 = itemView.findViewById(R.id.team2);
            logo1 = itemView.findViewById(R.id.logo1);
            logo2 = itemView.findViewById(R.id.logo2);
            score1 = itemView.findViewById(R.id.score1);
            score2 = itemView.findViewById(R.id.score2);
            scoreBox = itemView.findViewById(R.id.scoreBox);
            backgroundLive = itemView.findViewById(R.id.background_live);
            background = itemView.findViewById(R.id.background);

            live = itemView.findViewById(R.id.live);

            txtCartelliniGialli1 = itemView.findViewById(R.id.txt_cartellini_gialli_1);
            txtCartelliniGialli2 = itemView.findViewById(R.id.txt_cartellini_gialli_2);
            txtCartelliniRossi1 = itemView.findViewById(R.id.txt_cartellini_rossi_1);
            txtCartelliniRossi2 = itemView.findViewById(R.id.txt_cartellini_rossi_2);
            txtCartelliniGialloRossi1 = itemView.findViewById(R.id.txt_cartellini_gialli_rossi_1);
            txtCartelliniGialloRossi2 = itemView.findViewById(R.id.txt_cartellini_gialli_rossi_2);
            imgCartelliniGialliRossi1 = itemView.findViewById(R.id.img_cartellini_gialli_rossi_1);
            imgCartelliniGialliRossi2 = itemView.findViewById(R.id.img_cartellini_gialli_rossi_2);
            imgCartelliniGialli1 = itemView.findViewById(R.id.img_cartellini_gialli_1);
            imgCartelliniGialli2 = itemView.findViewById(R.id.img_cartellini_gialli_2);
            imgCartelliniRossi1 = itemView.findViewById(R.id.img_cartellini_rossi_1);
            imgCartelliniRossi2 = itemView.findViewById(R.id.img_cartellini_rossi_2);
            imgPallinoRosso1 = itemView.findViewById(R.id.img_pallino_rosso_1);
            imgPallinoRosso2 = itemView.findViewById(R.id.img_pallino_rosso_2);
            imgPallinoVerde1 = itemView.findViewById(R.id.img_pallino_verde_1);
            imgPallinoVerde2 = itemView.findViewById(R.id.img_pallino_verde_2);
            imgVar1 = itemView.findViewById(R.id.img_var_1);
            imgVar2 = itemView.findViewById(R.id.img_var_2);
            imgGoal1 = itemView.findViewById(R.id.img_goal_1);
            imgGoal2 = itemView.findViewById(R.id.img_goal_2);
        }

    }
}
