/*
 * Binds betting-odds rows to a RecyclerView. Each list item becomes a row with three odds cells, a
 * bookmaker logo, trend arrows and a link arrow. getItemViewType sorts an item into a 1x2 quote or
 * an under/over quote, and onCreateViewHolder inflates the same quote_1x2_label_row layout for
 * every type. onBindViewHolder then casts the item to Quote1x2Model or QuoteUnderOverModel by that
 * type. Within each type, a bookmaker text that is a section label ("1x2", "Handicap" or
 * "Under/Over") turns the row into a red header. Any other bookmaker string gets a white row and a
 * logo from retImageResourceBookmaker, and 1x2 rows also get trend icons from setTrend1x2Icon.
 */
package com.zalnodex.direttagoal.ui.match_detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.ui.match_detail.model.Quote1x2Model;
import com.zalnodex.direttagoal.ui.match_detail.model.QuoteUnderOverModel;
import com.zalnodex.direttagoal.utility.SingletonObserver;

import java.util.ArrayList;

public class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = QuoteAdapter.class.getName();
    /**
     * View-type codes. getItemViewType returns one of them, and onBindViewHolder branches on it to
     * choose the model class the item is cast to.
     */
    private static final int LAYOUT_QUOTE_1x2 = 0;
    private static final int LAYOUT_UNDER_OVER = 1;
    SingletonObserver singletonObserver = SingletonObserver.getInstance();

    private LayoutInflater inflater;
    private Context context;
    /**
     * Stored as given, not copied, so the adapter reads the owner's current list for the count,
     * type and binding of each position.
     */
    private ArrayList<MatchDetailFragment.ListItem> listItemArrayList;

    public QuoteAdapter(final Context context, final ArrayList<MatchDetailFragment.ListItem> listItemArrayList) {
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

        // An item flagged as 1x2 wins even if it is also flagged under/over, because this check
        // comes first.
        if (listItemArrayList.get(position).isQuote1x2()) {
            return LAYOUT_QUOTE_1x2;
        } else if (listItemArrayList.get(position).isUnderOver()) {
            return LAYOUT_UNDER_OVER;
        }
        // Items flagged as neither fall back to the 1x2 type, so onBindViewHolder casts them to
        // Quote1x2Model. They must be instances of it, or that cast throws ClassCastException.
        return LAYOUT_QUOTE_1x2;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Every branch inflates quote_1x2_label_row into MyViewHolderQuote1x2, which is why the
        // under/over binding can cast its holder to the same class. Giving a type its own layout
        // means changing that cast as well.
        RecyclerView.ViewHolder myViewHolder = null;

        if (viewType == LAYOUT_QUOTE_1x2) {
            View view = inflater.inflate(R.layout.quote_1x2_label_row, viewGroup, false);
            myViewHolder = new MyViewHolderQuote1x2(view);
        } else if (viewType == LAYOUT_UNDER_OVER) {
            View view = inflater.inflate(R.layout.quote_1x2_label_row, viewGroup, false);
            myViewHolder = new MyViewHolderQuote1x2(view);
        } else {
            View view = inflater.inflate(R.layout.quote_1x2_label_row, viewGroup, false);
            myViewHolder = new MyViewHolderQuote1x2(view);
        }


        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {


        // The holder's view type was produced by getItemViewType for this same position, so the
        // model cast below matches that type.
        if (viewHolder.getItemViewType() == LAYOUT_QUOTE_1x2) {
            MyViewHolderQuote1x2 holderQuote1x2 = (MyViewHolderQuote1x2) viewHolder;
            final Quote1x2Model quote1x2Model = (Quote1x2Model) listItemArrayList.get(position);

            // The bookmaker field doubles as a section label. "1x2" or "Handicap", in any case,
            // marks a header row, and any other value is treated as a bookmaker name.
            if (quote1x2Model.getBookmaker().equalsIgnoreCase("1x2") || quote1x2Model.getBookmaker().equalsIgnoreCase("Handicap")) {
                holderQuote1x2.background.setBackgroundResource(R.color.redColor);

                holderQuote1x2.uno.setTextColor(Color.parseColor("white"));
                holderQuote1x2.due.setTextColor(Color.parseColor("white"));
                holderQuote1x2.ics.setTextColor(Color.parseColor("white"));
                holderQuote1x2.row.setImageResource(R.drawable.arrow_empty);
                // Rows are recycled between header and bookmaker rows, so each property one branch
                // sets is reset by the other. Here the trend icons and the dark link arrow a
                // previous bookmaker row may have left are cleared.
                holderQuote1x2.iconUno.setImageDrawable(null);
                holderQuote1x2.iconDue.setImageDrawable(null);
                holderQuote1x2.iconIcs.setImageDrawable(null);

                if (quote1x2Model.getBookmaker().equalsIgnoreCase("1x2")) {
                    holderQuote1x2.bookmaker.setImageResource(R.drawable.quote_1x2);
                } else {
                    holderQuote1x2.bookmaker.setImageResource(R.drawable.quote_logo_handicap);
                }


            } else {
                // The red background and white text a recycled header row may have left are undone
                // before the bookmaker data is drawn.
                holderQuote1x2.background.setBackgroundResource(R.color.white);
                holderQuote1x2.uno.setTextColor(Color.parseColor("black"));
                holderQuote1x2.due.setTextColor(Color.parseColor("black"));
                holderQuote1x2.ics.setTextColor(Color.parseColor("black"));
                // The icons are cleared first because setTrend1x2Icon leaves an icon untouched
                // when its trend is null or not one of its three values. Without this, a stale
                // arrow from a recycled row would survive.
                holderQuote1x2.iconUno.setImageDrawable(null);
                holderQuote1x2.iconDue.setImageDrawable(null);
                holderQuote1x2.iconIcs.setImageDrawable(null);

                setTrend1x2Icon(quote1x2Model, holderQuote1x2);

                // Unknown bookmaker names map to the logo_vuoto drawable instead of failing.
                int resourceBetImage = retImageResourceBookmaker(quote1x2Model.getBookmaker());


                holderQuote1x2.bookmaker.setImageResource(resourceBetImage);


                // A link counts only when it is non-null and at least 3 characters long: "ab"
                // gives the empty arrow, "abc" the dark one.
                if (quote1x2Model.getLink() != null && quote1x2Model.getLink().length() >= 3) {

                    holderQuote1x2.row.setImageResource(R.drawable.arrow_dark);

                } else {

                    holderQuote1x2.row.setImageResource(R.drawable.arrow_empty);
                }
            }

            // The odds text is written for header and bookmaker rows alike, so a header shows its
            // own model's values in the three cells.
            holderQuote1x2.uno.setText(quote1x2Model.getUno());
            holderQuote1x2.due.setText(quote1x2Model.getDue());
            holderQuote1x2.ics.setText(quote1x2Model.getIcs());

        } else if (viewHolder.getItemViewType() == LAYOUT_UNDER_OVER) {
            // Under/over items reuse the 1x2 holder and layout, as created in onCreateViewHolder.
            MyViewHolderQuote1x2 holderQuote1x2 = (MyViewHolderQuote1x2) viewHolder;
            final QuoteUnderOverModel underOverModel = (QuoteUnderOverModel) listItemArrayList.get(position);

            // Only the label "Under/Over", in any case, makes a header row in this branch.
            if (underOverModel.getBookmaker().equalsIgnoreCase("Under/Over")) {
                holderQuote1x2.background.setBackgroundResource(R.color.redColor);
                holderQuote1x2.uno.setTextColor(Color.parseColor("white"));
                holderQuote1x2.ics.setTextColor(Color.parseColor("white"));
                holderQuote1x2.due.setTextColor(Color.parseColor("white"));
                holderQuote1x2.iconUno.setImageDrawable(null);
                holderQuote1x2.iconDue.setImageDrawable(null);
                holderQuote1x2.iconIcs.setImageDrawable(null);
                holderQuote1x2.row.setImageResource(R.drawable.arrow_empty);
                holderQuote1x2.bookmaker.setImageResource(R.drawable.quote_logo_under_over);

            } else {
                // Resets the background and the ics and due text colours that a recycled header
                // row may have left white.
                holderQuote1x2.background.setBackgroundResource(R.color.white);
                holderQuote1x2.ics.setTextColor(Color.parseColor("black"));
                holderQuote1x2.due.setTextColor(Color.parseColor("black"));
                holderQuote1x2.iconUno.setImageDrawable(null);
                holderQuote1x2.iconIcs.setImageDrawable(null);
                holderQuote1x2.iconDue.setImageDrawable(null);


                int resourceBetImage = retImageResourceBookmaker(underOverModel.getBookmaker());

                holderQuote1x2.bookmaker.setImageResource(resourceBetImage);

                // Same three-character link rule as the 1x2 rows.
                if (underOverModel.getLink() != null && underOverModel.getLink().length() >= 3) {
                    holderQuote1x2.row.setImageResource(R.drawable.arrow_dark);
                } else {
                    holderQuote1x2.row.setImageResource(R.drawable.arrow_empty);
                }
            }

            // Under/over rows use only two cells: uno is blanked, the under value goes to ics and
            // the over value goes to due.
            holderQuote1x2.uno.setText("");
            holderQuote1x2.ics.setText(underOverModel.getUnder());
            holderQuote1x2.due.setText(underOverModel.getOver());
        }
    }


    /**
     * Caches the nine child views of quote_1x2_label_row so binding does not repeat findViewById.
     * Every view type uses this holder.
     */
    class MyViewHolderQuote1x2 extends RecyclerView.ViewHolder {

        View background;
        ImageView bookmaker;
        TextView uno;
        TextView due;
        TextView ics;
        ImageView row;
        ImageView iconUno;
        ImageView iconDue;
        ImageView iconIcs;

        public MyViewHolderQuote1x2(View itemView) {
            super(itemView);

            background = itemView.findViewById(R.id.background_live);
            bookmaker = itemView.findViewById(R.id.bookmaker);
            uno = itemView.findViewById(R.id.uno);
            due = itemView.findViewById(R.id.due);
            ics = itemView.findViewById(R.id.ics);
            row = itemView.findViewById(R.id.row);

            iconUno = itemView.findViewById(R.id.iconUno);
            iconDue = itemView.findViewById(R.id.iconDue);
            iconIcs = itemView.findViewById(R.id.iconIcs);
        }
    }


    /**
     * Maps a bookmaker name to its logo drawable. The name must be non-null, since toLowerCase is
     * called on it.
     */
    private int retImageResourceBookmaker(String bookmaker) {

        int resourceBetImage = 0;

        // Lowercasing makes the match case-insensitive: "Bet365" and "BET365" both select
        // R.drawable.bet365. The case labels must therefore stay lowercase.
        String nomeBookmaker = bookmaker.toLowerCase();

        switch (nomeBookmaker) {
            case "bet365":
                resourceBetImage = R.drawable.bet365;
                break;
            case "unibet":
                resourceBetImage = R.drawable.unibet;
                break;
            case "sisal":
                resourceBetImage = R.drawable.sisal;
                break;
            case "williamhill":
                resourceBetImage = R.drawable.williamhill;
                break;
            case "planetwin":
                resourceBetImage = R.drawable.planetwin;
                break;
            case "eurobet":
                resourceBetImage = R.drawable.eurobet;
                break;
            case "betandwin":
                resourceBetImage = R.drawable.betandwin;
                break;
            case "betathome":
                resourceBetImage = R.drawable.betathome;
                break;
            case "ladbrokes":
                resourceBetImage = R.drawable.ladbrokes;
                break;

            // Any name not listed, including the section labels, gets logo_vuoto.
            default:
                resourceBetImage = R.drawable.logo_vuoto;
        }

        return resourceBetImage;
    }

    /**
     * Sets the arrow beside each odds cell from the model's three trend strings, each handled
     * independently of the others.
     */
    private void setTrend1x2Icon(Quote1x2Model quote1x2Model, MyViewHolderQuote1x2 viewHolder) {


        // A null model or a null trend skips that cell. Any value other than "up", "down" or
        // "neutral" matches no case and also leaves the icon as the caller left it, which is
        // cleared. Matching is case-sensitive, so "Up" is ignored.
        if (quote1x2Model != null && quote1x2Model.getUnoTrend() != null)
        switch(quote1x2Model.getUnoTrend()) {


            case "up":
                viewHolder.iconUno.setImageResource(R.drawable.arrow_up);
                break;
            case "down":
                viewHolder.iconUno.setImageResource(R.drawable.arrow_down);
                break;
            case "neutral":
                viewHolder.iconUno.setImageDrawable(null);
                break;
        }


        if (quote1x2Model != null && quote1x2Model.getDueTrend() != null)
        switch(quote1x2Model.getDueTrend()) {


            case "up":
                viewHolder.iconDue.setImageResource(R.drawable.arrow_up);
                break;
            case "down":
                viewHolder.iconDue.setImageResource(R.drawable.arrow_down);
                break;
            case "neutral":
                viewHolder.iconDue.setImageDrawable(null);
                break;
        }

        if (quote1x2Model != null && quote1x2Model.getIcsTrend() != null)
        switch(quote1x2Model.getIcsTrend()) {


            case "up":
                viewHolder.iconIcs.setImageResource(R.drawable.arrow_up);
                break;
            case "down":
                viewHolder.iconIcs.setImageResource(R.drawable.arrow_down);
                break;
            case "neutral":
                viewHolder.iconIcs.setImageDrawable(null);
                break;
        }


    }

}
