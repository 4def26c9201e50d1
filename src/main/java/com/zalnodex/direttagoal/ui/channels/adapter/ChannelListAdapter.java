/*
 * Renders the channel list built by ChannelsFragment, choosing one of two view types per item from
 * isHeader(), a holder class per type, and a bind step that casts each item to ChannelHeaderModel
 * or ChannelRowModel. Header rows get fixed white text on black, while channel rows follow dark
 * mode and show the channel name and a flag looked up by three-letter country code in the shared
 * SingletonObserver fifaCode map. The list is held by reference, so the caller must notify the
 * adapter when it changes.
 */
package com.zalnodex.direttagoal.ui.channels.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.ui.channels.ChannelsFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = ChannelListAdapter.class.getCanonicalName();
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * LAYOUT_HEADER as a channel row, while onBindViewHolder checks both values explicitly.
     */
    private static final int LAYOUT_HEADER = 1;
    private static final int LAYOUT_TEAM = 2;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, as the constructor assigns it directly.
     */
    private List<ChannelsFragment.ListItem> listItemArrayList;

    public ChannelListAdapter(Context context, List<ChannelsFragment.ListItem> listItemArrayList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listItemArrayList = listItemArrayList;
    }

    /**
     * RecyclerView.Adapter's standard method
     *
     * @return itemCount <int>
     */
    @Override
    public int getItemCount() {
        return listItemArrayList.size();
    }

    /**
     * RecyclerView.Adapter's standard method
     *
     * @param position <int> - position
     * @return viewType <int>
     */
    @Override
    public int getItemViewType(int position) {
        // Items with isHeader() true must be ChannelHeaderModel and all others ChannelRowModel, to
        // match the casts in onBindViewHolder.
        return listItemArrayList.get(position).isHeader() ? LAYOUT_HEADER : LAYOUT_TEAM;
    }

    /**
     * RecyclerView.Adapter's standard method
     *
     * @param parent   <ViewGroup>
     * @param viewType <int>
     * @return holder <RecyclerView.ViewHolder>
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1;

        // Both branches inflate the same row layout; only the holder class differs, and it is that
        // class the bind step casts to.
        if (viewType == LAYOUT_HEADER) {
            // HEADER
            v1 = inflater.inflate(R.layout.tournament_header_row, parent, false);
            return new MyViewHolderHeader(v1);
        } else {
            // ELEMENTI
            v1 = inflater.inflate(R.layout.tournament_header_row, parent, false);
            return new MyViewHolderTournament(v1);
        }
    }

    /**
     * RecyclerView.Adapter's standard method
     *
     * @param holder            <RecyclerView.ViewHolder>
     * @param listPosition      <int>
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {

        SingletonObserver singletonObserver = SingletonObserver.getInstance();

        // Uses the holder's type, set when the holder was created, so the cast below always
        // matches the holder class.
        if (holder.getItemViewType() == LAYOUT_HEADER) {
            // HEADER
            MyViewHolderHeader holderHeader = (MyViewHolderHeader)holder;

            ChannelHeaderModel item = (ChannelHeaderModel) listItemArrayList.get(listPosition);

            holderHeader.tvHeader.setText(item.getTitle());
            // Header colors are fixed and do not follow MainActivity.isDarkMode.
            holderHeader.tvHeader.setTextColor(Color.WHITE);
            holderHeader.background.setBackgroundResource(R.color.black);
        } else if(holder.getItemViewType() == LAYOUT_TEAM) {
            // ELEMENTI
            MyViewHolderTournament holderTeam = (MyViewHolderTournament)holder;

            ChannelRowModel item = (ChannelRowModel) listItemArrayList.get(listPosition);
            // Set on every bind because recycled rows would otherwise keep the colors of their
            // previous item.
            holderTeam.background.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.white);

            holderTeam.tvHeader.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.BLACK);

            // A null channel leaves the text view untouched.
            if (item.getChannel() != null) {
                holderTeam.tvHeader.setText(item.getChannel().getName());
            }

            // Only non-null codes of exactly three characters are looked up, the same key form as
            // ITA used elsewhere; any other code leaves the flag view as it was.
            if(item.getChannel() != null && item.getChannel().getCountryCode()!=null && item.getChannel().getCountryCode().length()==3){
                String currentId = item.getChannel().getCountryCode();
                // A code missing from the map clears the image and logs the code, so the row shows
                // no flag rather than the previous row's one.
                if(singletonObserver.fifaCode.get(currentId)!=null) {
                    String urlImg = singletonObserver.fifaCode.get(currentId).getFlag();
                    holderTeam.flag.setImageUrl(urlImg);
                } else {
                    holderTeam.flag.setImageUrl(null);
                    Log.d(TAG, "NON TROVATO:::"+currentId);
                }
            }
        }
    }

    /**
     * ViewHolder class for header objects
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per inflated row so that binding does not repeat findViewById.
         */
        LinearLayout background;
        TextView tvHeader;
        SmartImageView flag;

        public MyViewHolderHeader(View itemView) {
            super(itemView);

            background = itemView.findViewById(R.id.background);
            tvHeader = itemView.findViewById(R.id.tvHeader);
            flag = itemView.findViewById(R.id.flag);
        }
    }

    /**
     * ViewHolder class for cell objects
     */
    class MyViewHolderTournament extends RecyclerView.ViewHolder {
        /**
         * Same lookup as the header holder, against the same inflated layout.
         */
        LinearLayout background;
        SmartImageView flag;
        TextView tvHeader;

        public MyViewHolderTournament(View itemView) {
            super(itemView);

            background = itemView.findViewById(R.id.background);
            flag = itemView.findViewById(R.id.flag);
            tvHeader = itemView.findViewById(R.id.tvHeader);
        }
    }


}
