/*
 * Renders the player detail rows built by PlayerFragment in three layouts: section headers, label
 * and value rows with an optional icon, and team role rows. getItemViewType classifies each
 * ListItem through isHeader and isTeam, and onCreateViewHolder inflates the layout for that type
 * into its own holder. onBindViewHolder then casts the item to HeaderModel, ImageTeamRowModel or
 * ImageLabelValueRowModel to fill that holder. Icons come from a url, from a drawable chosen by
 * name, or from a crest url built from the competitor id.
 */
package com.zalnodex.direttagoal.ui.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = PlayerAdapter.class.getCanonicalName();

    private Context context;
    private LayoutInflater inflater;

    private static final int LAYOUT_HEADER = 1;
    private static final int LAYOUT_PLAYER_PROPERTIES = 2;
    private static final int LAYOUT_TEAM_PROPERTIES = 3;

    /**
     * Held by reference from the caller, not copied.
     */
    private List<PlayerFragment.ListItem> listItemArrayList;

    public PlayerAdapter(Context context, List<PlayerFragment.ListItem> listItemArrayList) {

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

        // Header is tested first, so an item whose isHeader and isTeam are both true gets the
        // header layout.
        if (listItemArrayList.get(position).isHeader())
            return LAYOUT_HEADER;
        if (listItemArrayList.get(position).isTeam())
            return LAYOUT_TEAM_PROPERTIES;
        return LAYOUT_PLAYER_PROPERTIES;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        if (viewType == LAYOUT_HEADER) {

            View view = inflater.inflate(R.layout.competitor_header_row, parent, false);
            holder = new MyViewHolderHeader(view);

        } else if (viewType == LAYOUT_PLAYER_PROPERTIES) {

            View view = inflater.inflate(R.layout.player_row, parent, false);
            holder = new MyViewHolderValue(view);
        } else {
            // Any view type other than header or player properties gets the team layout.
            View view = inflater.inflate(R.layout.player_row_team, parent, false);
            holder = new MyViewHolderTeamValue(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SingletonObserver.getInstance();

        // Each branch casts the item to the model that matches its view type, so the flags in
        // getItemViewType and the model classes must agree or the cast fails.
        if (holder.getItemViewType() == LAYOUT_HEADER) {

            MyViewHolderHeader vh = (MyViewHolderHeader) holder;
            HeaderModel headerModel = (HeaderModel) listItemArrayList.get(position);
            vh.tvHeader.setText(headerModel.getLabel());
            // Header rows built here never show a flag.
            vh.flag.setVisibility(View.GONE);
        }

        if (holder.getItemViewType() == LAYOUT_TEAM_PROPERTIES) {

            MyViewHolderTeamValue vh = (MyViewHolderTeamValue) holder;
            ImageTeamRowModel imageTeamRowModel = (ImageTeamRowModel) listItemArrayList.get(position);
            vh.txtSquadraValue.setText(imageTeamRowModel.getRole().getCompetitor().getName());
            // A jersey number of 0 shows as a dash; for example, 10 shows "10" and 0 shows "-".
            vh.txtNumeroMagliaValue.setText(imageTeamRowModel.getRole().getJersey_number() != 0 ? imageTeamRowModel.getRole().getJersey_number() + "" : "-");
            vh.txtTipoGiocatoreValue.setText(imageTeamRowModel.getRole().getType());
            vh.txtAttualmenteAttivoValore.setText(imageTeamRowModel.getRole().isActive() ? "Si" : "No");
            vh.txtInizioValue.setText(Utility.formattedDate(imageTeamRowModel.getRole().getStart_date()));
            vh.txtFineValue.setText(Utility.formattedDate(imageTeamRowModel.getRole().getEnd_date()));
            // Drops the prefix from the competitor id, so "sr:competitor:2702" loads the crest at
            // .../2702.png.
            String sportRadarId = imageTeamRowModel.getRole().getCompetitor().getId().replace("sr:competitor:", "");
            vh.img.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + sportRadarId + ".png");
        }

        if (holder.getItemViewType() == LAYOUT_PLAYER_PROPERTIES) {

            MyViewHolderValue vh = (MyViewHolderValue) holder;
            ImageLabelValueRowModel imageLabelValueRowModel = (ImageLabelValueRowModel) listItemArrayList.get(position);
            vh.txtLabel.setText(imageLabelValueRowModel.getLabel());
            vh.txtValue.setText(imageLabelValueRowModel.getValue());

            // A null, empty or one-character image string hides the icon instead.
            if (imageLabelValueRowModel.getImg() != null && imageLabelValueRowModel.getImg().length() > 1) {
                // A recycled holder may come from a row that hid its icon.
                vh.img.setVisibility(View.VISIBLE);

                // Any string containing http is loaded as a url. Any other string names a social
                // network and is matched after lower-casing, so "Instagram" picks the Instagram
                // icon.
                if (imageLabelValueRowModel.getImg().contains("http")) {

                    vh.img.setImageUrl(imageLabelValueRowModel.getImg());
                } else {
                    switch (imageLabelValueRowModel.getImg().toLowerCase()) {

                        case "facebook":
                            vh.img.setImageResource(R.drawable.social_facebook);
                            break;
                        case "instagram":
                            vh.img.setImageResource(R.drawable.social_instagram);
                            break;
                        case "twitter":
                            vh.img.setImageResource(R.drawable.social_twitter);
                            break;
                        case "youtube":
                            vh.img.setImageResource(R.drawable.social_youtube);
                            break;
                        // Every other name, including any network not listed above, gets the
                        // personal-site icon.
                        default:
                            vh.img.setImageResource(R.drawable.social_sito_personale);
                            break;
                    }
                }
            } else {
                // Hidden rather than left in place, so a recycled holder shows no image from its
                // previous row.
                vh.img.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for header rows; its views are looked up once, when the row is created.
     */
    class MyViewHolderHeader extends RecyclerView.ViewHolder {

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
     * Holder for label and value rows, with an icon that binding can hide.
     */
    class MyViewHolderValue extends RecyclerView.ViewHolder {

        SmartImageView img;
        TextView txtLabel;
        TextView txtValue;

        public MyViewHolderValue(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            txtLabel = itemView.findViewById(R.id.txtLabel);
            txtValue = itemView.findViewById(R.id.txtValue);
        }
    }

    /**
     * Holder for one team role, with the crest image and six text fields filled from a Role.
     */
    class MyViewHolderTeamValue extends RecyclerView.ViewHolder {

        SmartImageView img;
        TextView txtSquadraValue;
        TextView txtNumeroMagliaValue;
        TextView txtTipoGiocatoreValue;
        TextView txtAttualmenteAttivoValore;
        TextView txtInizioValue;
        TextView txtFineValue;

        public MyViewHolderTeamValue(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            txtSquadraValue = itemView.findViewById(R.id.txtSquadraValue);
            txtNumeroMagliaValue = itemView.findViewById(R.id.txtNumeroMagliaValue);
            txtTipoGiocatoreValue = itemView.findViewById(R.id.txtTipoGiocatoreValue);
            txtAttualmenteAttivoValore = itemView.findViewById(R.id.txtAttualmenteAttivoValore);
            txtInizioValue = itemView.findViewById(R.id.txtInizioValue);
            txtFineValue = itemView.findViewById(R.id.txtFineValue);
        }
    }
}
