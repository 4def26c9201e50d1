/*
 * Shows a settings list grouped into sections: a dark-mode toggle, a login or logout row,
 * feedback, terms of use, odds format and app version. populateArray rebuilds the rows from
 * MainActivity's static fields and hands them to a fresh adapter through reloadTable. The touch
 * listener maps a tapped position back to an action: toggling dark mode, logging out after
 * confirmation, opening another fragment, or picking an odds format from an action sheet. Row
 * order and click positions must stay in step. onCreateView has to assign recyclerView, title and
 * singletonObserver before populateArray and refreshDarkMode use them.
 */
package com.zalnodex.direttagoal.ui.altro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.ui.altro.Login.LoginFragment;
import com.zalnodex.direttagoal.ui.altro.adapter.AltroListAdapter;
import com.zalnodex.direttagoal.ui.altro.adapter.ButtonModel;
import com.zalnodex.direttagoal.ui.altro.adapter.HeaderModel;
import com.zalnodex.direttagoal.ui.altro.adapter.KeyValueModel;
import com.zalnodex.direttagoal.ui.altro.adapter.ValueOnOffModel;
import com.zalnodex.direttagoal.ui.altro.feedback.FeedbackFragment;
import com.zalnodex.direttagoal.ui.listaPartite.RecyclerItemClickListener;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;

import java.util.ArrayList;

import stream.customalert.CustomAlertDialogue;

public class AltroFragment extends Fragment {

    private final String TAG = AltroFragment.class.getCanonicalName();
    /**
     * This field is static, so it is shared by every instance of the fragment, and each
     * onCreateView overwrites it with the new view.
     */
    static RecyclerView recyclerView;
    TextView title;
    static EditText searchText;

    /**
     * Holds the rows in display order; a row's index is the position the click handler switches
     * on. populateArray replaces the whole list instead of clearing it.
     */
    static ArrayList<ListItem> listItemArrayList = new ArrayList<>();

    /**
     * Set in onCreateView and read by reloadTable as the context for the adapter and the layout
     * manager.
     */
    private SingletonObserver singletonObserver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_altro, container, false);
        recyclerView = root.findViewById(R.id.my_recycler_view);
        title = root.findViewById(R.id.title);

        // The font file is read from assets again each time the view is created.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "font/akzidenz_grotesk_be_cn.otf");
        title.setTypeface(font);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_table));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Runs after title and recyclerView are assigned above, since it colours both.
        refreshDarkMode();

        // Must be set before populateArray, because the reloadTable call at its end reads this
        // field.
        singletonObserver = SingletonObserver.getInstance();

        populateArray();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the static list at tap time, so it sees whatever populateArray built last.
                ListItem item = listItemArrayList.get(position);

                // Positions follow populateArray: 0 Aspetto header, 1 dark mode, 2 profile header,
                // 3 login/logout, 4 Altro header, 5 feedback, 6 terms, 7 odds format, 8 version.
                // Rows 0, 2, 4 and 8 have no case, so tapping them does nothing. Adding or moving
                // a row means renumbering these cases.
                switch (position) {
                    case 1: // attivazione darkmode
                        Log.d(TAG, "Click su darkmode...");
                        // Flips the shared flag and saves it under the key "isDakMode" exactly as
                        // written; whatever reads this preference back must use the same key.
                        MainActivity.isDarkMode = !MainActivity.isDarkMode;
                        Utility.setBooleanPreferences("isDakMode", MainActivity.isDarkMode);
                        // Rebuilds the rows so the toggle shows the new state, then recolours the
                        // title and the list background.
                        populateArray();
                        refreshDarkMode();
                        break;
                    case 3: // click su login/logout
                        Log.d(TAG, "Click su login/logout...");
                        if (item.isHeader()) break; // non gestisco eventuale click su header...
                        // Logout is offered when the row shows it: a nickname and a competitor set.
                        if (MainActivity.nickname != null && MainActivity.competitor != null) {
                            SingletonObserver singletonObserver = SingletonObserver.getInstance();
                            // The dialog uses the activity held by SingletonObserver as its
                            // context.
                            new AlertDialog.Builder(singletonObserver.mainActivity)
                                    .setTitle("ATTENZIONE")
                                    .setMessage("Desideri effettuare il logout?")
                                    .setPositiveButton("Sì", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // cancello dalle preferenze password, nickname e squadra dell'utente
                                            Utility.savePassword(null);
                                            Utility.saveNickname(null);
                                            Utility.addRemoveMyCompetitor(null);
                                            // Rebuilds the rows from MainActivity's nickname and
                                            // competitor as they are after the Utility calls. Row
                                            // 3 switches to Login only if those fields end up
                                            // empty.
                                            populateArray();
                                            reloadTable();
                                        }
                                    })
                                    .setNegativeButton("NO", null)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        } else {
                            LoginFragment loginFragment = new LoginFragment();
                            // Replaces whatever fragment sits in the container holding this view
                            // and records the change on the back stack under "back", so Back
                            // returns to this list.
                            getFragmentManager().beginTransaction().replace(((ViewGroup) (getView().getParent())).getId(), loginFragment).addToBackStack("back").commit();
                        }
                        break;
                    case 5: // click su feedback
                        Log.d(TAG, "Click su feedback...");
                        if (item.isHeader()) break; // non gestisco eventuale click su header...
                        FeedbackFragment feedbackFragment = new FeedbackFragment();
                        getFragmentManager().beginTransaction().replace(((ViewGroup) (getView().getParent())).getId(), feedbackFragment).addToBackStack("back").commit();
                        break;
                    case 6: // click su termini di utilizzo
                        Log.d(TAG, "Click su termini...");
                        // The terms page hides the bottom navigation while it is shown and
                        // restores it when its view is destroyed.
                        OpenWebFragment openWebFragment = new OpenWebFragment();
                        getFragmentManager().beginTransaction().replace(((ViewGroup) (getView().getParent())).getId(), openWebFragment).addToBackStack("back").commit();
                        break;
                    case 7: // click su formato quote...
                        Log.d(TAG, "Click su formato...");
                        // These labels must match the case strings below and the labels
                        // populateArray shows for each format.
                        final ArrayList<String> display = new ArrayList<String>();
                        display.add("EU (1.50)");
                        display.add("UK (1/2)");
                        display.add("US (-200)");
                        new CustomAlertDialogue.Builder(getActivity())
                                .setStyle(CustomAlertDialogue.Style.ACTIONSHEET)
                                .setTitle("Formato quote")
                                .setMessage("Clicca sul formato quote che solitamente utilizzi.")
                                .setTitleColor(R.color.text_default)
                                .setCancelText("Annulla")
                                .setOnCancelClicked(new CustomAlertDialogue.OnCancelClicked() {
                                    @Override
                                    public void OnClick(View view, Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .setOthers(display)
                                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                                        // Matches on the picked label. A label with no case leaves
                                        // formatoQuote unchanged, and the current value is still
                                        // saved.
                                        switch (adapterView.getItemAtPosition(pos).toString()) {
                                            case "EU (1.50)":
                                                Log.d(TAG, "click on EU");
                                                MainActivity.formatoQuote = "EU";
                                                break;
                                            case "US (-200)":
                                                Log.d(TAG, "click on US");
                                                MainActivity.formatoQuote = "US";
                                                break;
                                            case "UK (1/2)":
                                                Log.d(TAG, "click on UK");
                                                MainActivity.formatoQuote = "UK";
                                                break;
                                        }
                                        Utility.setStringPreferences("formatoQuote", MainActivity.formatoQuote);
                                        // Closes the sheet through the library's current instance,
                                        // since this listener holds no reference to the sheet's
                                        // dialog.
                                        CustomAlertDialogue.getInstance().dismiss();

                                        // Rebuilds the rows so row 7 shows the newly chosen
                                        // format.
                                        populateArray();

                                    }
                                })
                                .build()
                                .show();
                        break;
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        return root;
    }

    /**
     * Builds the rows in the fixed order the click handler relies on and ends by attaching them
     * through reloadTable, so callers need no separate reload. recyclerView and the
     * singletonObserver field must already be set.
     */
    public void populateArray() {

        // A new list replaces the old one, and any adapter built earlier keeps the old list. That
        // is why reloadTable creates a new adapter each time.
        listItemArrayList = new ArrayList();

        // This local hides the field of the same name; the version lookup below uses it.
        SingletonObserver singletonObserver = SingletonObserver.getInstance();

        HeaderModel headerModel = new HeaderModel();
        headerModel.setLabel("Aspetto");
        listItemArrayList.add(headerModel);

        ValueOnOffModel valueOnOffModel = new ValueOnOffModel("Darkmode", MainActivity.isDarkMode);
        listItemArrayList.add(valueOnOffModel);

        HeaderModel headerModel1 = new HeaderModel();
        headerModel1.setLabel("Profilo utente (chat)");
        listItemArrayList.add(headerModel1);

        ButtonModel buttonModel = new ButtonModel();
        // The row counts as logged in only when both nickname and competitor are set. The crest
        // URL uses the competitor id without its "sr:competitor:" prefix, so "sr:competitor:44"
        // gives an image named 44.png.
        if (MainActivity.nickname != null && MainActivity.competitor != null) {
            buttonModel.setLabel(MainActivity.nickname + " (Team: " + MainActivity.competitor.getName() + ")");
            buttonModel.setButtonLabel("Logout");
            buttonModel.setUrlImage("https://ls.sportradar.com/ls/crest/big/" + MainActivity.competitor.getId().replace("sr:competitor:", "") + ".png");
        } else {
            buttonModel.setLabel("Scollegato");
            buttonModel.setButtonLabel("Login");
            buttonModel.setUrlImage(null);
        }
        listItemArrayList.add(buttonModel);

        HeaderModel headerModel2 = new HeaderModel();
        headerModel2.setLabel("Altro");
        listItemArrayList.add(headerModel2);

        KeyValueModel keyValueModel = new KeyValueModel("Mandaci un feedback", "");
        listItemArrayList.add(keyValueModel);

        KeyValueModel keyValueModel2 = new KeyValueModel("Termini di utilizzo", "");
        listItemArrayList.add(keyValueModel2);

        // formatoQuote must be non-null, because a String switch on null throws. It must also be
        // "US", "EU" or "UK" for the odds row to be added as row 7.
        switch (MainActivity.formatoQuote) {
            case "US":
                keyValueModel2 = new KeyValueModel("Formato quote", "US (-200)");
                break;
            case "EU":
                keyValueModel2 = new KeyValueModel("Formato quote", "EU (1.50)");
                break;
            case "UK":
                keyValueModel2 = new KeyValueModel("Formato quote", "UK (1/2)");
                break;
        }
        listItemArrayList.add(keyValueModel2);

        // The version row is added only if the package lookup succeeds; on failure the stack trace
        // is printed and the list ends at row 7.
        try {
            String versionName = singletonObserver.mainActivity.getPackageManager()
                    .getPackageInfo(singletonObserver.mainActivity.getPackageName(), 0).versionName;
            KeyValueModel keyValueModel4 = new KeyValueModel("Versione", versionName);
            listItemArrayList.add(keyValueModel4);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        reloadTable();

    }

    /**
     * Each call creates a new adapter and a new vertical layout manager over the current static
     * list.
     */
    private void reloadTable() {
        // Create adapter with the list items
        AltroListAdapter adapter = new AltroListAdapter(singletonObserver.mainActivity, listItemArrayList);

        // Attach the adapter to the recyclerView to populate items
        recyclerView.setAdapter(adapter);
        // Set layout manager to position the items
        recyclerView.setLayoutManager(new LinearLayoutManager(singletonObserver.mainActivity, RecyclerView.VERTICAL, false));
    }

    /**
     * Colours the title and list background from the shared flag: grigioDark in dark mode,
     * redColor otherwise.
     */
    private void refreshDarkMode() {

        title.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        recyclerView.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        title.setTextColor(MainActivity.isDarkMode ? Color.WHITE : Color.WHITE);

    }

    /**
     * The kinds a row can be; the click handler calls isHeader to ignore taps that land on header
     * rows.
     */
    public interface ListItem {
        public boolean isHeader();

        public boolean isKeyValue();

        public boolean isButton();

        public boolean isOnOff();
    }
}
