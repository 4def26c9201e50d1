/*
 * Renders the match statistics list in a RecyclerView that mixes two kinds of rows. Header rows
 * show a title on a black background. Statistic rows show the home and away values, a label, and a
 * bar whose width is the home share of the total, scaled by the screenX of the shared
 * SingletonObserver. getItemViewType asks each item isHeader() to pick one of two view types.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts both the holder and
 * the item back by that type. Text and card colours follow the static MainActivity.isDarkMode
 * flag, which is read again on every bind.
 */
package com.zalnodex.direttagoal.ui.match_detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.ui.match_detail.model.EventHeaderModel;
import com.zalnodex.direttagoal.ui.match_detail.model.StatisticsModel;
import com.zalnodex.direttagoal.utility.SingletonObserver;

import java.util.ArrayList;

public class StatisticheAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = StatisticheAdapter.class.getName();
    private LayoutInflater inflater;
    private Context context;
    /**
     * This is the same list object the caller passed in, not a copy, so later changes the caller
     * makes to it are seen by getItemCount and by binding.
     */
    private ArrayList<MatchDetailFragment.ListItem> listItemArrayList;
    /**
     * Its screenX is read on each bind, so the bar width follows whatever value the shared
     * instance holds at that moment.
     */
    SingletonObserver singletonObserver = SingletonObserver.getInstance();

    /**
     * View-type codes returned by getItemViewType and checked in the two create/bind methods, so
     * the two values must stay distinct.
     */
    private static final int LAYOUT_STATISTICA = 0;
    private static final int LAYOUT_HEADER = 1;

    public StatisticheAdapter(Context context, ArrayList<MatchDetailFragment.ListItem> listItemArrayList) {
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
        // An item that answers true here must be an EventHeaderModel, and any other item must be a
        // StatisticsModel, because onBindViewHolder casts by this type. Among the shown models
        // only EventHeaderModel returns true.
        if (listItemArrayList.get(position).isHeader())
            return LAYOUT_HEADER;
        else
            return LAYOUT_STATISTICA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_HEADER) {
            View view = inflater.inflate(R.layout.event_header_row, parent, false);

            return new MyViewHolderHeader(view);

        } else {
            View view = inflater.inflate(R.layout.statistiche_row, parent, false);

            return new MyViewHolderStatistics(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's own view type matches the layout inflated for it in onCreateViewHolder, so
        // the cast below agrees with the holder's class.
        int layoutType = holder.getItemViewType();

        if (layoutType == LAYOUT_HEADER) {
            MyViewHolderHeader myViewHolder = (MyViewHolderHeader) holder;
            EventHeaderModel eventHeaderModel = (EventHeaderModel) listItemArrayList.get(position);

            myViewHolder.background.setBackgroundResource(R.color.black);
            myViewHolder.tvHeader.setText(eventHeaderModel.getHeader());

        } else {
            MyViewHolderStatistics myViewHolder = (MyViewHolderStatistics) holder;
            StatisticsModel statisticsModel = (StatisticsModel) listItemArrayList.get(position);

            // bar width is the home share of the total, scaled to the screen width
            int total = new Integer("" + (statisticsModel.getNumHome() + statisticsModel.getNumAway()));
            // Two zero counts would divide by zero. Setting the total to 1 makes percent 0 and the
            // bar width 0.
            if (total == 0) total = 1;
            int percent = new Integer("" + statisticsModel.getNumHome()) * 100 / total;
            int size = (int) (singletonObserver.screenX * percent / 100.0);

            // The width is set on every bind, so a recycled row never keeps the width from its
            // previous item.
            ViewGroup.LayoutParams layoutParams = myViewHolder.background.getLayoutParams();
            layoutParams.width = size;
            myViewHolder.background.setLayoutParams(layoutParams);

            // Colours are set on each bind because recycled views keep whatever colour the earlier
            // item gave them.
            int statisticsTextColor = MainActivity.isDarkMode ? Color.WHITE : Color.BLACK;
            myViewHolder.value1.setTextColor(statisticsTextColor);
            myViewHolder.value2.setTextColor(statisticsTextColor);

            statisticsTextColor = MainActivity.isDarkMode ? Color.WHITE : Color.BLACK;
            myViewHolder.label.setTextColor(statisticsTextColor);

            myViewHolder.value1.setText(statisticsModel.getNumHome() + "");
            myViewHolder.value2.setText(statisticsModel.getNumAway() + "");
            // Concatenating with an empty string makes a null label show as the text "null".
            myViewHolder.label.setText(statisticsModel.getLabel() + "");
            myViewHolder.card_view.setBackgroundResource(MainActivity.isDarkMode ? R.color.statisticsDarkColor :
                    R.color.statisticsNormalColor);
        }
    }


    /**
     * Looks up the views of statistiche_row once, so binding only sets values and does not search
     * the view tree again.
     */
    class MyViewHolderStatistics extends RecyclerView.ViewHolder {

        CardView card_view;

        TextView value1;
        TextView value2;
        TextView label;
        View background;

        public MyViewHolderStatistics(View itemView) {
            super(itemView);

            card_view = itemView.findViewById(R.id.card_view);
            background = itemView.findViewById(R.id.background_live);

            value1 = itemView.findViewById(R.id.value1);
            value2 = itemView.findViewById(R.id.value2);
            label = itemView.findViewById(R.id.label);

        }
    }

    /**
     * Looks up the views of event_header_row once. The header background is a LinearLayout.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        LinearLayout background;
        TextView tvHeader;

        public MyViewHolderHeader(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.background);
            tvHeader = itemView.findViewById(R.id.tvHeader);
        }
    }

}
