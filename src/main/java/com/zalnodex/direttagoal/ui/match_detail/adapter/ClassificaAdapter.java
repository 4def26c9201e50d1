/*
 * Feeds a RecyclerView from the match detail's shared item list. onCreateViewHolder inflates
 * classifica_row and keeps its WebView. onBindViewHolder casts the item at that position to
 * ClassificaModel and takes its season id. It asks ClassificaFragment.readDetailFileHTML for the
 * page text and loads that text into the WebView.
 */
package com.zalnodex.direttagoal.ui.match_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.dailyV4.Season;
import com.zalnodex.direttagoal.ui.classifica.ClassificaFragment;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.ui.match_detail.model.ClassificaModel;

import java.util.ArrayList;

/**
 * One ClassificaModel row: the standings of the match's season in a WebView, from the same
 * template as ClassificaFragment. Without a season the page stays empty.
 */
public class ClassificaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference as the caller passed it. Every entry must be a ClassificaModel, because
     * onBindViewHolder casts without a check and any other ListItem throws ClassCastException.
     */
    private ArrayList<MatchDetailFragment.ListItem> listItemArrayList;

    public ClassificaAdapter(Context context, ArrayList<MatchDetailFragment.ListItem> listItemArrayList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listItemArrayList = listItemArrayList;
    }

    @Override
    public int getItemCount() {
        return listItemArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolderClassifica(inflater.inflate(R.layout.classifica_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WebView web = ((MyViewHolderClassifica) holder).webView;
        Season season = ((ClassificaModel) listItemArrayList.get(position)).getSeason();
        if (season == null)
            return;
        // JavaScript is turned on before the load so that scripts in the generated page run while
        // it is parsed.
        web.getSettings().setJavaScriptEnabled(true);
        // The page is passed as a string rather than fetched from a URL, and the base URL gives
        // its relative references something to resolve against.
        web.loadDataWithBaseURL("http://www.livescore-app.example", ClassificaFragment.readDetailFileHTML(context, season.getId()), "text/html", "UTF-8", "");
    }

    class MyViewHolderClassifica extends RecyclerView.ViewHolder {

        /**
         * Found once when the holder is created, so each bind reuses it without a lookup.
         */
        WebView webView;

        public MyViewHolderClassifica(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.webView);
        }
    }
}
