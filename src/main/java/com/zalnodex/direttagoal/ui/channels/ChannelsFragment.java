/*
 * Shows the channels that broadcast a match as a list with one title row followed by one row per
 * Channel, and opens a channel's URL when its row is tapped. onCreateView finds the views and
 * applies the dark-mode colors, then readData builds the item list from the public channels field
 * and installs the adapter and layout manager. The click listener indexes into the same list that
 * readData gave the adapter, so tap positions line up with rows, and header taps do nothing.
 */
package com.zalnodex.direttagoal.ui.channels;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.dailyV4.Channel;
import com.zalnodex.direttagoal.ui.channels.adapter.ChannelHeaderModel;
import com.zalnodex.direttagoal.ui.channels.adapter.ChannelListAdapter;
import com.zalnodex.direttagoal.ui.channels.adapter.ChannelRowModel;
import com.zalnodex.direttagoal.ui.listaPartite.RecyclerItemClickListener;
import com.zalnodex.direttagoal.utility.SingletonObserver;

import java.util.ArrayList;
import java.util.List;

public class ChannelsFragment extends Fragment {

    private final String TAG = ChannelsFragment.class.getCanonicalName();
    /**
     * Static, so it is shared by every instance of this fragment and reassigned each time
     * onCreateView runs.
     */
    static RecyclerView recyclerView;
    TableRow tableRowTitle;
    private SingletonObserver singletonObserver;
    /**
     * Replaced by readData; the adapter and the click listener both read the list readData builds.
     */
    ArrayList<ListItem> listItemArrayList = new ArrayList<>();

    /**
     * Must be assigned before onCreateView runs, because readData iterates it directly; an empty
     * list yields only the title row.
     */
    public List<Channel> channels;

    /**
     * Both the title row and the list use grigioDark in dark mode and redColor otherwise, so they
     * always match.
     */
    private void refreshDarkMode(){
        tableRowTitle.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        recyclerView.setBackgroundResource(!MainActivity.isDarkMode ? R.color.redColor : R.color.grigioDark);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MainActivity.caricaFifaCode();

        Log.d(TAG, "Evento onCreate....");
        View root = inflater.inflate(R.layout.fragment_preferiti, container, false);

        recyclerView = root.findViewById(R.id.my_recycler_view);
        tableRowTitle = root.findViewById(R.id.tableRowTitle);

        Typeface.createFromAsset(getActivity().getAssets(), "font/akzidenz_grotesk_be_cn.otf");

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_table));
        recyclerView.addItemDecoration(dividerItemDecoration);

        singletonObserver = SingletonObserver.getInstance();

        // Needs tableRowTitle and recyclerView assigned above, so it cannot move earlier.
        refreshDarkMode();

        // Needs singletonObserver assigned above, since readData passes its mainActivity to the
        // adapter and the layout manager.
        readData();

        // RecyclerView onClick Listener
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener is added after readData has replaced the field, so this reads the
                // same list the adapter shows and position maps to the tapped row.
                ListItem currentElement = listItemArrayList.get(position);

                if (!currentElement.isHeader()) {
                    ChannelRowModel channelRowModel = (ChannelRowModel) currentElement;
                    // Only rows with a URL react; when no app can handle the VIEW intent, the
                    // ActivityNotFoundException is printed and the tap has no other effect.
                    if (channelRowModel.getChannel().getUrl() != null) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(channelRowModel.getChannel().getUrl()));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        return root;
    }

    private void readData() {

        listItemArrayList = new ArrayList<>();

        // The title row always sits at index 0, so with three channels the rows fill positions 1
        // to 3.
        ChannelHeaderModel hm = new ChannelHeaderModel();
        hm.setTitle("Lista canali che trasmettono la partita");
        listItemArrayList.add(hm);

        // recyclerView - elenco
        for (Channel channel : channels) {
            ChannelRowModel detail = new ChannelRowModel();
            detail.setChannel(channel);
            listItemArrayList.add(detail);
        }

        // The adapter keeps this list by reference, so the fragment and the adapter share one list
        // object.
        ChannelListAdapter adapter = new ChannelListAdapter(singletonObserver.mainActivity, listItemArrayList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(singletonObserver.mainActivity, RecyclerView.VERTICAL, false));
    }

    public interface ListItem {
        boolean isHeader();
    }
}
