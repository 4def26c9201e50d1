/*
 * Serves the match detail's list from the shared item list, choosing a layout for each position
 * with isHeader and then isTracker. Header rows get a black background and the EventHeaderModel
 * title. The tracker row gets a Sportradar CustomWidgetView built for the EventTrackerModel's
 * match id. Event rows join the type text, the score and the player names into one string and
 * place it by EventModel.isHome. The code from getItemViewType decides both the holder class and
 * the model cast that each bind uses.
 */
package com.zalnodex.direttagoal.ui.match_detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.livesubscriberesult.Event;
import com.zalnodex.direttagoal.dtos.responses.Player;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.ui.match_detail.model.EventHeaderModel;
import com.zalnodex.direttagoal.ui.match_detail.model.EventModel;
import com.zalnodex.direttagoal.ui.match_detail.model.EventTrackerModel;
import com.zalnodex.direttagoal.utility.Utility;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import ag.sportradar.android.ui.widgets.CustomWidgetView;
import ag.sportradar.android.ui.widgets.WidgetConsts;

/**
 * The DIRETTA list: headers, one row per event (home events on the left, away ones on the right,
 * the minute between them) and the match tracker widget row.
 */
public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Codes returned by getItemViewType and compared in both onCreateViewHolder and
     * onBindViewHolder; they only need to differ from one another.
     */
    private static final int LAYOUT_EVENT = 0;
    private static final int LAYOUT_HEADER = 1;
    private static final int LAYOUT_TRACKER = 2;

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<MatchDetailFragment.ListItem> listItemArrayList;

    public EventsAdapter(Context context, ArrayList<MatchDetailFragment.ListItem> listItemArrayList) {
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
        // isHeader is tested first, so an item reporting both flags is laid out as a header. An
        // item with neither flag must be an EventModel, since the event branch casts to it.
        if (listItemArrayList.get(position).isHeader())
            return LAYOUT_HEADER;
        else if (listItemArrayList.get(position).isTracker())
            return LAYOUT_TRACKER;
        return LAYOUT_EVENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_HEADER)
            return new MyViewHolderHeader(inflater.inflate(R.layout.event_header_row, parent, false));
        else if (viewType == LAYOUT_TRACKER)
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.event_tracker_row, parent, false)) {};
        return new MyViewHolderEvent(inflater.inflate(R.layout.event_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == LAYOUT_HEADER) {
            MyViewHolderHeader holderHeader = (MyViewHolderHeader) holder;
            holderHeader.background.setBackgroundResource(R.color.black);
            holderHeader.tvHeader.setText(((EventHeaderModel) listItemArrayList.get(position)).getHeader());
        } else if (holder.getItemViewType() == LAYOUT_TRACKER) {
            // Before WidgetsSDK.init the widget shows its own "not initialised" text.
            ViewGroup container = (ViewGroup) holder.itemView;
            // Clearing first keeps a recycled tracker holder from ending up with two widgets;
            // every bind builds a new one for the item's match id.
            container.removeAllViews();
            container.addView(new CustomWidgetView.Builder()
                    .setWidgetName("match.lmtPlus")
                    .setWidgetProperties(new JSONObject(Collections.singletonMap(WidgetConsts.PROP_MATCH_ID,
                            ((EventTrackerModel) listItemArrayList.get(position)).getMatchId())))
                    .build(context));
        } else {
            MyViewHolderEvent holderEvent = (MyViewHolderEvent) holder;
            EventModel eventModel = (EventModel) listItemArrayList.get(position);
            Event event = eventModel.getEvent();

            // A type the app has no name for is shown as it comes.
            String text = Objects.toString(Utility.getEventType(event.getType()), event.getType());
            // The type is matched ignoring case. For example, home score 2 and away score 1 append
            // " 2-1" to the type text.
            if ("score_change".equalsIgnoreCase(event.getType()))
                text += " " + event.getHomeScore() + "-" + event.getAwayScore();
            // Both the properties object and its player list may be null. Each player name goes on
            // a new line under the type text.
            if (event.getAdditionalProperties() != null && event.getAdditionalProperties().getPlayers() != null)
                for (Player player : event.getAdditionalProperties().getPlayers())
                    text += "\n" + player.getName();

            // Background and text colours are set on every bind, because a recycled holder keeps
            // those of its last row. The static dark mode flag is read at this moment.
            holderEvent.itemView.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.white);
            int textColor = MainActivity.isDarkMode ? Color.WHITE : Color.BLACK;
            holderEvent.home.setTextColor(textColor);
            holderEvent.time.setTextColor(textColor);
            holderEvent.away.setTextColor(textColor);
            // The text goes to one column and the other column is set to empty, so a recycled
            // holder never keeps an old event on the opposite side. The minute gets an apostrophe,
            // so match time 45 reads 45'.
            holderEvent.home.setText(eventModel.isHome() ? text : "");
            holderEvent.time.setText(event.getMatchTime() + "'");
            holderEvent.away.setText(eventModel.isHome() ? "" : text);
        }
    }

    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        LinearLayout background;
        TextView tvHeader;

        public MyViewHolderHeader(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.background);
            tvHeader = itemView.findViewById(R.id.tvHeader);
        }
    }

    /**
     * Holds event_row's home column, minute and away column.
     */
    class MyViewHolderEvent extends RecyclerView.ViewHolder {

        TextView home;
        TextView time;
        TextView away;

        public MyViewHolderEvent(View itemView) {
            super(itemView);
            home = itemView.findViewById(R.id.event_and_player_home);
            time = itemView.findViewById(R.id.txtTime);
            away = itemView.findViewById(R.id.event_and_player_away);
        }
    }
}
