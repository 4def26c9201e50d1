/*
 * Shows chat rooms in a RecyclerView, one row per room with the latest message's preview and a
 * relative time, and filters the rows by participant name. list holds every room and listFiltered
 * holds the rows actually shown. Both start as the same list object, and a filter with text
 * replaces listFiltered with a new list. Binding a row parses the last message's timestamp and
 * writes it back onto the room as lastMessageDate, which sortList then uses to put the newest
 * rooms first.
 */
package com.zalnodex.direttagoal.ui.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {
    private static final String TIMESTAMP_FORMAT = "dd/MM/yyyy HH:mm";
    private SingletonObserver singletonObserver = SingletonObserver.getInstance();
    private String senderToOpen;

    List<ChatRoom> list;
    List<ChatRoom> listFiltered;
    Fragment fragment;
    Context context;
    String subUser;

    public ChatRoomAdapter(List<ChatRoom> list, Fragment fragment, String subUser, String senderToOpen) {
        this.list = list;
        // This shares the reference, so until a filter with text is published, changes to list
        // show up in listFiltered too.
        listFiltered = list;
        this.fragment = fragment;
        context = fragment.getContext();
        this.subUser = subUser;
        this.senderToOpen = senderToOpen == null ? "" : senderToOpen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_chat, parent, false);
        return new Holder(view);
    }

    FirebaseStorage storage = FirebaseStorage.getInstance();
    StorageReference storageRef = storage.getReference();

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ChatRoom chatRoom = listFiltered.get(position);
        final Holder h = (Holder) holder;
        // Views are recycled, so the badge colour, time and preview are reset before being filled.
        // A room with no messages keeps them blank.
        h.count_new_message.setBackgroundColor(Color.DKGRAY);
        h.txtTime.setText("");
        h.txtMessage.setText("");

        if (chatRoom.getMessagges().size() > 0) {
            int dim = chatRoom.getMessagges().size() - 1;
            // The last element of the message list is taken as the latest message.
            ChatMessage message = chatRoom.getMessagges().get(dim);

            // A message with a non-empty photo URL shows the label "Immagine" instead of its
            // decrypted text.
            h.txtMessage.setText(message.getPhotoURL() == null || message.getPhotoURL().isEmpty() ? Utility.decryptBase64(message.getText()) : "Immagine");
            h.txtTime.setText(getLastMessageTime(message, position));

        }

        // Every row gets the same avatar id and name text, whatever the room.
        Utility.setProfileImage(h.imgUser, "33");
        h.txtUser.setText("Nickname Utente");

    }


    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // Runs on a worker thread, so the result goes only into the FilterResults;
                // publishResults hands it to listFiltered on the main thread.
                List<ChatRoom> result;
                // An empty constraint shows every room. Otherwise a room matches when either
                // participant's name contains the text, ignoring case; for example, "AN" matches
                // any name containing "an".
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    List<ChatRoom> filteredList = new ArrayList<>();
                    for (ChatRoom chatRoom : list) {
                        if (chatRoom.getSenderUtente_1().toLowerCase().contains(charString.toLowerCase()) ||
                                chatRoom.getSenderUtente_2().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(chatRoom);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                listFiltered = (List<ChatRoom>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Replaces the contents of list in place rather than the reference, so listFiltered still sees
     * the new rooms while it aliases list.
     */
    public void updateList(List<ChatRoom> chats) {
        list.clear();
        list.addAll(chats);
        notifyDataSetChanged();
    }

    /**
     * remove and restoreItem edit list and signal a single-row change at the given position.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(ChatRoom item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    public void add(ChatRoom chatRoom) {
        // The date is set before the room is stored, so sortList can order the room even before
        // its row is bound.
        chatRoom.setLastMessageDate(getLastMessageDate(chatRoom));
        list.add(chatRoom);
        notifyDataSetChanged();
    }

    public List<ChatRoom> getList() {
        return list;
    }

    public void sortList() {
        // Sorts the shown rows in place, newest first, through ChatRoom.compareTo. Every room
        // needs lastMessageDate set, either by add or by a bind.
        Collections.sort(listFiltered);
        notifyDataSetChanged();
    }

    /**
     * Returns the message's own time text when it was sent today, "ieri" when it was sent the
     * previous day of the same year, and "dd/MM" otherwise. It returns "" when the timestamp
     * doesn't parse. For example, with today as day 100 of the year, a message from day 99 gives
     * "ieri", while one from the last day of the previous year gives "dd/MM" because the years
     * differ.
     */
    private String getLastMessageTime(ChatMessage lastMessage, int position) {
        Date dateMessage = null;
        Calendar calNow = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMP_FORMAT);
        try {
            dateMessage = sdf.parse(lastMessage.getTimestamp_sent());
            // The parsed date is stored on the shown room so that later sorting uses it.
            listFiltered.get(position).setLastMessageDate(dateMessage);
        } catch (ParseException e) {
        }

        if (dateMessage != null) {
            Calendar calMessage = Calendar.getInstance();
            calMessage.setTime(dateMessage);
            if (calNow.get(Calendar.YEAR) == calMessage.get(Calendar.YEAR) && calNow.get(Calendar.DAY_OF_YEAR) == calMessage.get(Calendar.DAY_OF_YEAR)) {
                return lastMessage.getTime();
            } else if (calNow.get(Calendar.YEAR) == calMessage.get(Calendar.YEAR) && calNow.get(Calendar.DAY_OF_YEAR) - 1 == calMessage.get(Calendar.DAY_OF_YEAR)) {
                return "ieri";
            } else
                return new SimpleDateFormat("dd/MM").format(calMessage.getTime());
        }

        return "";
    }

    /**
     * Returns the parsed timestamp of the last message. When the room has no messages or the
     * timestamp fails to parse, it returns the current time instead, so such a room sorts as
     * newest.
     */
    private Date getLastMessageDate(ChatRoom chatRoom) {
        int dim = chatRoom.getMessagges().size();
        if (dim > 0) {
            ChatMessage message = chatRoom.getMessagges().get(dim - 1);
            Date dateMessage = null;
            Calendar calNow = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMP_FORMAT);
            try {
                dateMessage = sdf.parse(message.getTimestamp_sent());
            } catch (ParseException e) {
            }

            if (dateMessage != null)
                return dateMessage;
        }

        return new Date();

    }

    /**
     * Looks up each row's views once, when the row is created, so binding only sets their
     * contents.
     */
    public class Holder extends RecyclerView.ViewHolder {
        SmartImageView imgUser;
        TextView txtTime, txtMessage, txtUser, count_new_message;
        public RelativeLayout viewForeground, viewBackground;

        public Holder(View view) {
            super(view);
            imgUser = view.findViewById(R.id.img);
            txtTime = view.findViewById(R.id.hour);
            txtUser = view.findViewById(R.id.txt_nome_cognome);
            txtMessage = view.findViewById(R.id.last_message_preview);
            viewForeground = view.findViewById(R.id.view_foreground);
            viewBackground = view.findViewById(R.id.view_background);
            count_new_message = view.findViewById(R.id.count_new_message);
        }
    }

}
