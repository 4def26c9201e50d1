/*
 * Shows each list item as a numbered text row by casting it to FactModel, with a single view type
 * and a single row layout.
 */
package com.zalnodex.direttagoal.ui.match_detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.ui.match_detail.MatchDetailFragment;
import com.zalnodex.direttagoal.ui.match_detail.model.FactModel;
import com.zalnodex.direttagoal.utility.SingletonObserver;

import java.util.ArrayList;

public class FunFactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

	private static final String TAG = "com.zalnodex.direttagoal.ui.match_detail.adapter.FunFactsAdapter";

	private LayoutInflater inflater;
	private ArrayList<MatchDetailFragment.ListItem> listItemArrayList;
	private Context context;
	private final static int LAYOUT_TEXT = 0;
	SingletonObserver singletonObserver = SingletonObserver.getInstance();



	public FunFactsAdapter(Context context, ArrayList<MatchDetailFragment.ListItem> listItemArrayList) {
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
		// There is only one view type, so any holder can be reused for any position.
		return LAYOUT_TEXT;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = inflater.inflate(R.layout.fun_facts_row, parent, false);
		return new MyViewHolderFunFacts(view);

	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		MyViewHolderFunFacts myViewHolder = (MyViewHolderFunFacts) holder;
		// Any item in the list that is not a FactModel throws ClassCastException here.
		FactModel factModel = (FactModel) listItemArrayList.get(position);

		// The white background and black text are set on every bind, whatever the theme.
		myViewHolder.background.setBackgroundResource(R.color.white);
		myViewHolder.testo.setTextColor(Color.parseColor("black"));

		// Numbering starts at 1 from the adapter position. Example: position 0 with text T shows
		// "#1 T".
		myViewHolder.testo.setText("#"+(position+1)+" "+factModel.getText());
	}


	/**
	 * Looks up background_live and testo once for each inflated row.
	 */
	class MyViewHolderFunFacts extends RecyclerView.ViewHolder {

		View background;
		TextView testo;
		

		public MyViewHolderFunFacts(View itemView) {

			super(itemView);
			background = itemView.findViewById(R.id.background_live);
			testo = itemView.findViewById(R.id.testo);
		}
	}
}
