/*
 * Binds a mixed list of header and team entries to a RecyclerView and picks one of two row layouts
 * per item from its isHeader() flag. getItemViewType decides the type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts the item to the model that fits that
 * holder and fills its text and image. Header rows take their flag from the shared
 * SingletonObserver country table, and team rows build a crest image URL from the competitor id.
 * The list passed in is kept by reference, so the caller must notify the adapter after changing
 * it.
 */
package com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.adapter;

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
import com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.ListaSquadreSerieABCFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.List;

public class ListaSquadreSerieABCListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = ListaSquadreSerieABCListAdapter.class.getCanonicalName();
    /**
     * View type codes returned by getItemViewType and compared in both onCreateViewHolder and
     * onBindViewHolder; any value other than LAYOUT_HEADER goes to the team row.
     */
    private static final int LAYOUT_HEADER = 1;
    private static final int LAYOUT_TOURNAMENT = 2;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, as the constructor assigns it directly; positions given to the adapter
     * methods index straight into this list.
     */
    private List<ListaSquadreSerieABCFragment.ListItem> listItemArrayList;

    public ListaSquadreSerieABCListAdapter(Context context, List<ListaSquadreSerieABCFragment.ListItem> listItemArrayList) {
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
        // Items whose isHeader() returns true must be CompetitorHeaderModel and all others
        // CompetitorRowModel, or the casts in onBindViewHolder throw ClassCastException.
        return listItemArrayList.get(position).isHeader() ? LAYOUT_HEADER : LAYOUT_TOURNAMENT;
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
        View view;

        if (viewType == LAYOUT_HEADER) {
            view = inflater.inflate(R.layout.competitor_header_row, parent, false);
            return new MyViewHolderHeader(view);

        } else {
            view = inflater.inflate(R.layout.competitor_detail_row, parent, false);
            return new MyViewHolderTournament(view);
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

        // Read on each bind; header rows need its fifaCode map to find the flag URL.
        SingletonObserver singletonObserver = SingletonObserver.getInstance();

        // Branches on the holder's type rather than on the item, so the cast below matches the
        // holder that onCreateViewHolder built for this view type.
        if (holder.getItemViewType() == LAYOUT_HEADER) {
            // HEADER
            MyViewHolderHeader holderHeader = (MyViewHolderHeader)holder;

            CompetitorHeaderModel item = (CompetitorHeaderModel) listItemArrayList.get(listPosition);
            holderHeader.tvHeader.setText(item.getLabel());

            // Every header shows the flag stored under the key ITA in the shared fifaCode map, so
            // that entry must be loaded before any header is bound, since getFlag() is called on
            // the result of get.
            String keyTeams = "ITA";
            String itA = singletonObserver.fifaCode.get(keyTeams).getFlag();

            holderHeader.flag.setImageUrl(itA);
        } else {
            // ELEMENTI
            MyViewHolderTournament holder1 = (MyViewHolderTournament)holder;

            CompetitorRowModel item = (CompetitorRowModel) listItemArrayList.get(listPosition);
            // Colors are set on every bind because holders are recycled, and a reused row would
            // otherwise keep the dark-mode state it was last bound with.
            holder1.background.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.white);
            holder1.tvHeader.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.BLACK);

            holder1.tvHeader.setText(item.getCompetitor().getName());

            // Strips the prefix so only the trailing id goes into the crest URL; for example
            // sr:competitor:2702 gives 2702, and an id without the prefix passes through
            // unchanged.
            String currentId = item.getCompetitor().getId().replace("sr:competitor:", "");

            holder1.flag.setImageUrl("https://ls.sportradar.com/ls/crest/big/"+currentId+".png");
        }
    }

    /**
     * ViewHolder class for header objects
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per inflated row here so that binding does not repeat
         * findViewById.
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
         * Same lookup pattern as the header holder, against the team row layout.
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
