/*
 * Feeds a RecyclerView with the rows of the AltroFragment list, where each item is a header, a
 * labelled button, a key/value pair or an on/off switch. getItemViewType maps each item's flags to
 * one of four layout ids, onCreateViewHolder inflates the matching row and holder, and
 * onBindViewHolder casts the item to its model class and fills the views. Colours are picked from
 * MainActivity.isDarkMode at bind time, so rows bound before a theme change keep their old colours
 * until they are bound again.
 */
package com.zalnodex.direttagoal.ui.altro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.ui.altro.AltroFragment;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.List;

public class AltroListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = AltroListAdapter.class.getName();
	/**
	 * These ids only need to be distinct; getItemViewType returns them and both switch statements
	 * branch on them.
	 */
	private static final int LAYOUT_ON_OFF = 4;
	private static final int LAYOUT_KEYVALUE = 3;
	private static final int LAYOUT_BUTTON = 2;
	private static final int LAYOUT_HEADER = 1;
	private LayoutInflater inflater;
	private List<AltroFragment.ListItem> listItemArrayList;
	private Context context;


	/**
	 * The list is kept by reference, so the caller's later changes to it show up once the adapter
	 * is notified.
	 */
	public AltroListAdapter(Context context, List<AltroFragment.ListItem> listItems) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.listItemArrayList = listItems;
	}

	@Override
	public int getItemCount() {
		return listItemArrayList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The flags are tested in a fixed order, so an item that reports both isHeader and
		// isButton is shown as a header, and an item with none of the three flags gets the on/off
		// row.
		if (listItemArrayList.get(position).isHeader())
			return LAYOUT_HEADER;
		else if (listItemArrayList.get(position).isButton())
			return LAYOUT_BUTTON;
		else if (listItemArrayList.get(position).isKeyValue())
			return LAYOUT_KEYVALUE;
		else
			return LAYOUT_ON_OFF;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		RecyclerView.ViewHolder viewHolder;

		switch (viewType) {
			case LAYOUT_HEADER: {
				view = inflater.inflate(R.layout.lista_altro_header_row, parent, false);
				viewHolder = new HolderHeader(view);
			}
			break;
			case LAYOUT_BUTTON: {
				view = inflater.inflate(R.layout.lista_altro_button_row, parent, false);
				viewHolder = new HolderButton(view);
			}
			break;
			case LAYOUT_KEYVALUE: {
				view = inflater.inflate(R.layout.lista_altro_key_value, parent, false);
				viewHolder = new HolderKeyValue(view);
			}
			break;

			case LAYOUT_ON_OFF: {
				view = inflater.inflate(R.layout.lista_altro_on_off, parent, false);
				viewHolder = new HolderOnOff(view);
			}
			break;

			// This branch only runs for a type that getItemViewType never returns.
			default: {
				viewHolder = null;
			}
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		String urlImage;
		SingletonObserver.getInstance();


		switch (holder.getItemViewType()) {
			case LAYOUT_HEADER: {
				HolderHeader holderHeader = (HolderHeader) holder;
				// Each case casts the item to its model class, so an item whose flag picks this
				// layout must be an instance of that model or the cast throws ClassCastException.
				HeaderModel headerModel = (HeaderModel) listItemArrayList.get(position);

				holderHeader.label.setText(headerModel.getLabel());
				holderHeader.label.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.GRAY);

				holderHeader.background.setBackgroundResource(MainActivity.isDarkMode ? R.color.black : R.color.grigioChiaro);

				break;
			}

			case LAYOUT_BUTTON: {
				HolderButton holderButton = (HolderButton) holder;
				ButtonModel buttonModel = (ButtonModel) listItemArrayList.get(position);
				holderButton.label.setText(buttonModel.getLabel());
				holderButton.label.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.GRAY);
				holderButton.button.setText(buttonModel.getButtonLabel());
				// In dark mode the row is dark grey with a light-grey button and dark text;
				// otherwise it is white with a red button and white text.
				holderButton.background.setBackgroundResource(!MainActivity.isDarkMode ? R.color.white : R.color.grigioDark);
				holderButton.button.setBackgroundResource(MainActivity.isDarkMode ? R.drawable.shape_score_light_gray : R.drawable.shape_score_red);
				holderButton.button.setTextColor(MainActivity.isDarkMode ? Color.DKGRAY : Color.WHITE);

				urlImage = buttonModel.getUrlImage();
				// With a null URL the image view is not touched.
				if (buttonModel.getUrlImage() != null) {
					holderButton.img.setImageUrl(urlImage);
				}

			}
			break;

			case LAYOUT_KEYVALUE: {
				HolderKeyValue holderKeyValue = (HolderKeyValue) holder;
				KeyValueModel keyValueModel = (KeyValueModel) listItemArrayList.get(position);
				holderKeyValue.key.setText(keyValueModel.getLabel());
				holderKeyValue.value.setText(keyValueModel.getValue());
				holderKeyValue.key.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.GRAY);
				holderKeyValue.value.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.GRAY);
				holderKeyValue.background.setBackgroundResource(!MainActivity.isDarkMode ? R.color.white : R.color.grigioDark);
			}
			break;

			case LAYOUT_ON_OFF: {
				HolderOnOff holderOnOff = (HolderOnOff) holder;
				ValueOnOffModel valueOnOffModel = (ValueOnOffModel) listItemArrayList.get(position);
				holderOnOff.key.setText(valueOnOffModel.getLabel());
				holderOnOff.background.setBackgroundResource(!MainActivity.isDarkMode ? R.color.white : R.color.grigioDark);
				holderOnOff.key.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.GRAY);
				// The switch picture is the only part of the row that shows the item's boolean
				// value.
				if (valueOnOffModel.isValue())
					holderOnOff.onOff.setImageResource(R.drawable.switch_on);
				else
					holderOnOff.onOff.setImageResource(R.drawable.switch_off);

			}
			break;
		}
	}

	/**
	 * Each holder looks up its views once when created, so binding only sets text, colours and
	 * images on views it already holds.
	 */
	class HolderHeader extends RecyclerView.ViewHolder {
		TextView label;
		SmartImageView img;
		LinearLayout background;

		public HolderHeader(@NonNull View itemView) {
			super(itemView);
			background = itemView.findViewById(R.id.background);
			label = itemView.findViewById(R.id.label);
			img = itemView.findViewById(R.id.img);
		}
	}

	class HolderButton extends RecyclerView.ViewHolder {
		TextView label;
		Button button;
		LinearLayout background;
		SmartImageView img;

		public HolderButton(@NonNull View itemView) {
			super(itemView);

			background = itemView.findViewById(R.id.background);
			label = itemView.findViewById(R.id.label);
			button = itemView.findViewById(R.id.button);
			// Unlike the other rows, the button row's image is found by the id flag, not img.
			img = itemView.findViewById(R.id.flag);
		}
	}

	class HolderKeyValue extends RecyclerView.ViewHolder {
		TextView key;
		TextView value;
		LinearLayout background;
		SmartImageView img;

		public HolderKeyValue(@NonNull View itemView) {
			super(itemView);
			background = itemView.findViewById(R.id.background);
			key = itemView.findViewById(R.id.key);
			value = itemView.findViewById(R.id.value);
			img = itemView.findViewById(R.id.img);
		}
	}




	class HolderOnOff extends RecyclerView.ViewHolder {
		TextView key;
		ImageView onOff;
		LinearLayout background;
		SmartImageView img;

		public HolderOnOff(@NonNull View itemView) {
			super(itemView);
			background = itemView.findViewById(R.id.background);
			key = itemView.findViewById(R.id.key);
			onOff = itemView.findViewById(R.id.switch_on_off);
			img = itemView.findViewById(R.id.img);
		}
	}

}
