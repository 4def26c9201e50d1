/*
 * Renders the list built by PreferitiFragment, mapping each ListItem to a header, tournament-row
 * or team-row view type. getItemViewType picks the type, and onCreateViewHolder inflates the same
 * row layout for all three and chooses a holder class. onBindViewHolder then fills text, colors
 * and an image according to that type. Rows whose tournament or competitor is null show
 * placeholder text and a null image.
 */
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

public class PreferitiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private Context context;
    private List<PreferitiFragment.ListItem> listItemArrayList;
    private LayoutInflater inflater;

    /**
     * Type codes returned by getItemViewType and handed back as the layout argument of
     * onCreateViewHolder.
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
        // Header is tested first, so isTournament is consulted only for real rows.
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
        if (layout == LAYOUT_HEADER) {
            View row = inflater.inflate(R.layout.tournament_header_row,parent, false);
            return new MyViewHolderHeader(row);
        } else if (layout == LAYOUT_TOURNAMENT) {
            View row = inflater.inflate(R.layout.tournament_header_row, parent, false);
            return new MyViewHolderTournament(row);
        } else {
            View row = inflater.inflate(R.layout.tournament_header_row, parent, false);
            return new MyViewHolderTournament(row);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        SingletonObserver.getInstance();
        int viewType = viewHolder.getItemViewType();

        // Headers are black with white text in both themes; the row branches switch colors with
        // MainActivity.isDarkMode.
        if (viewType == LAYOUT_HEADER) {
            MyViewHolderHeader holder = (MyViewHolderHeader) viewHolder;
            PreferitiHeaderModel headerModel = (PreferitiHeaderModel) listItemArrayList.get(position);
            holder.tvHeader.setText(headerModel.getTitle());

            holder.background.setBackgroundResource(R.color.black);
            holder.tvHeader.setTextColor(Color.WHITE);


        } else if (viewHolder.getItemViewType() == LAYOUT_TOURNAMENT) {

            MyViewHolderTournament holder = (MyViewHolderTournament) viewHolder;
            TournamentRowModel tournamentRowModel = (TournamentRowModel) listItemArrayList.get(position);
            holder.background.setBackgroundResource(!MainActivity.isDarkMode?R.color.white:R.color.grigioDark);
            holder.tvHeader.setTextColor(!MainActivity.isDarkMode?Color.BLACK:Color.WHITE);

            if(tournamentRowModel.getTournament()==null) {
                holder.tvHeader.setText("Nessun torneo");
            } else {

                // Title joins category and tournament names, e.g. category Italy and tournament
                // Serie A give Italy - Serie A.
                String title = tournamentRowModel.getTournament().getCategory().getName() + " - " + tournamentRowModel.getTournament().getName();
                holder.tvHeader.setText(title);
                // A flag is looked up only for a non-null three-letter country code present in
                // SingletonObserver.fifaCode; a two-letter code, for instance, skips the lookup.
                if(tournamentRowModel.getTournament().getCategory().getCountryCode()!=null && tournamentRowModel.getTournament().getCategory().getCountryCode().length()==3) {

                    String fifaCode = tournamentRowModel.getTournament().getCategory().getCountryCode();
                    if(SingletonObserver.fifaCode.get(fifaCode)!=null) {
                        String urlFlag = SingletonObserver.fifaCode.get(fifaCode).getFlag();
                        holder.flag.setImageUrl(urlFlag);
                    } else {
                        // Every path in both row branches sets the image, so a recycled holder
                        // always gets a value for the current row, null when there is none.
                        holder.flag.setImageUrl(null);
                        Log.d(TAG, "NON TROVATO:::"+fifaCode);
                    }

                } else {
                    //NON DEVO CARICARE LA BANDIERA
                    holder.flag.setImageUrl(null);
                }
            }



        } else if (viewHolder.getItemViewType() == LAYOUT_TEAM) {

            MyViewHolderTournament holder = (MyViewHolderTournament) viewHolder;
            TeamRowModel teamRowModel = (TeamRowModel) listItemArrayList.get(position);
            holder.background.setBackgroundResource(!MainActivity.isDarkMode?R.color.white:R.color.grigioDark);
            holder.tvHeader.setTextColor(!MainActivity.isDarkMode?Color.BLACK:Color.WHITE);

            if(teamRowModel.getCompetitor()!=null) {
                holder.tvHeader.setText(teamRowModel.getCompetitor().getName());
                // Only the numeric part of the id is used: sr:competitor:42 gives 42, so the crest
                // image requested ends in 42.png.
                String competitorsId = teamRowModel.getCompetitor().getId().replace("sr:competitor:", "");
                holder.flag.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + competitorsId + ".png");
            } else {
                holder.tvHeader.setText("Nessuna squadra");
                holder.flag.setImageUrl(null);
            }

        }

    }

    /**
     * Holder for both tournament and team rows, binding background, flag and title from the shared
     * row layout.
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
     * Holder for section headers; its flag view is bound here but onBindViewHolder never sets it.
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
