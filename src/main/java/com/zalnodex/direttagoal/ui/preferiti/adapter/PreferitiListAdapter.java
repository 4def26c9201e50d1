package com.zalnodex.direttagoal.ui.preferiti.adapter;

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
import com.zalnodex.direttagoal.ui.preferiti.PreferitiFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.List;

/**
 * Binds the header, team and tournament rows built by readData to a single shared row layout.
 */
public class PreferitiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private Context context;
    private List<PreferitiFragment.ListItem> listItemArrayList;
    private LayoutInflater inflater;

    /**
     * View type codes returned by getItemViewType. onBindViewHolder picks its cast from the
     * holder's type, so each code must match its model class: 1 PreferitiHeaderModel, 2
     * TeamRowModel, 3 TournamentRowModel.
     */
    private static final int LAYOUT_HEADER = 1;
    private static final int LAYOUT_TEAM = 2;
    private static final int LAYOUT_TOURNAMENT = 3;

    private static final String TAG = PreferitiListAdapter.class.getCanonicalName();

    public PreferitiListAdapter(Context context, List<PreferitiFragment.ListItem> listItemArrayList)
    {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listItemArrayList = listItemArrayList;
    }

    @Override
    public int getItemCount()
    {
        return listItemArrayList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The header test comes first, so a header's isTournament value never matters.
        if (listItemArrayList.get(position).isHeader()) {
            return LAYOUT_HEADER;
        } else {
            if (listItemArrayList.get(position).isTournament()) {

                return LAYOUT_TOURNAMENT;
            } else {

                return LAYOUT_TEAM;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layout)
    {
        // All three types inflate the same layout. Team rows reuse MyViewHolderTournament, which
        // binds the same view ids.
        if (layout == LAYOUT_HEADER) {
            View holder = inflater.inflate(R.layout.tournament_header_row,parent, false);
            return new MyViewHolderHeader(holder);
        } else if (layout == LAYOUT_TOURNAMENT) {
            View roww = inflater.inflate(R.layout.tournament_header_row, parent, false);
            return new MyViewHolderTournament(roww);
        } else {
            View roww = inflater.inflate(R.layout.tournament_header_row, parent, false);
            return new MyViewHolderTournament(roww);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int positon)
    {
        SingletonObserver.getInstance();
        int pos = holder1.getItemViewType();

        if (pos == LAYOUT_HEADER) {
            MyViewHolderHeader holder = (MyViewHolderHeader) holder1;
            PreferitiHeaderModel c_row = (PreferitiHeaderModel) listItemArrayList.get(positon);
            holder.tvHeader.setText(c_row.getTitle());

            // Headers are black with white text in both light and dark mode.
            holder.background.setBackgroundResource(R.color.black);
            holder.tvHeader.setTextColor(Color.WHITE);


        } else if (holder1.getItemViewType() == LAYOUT_TOURNAMENT) {

            MyViewHolderTournament holder = (MyViewHolderTournament) holder1;
            TournamentRowModel teamRowModel = (TournamentRowModel) listItemArrayList.get(positon);
            holder.background.setBackgroundResource(!MainActivity.isDarkMode?R.color.white:R.color.grigioDark);
            holder.tvHeader.setTextColor(!MainActivity.isDarkMode?Color.BLACK:Color.WHITE);

            if(teamRowModel.getTournament()==null) {
                holder.tvHeader.setText("Nessun torneo");
            } else {

                // A non-null tournament must have a non-null category at this point.
                String title = teamRowModel.getTournament().getCategory().getName() + " - " + teamRowModel.getTournament().getName();
                holder.tvHeader.setText(title);
                // Only three-letter country codes are looked up in SingletonObserver.fifaCode; a
                // code with no entry there clears the flag.
                if(teamRowModel.getTournament().getCategory().getCountryCode()!=null && teamRowModel.getTournament().getCategory().getCountryCode().length()==3) {

                    String fifaCode = teamRowModel.getTournament().getCategory().getCountryCode();
                    if(SingletonObserver.fifaCode.get(fifaCode)!=null) {
                        String urlFlag = SingletonObserver.fifaCode.get(fifaCode).getFlag();
                        holder.flag.setImageUrl(urlFlag);
                    } else {
                        holder.flag.setImageUrl(null);
                        Log.d(TAG, "NON TROVATO:::"+fifaCode);
                    }

                } else {
                    //NON DEVO CARICARE LA BANDIERA
                    holder.flag.setImageUrl(null);
                }
            }



        } else if (holder1.getItemViewType() == LAYOUT_TEAM) {

            MyViewHolderTournament holder = (MyViewHolderTournament) holder1;
            TeamRowModel teamRowModel = (TeamRowModel) listItemArrayList.get(positon);
            holder.background.setBackgroundResource(!MainActivity.isDarkMode?R.color.white:R.color.grigioDark);
            holder.tvHeader.setTextColor(!MainActivity.isDarkMode?Color.BLACK:Color.WHITE);

            if(teamRowModel.getCompetitor()!=null) {
                holder.tvHeader.setText(teamRowModel.getCompetitor().getName());
                // The crest image is named after the numeric id: "sr:competitor:44" gives 44.png.
                String competitorsId = teamRowModel.getCompetitor().getId().replace("sr:competitor:", "");
                holder.flag.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + competitorsId + ".png");
            } else {
                holder.tvHeader.setText("Nessuna squadra");
                holder.flag.setImageUrl(null);
            }

        }

    }

    /**
     * Holder for both team and tournament rows: the background, the flag image and the label.
     */
    class MyViewHolderTournament extends RecyclerView.ViewHolder
    {

        LinearLayout background;
        SmartImageView flag;
        TextView tvHeader;

        public MyViewHolderTournament(View view)
        {
            super(view);

            background = view.findViewById(R.id.background);
            flag = view.findViewById(R.id.flag);
            tvHeader = view.findViewById(R.id.tvHeader);




        }

    }

    /**
     * Header holder; flag is bound but is never set during binding.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder
    {
        TextView tvHeader;
        LinearLayout background;
        SmartImageView flag;

        public MyViewHolderHeader(View view)
        {
            super(view);
            background = view.findViewById(R.id.background);
            tvHeader = view.findViewById(R.id.tvHeader);
            flag = view.findViewById(R.id.flag);
        }
    }

}
