/*
 * Builds the player detail screen from playerResponseDTO. onCreateView flattens the response into
 * one list of ListItem rows and gives it to PlayerAdapter on a vertical RecyclerView. The list
 * starts with a personal data header, the photo, the nationality and the optional values that
 * addItem accepts, followed by title, social media and role sections, each under its own header.
 * The list and the RecyclerView are static fields, so all instances share them, and both are
 * replaced on each view creation.
 */
package com.zalnodex.direttagoal.ui.player;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.playerV4.Role;
import com.zalnodex.direttagoal.dtos.responses.PlayerResponseDTO;
import com.zalnodex.direttagoal.dtos.statistics.Player;
import com.zalnodex.direttagoal.dtos.statistics.SocialMedia;
import com.zalnodex.direttagoal.dtos.statistics.Titoli;
import com.zalnodex.direttagoal.utility.SingletonObserver;

import java.util.ArrayList;

public class PlayerFragment extends Fragment {

    private final String TAG = PlayerFragment.class.getCanonicalName();

    /**
     * Must be set by the caller before the view is created; onCreateView reads it without a null
     * check.
     */
    public PlayerResponseDTO playerResponseDTO;

    private SingletonObserver singletonObserver;
    /**
     * Static, so every instance shares the list and the last view built; each onCreateView
     * overwrites both.
     */
    static RecyclerView recyclerView;
    static ArrayList<ListItem> listItemArrayList = new ArrayList<>();
    TableLayout tableLayout;
    TableRow tableRowTitle;

    /**
     * Grey in dark mode, red otherwise; it needs recyclerView and tableRowTitle, so it runs only
     * after both are found.
     */
    private void refreshDarkMode() {
        tableRowTitle.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        recyclerView.setBackgroundResource(!MainActivity.isDarkMode ? R.color.redColor : R.color.grigioDark);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MainActivity.caricaFifaCode();
        View view = inflater.inflate(R.layout.fragment_player_detail, container, false);
        recyclerView = view.findViewById(R.id.my_recycler_view);
        tableRowTitle = view.findViewById(R.id.tableRowTitle);
        Typeface.createFromAsset(getActivity().getAssets(), "font/akzidenz_grotesk_be_cn.otf");
        refreshDarkMode();


        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_table));
        recyclerView.addItemDecoration(dividerItemDecoration);

        singletonObserver = SingletonObserver.getInstance();

        // A fresh list on each view creation keeps rows from piling up when the view is rebuilt;
        // an adapter built earlier keeps the list it was given.
        listItemArrayList = new ArrayList<>();

        HeaderModel headerModel = new HeaderModel();
        headerModel.setLabel("Dati personali");
        listItemArrayList.add(headerModel);

        Player player = playerResponseDTO.getResult().getPlayer();

        // The photo url takes the player id without its prefix, so "sr:player:123" gives
        // image_123.png; the row has an empty label and the name as its value.
        String urlLogoPlayer = "https://www.sofascore.com/images/player/image_" + player.getId().replaceAll("sr:player:", "") + ".png";
        listItemArrayList.add(new ImageLabelValueRowModel("", player.getName(), urlLogoPlayer));

        // Only three-letter country codes are looked up as keys of SingletonObserver.fifaCode, and
        // the flag becomes the row image.
        if (player.getCountry_code() != null && player.getCountry_code().length() == 3) {

            String logoPlayer = SingletonObserver.fifaCode.get(player.getCountry_code()).getFlag();
            listItemArrayList.add(new ImageLabelValueRowModel("Nazionalità", player.getNationality(), logoPlayer));
        }

        // Each optional value gets a row only when addItem accepts its text; the empty image
        // string makes the adapter hide the icon.
        if (addItem(player.getValoreMercato())) {

            listItemArrayList.add(new ImageLabelValueRowModel("Valore di mercato:", player.getValoreMercato(), ""));
        }

        if (addItem(player.getValoreMercatoAggiornatoAl())) {

            listItemArrayList.add(new ImageLabelValueRowModel("Valore di mercato aggiornato al:", player.getValoreMercatoAggiornatoAl(), ""));
        }

        if (addItem(player.getValorePiuAltoValore())) {

            listItemArrayList.add(new ImageLabelValueRowModel("Valore di mercato più alto:", player.getValorePiuAltoValore(), ""));
        }

        if (addItem(player.getValorePiuAltoData())) {

            listItemArrayList.add(new ImageLabelValueRowModel("Valore di mercato più alto registrato il:", player.getValorePiuAltoData(), ""));
        }

        if (addItem(player.getScadenzaContratto())) {

            listItemArrayList.add(new ImageLabelValueRowModel("Scadenza contratto:", player.getScadenzaContratto(), ""));
        }

        // Numbers are turned into text first, so a jersey number, height or weight of 0 becomes
        // "0" and gets no row; a height of 180 shows as "180 cm".
        if (addItem(player.getJersey_number() + "")) {
            listItemArrayList.add(new ImageLabelValueRowModel("Numero maglia:", player.getJersey_number() + "", ""));
        }

        if (addItem(player.getDate_of_birth())) {
            listItemArrayList.add(new ImageLabelValueRowModel("Data di nascita:", player.getDate_of_birth(), ""));
        }

        if (addItem(player.getPlace_of_birth())) {

            listItemArrayList.add(new ImageLabelValueRowModel("Luogo di nascita:", player.getPlace_of_birth(), ""));
        }

        if (addItem(player.getHeight() + "")) {

            listItemArrayList.add(new ImageLabelValueRowModel("Altezza:", player.getHeight() + " cm", ""));
        }

        if (addItem(player.getWeight() + "")) {

            listItemArrayList.add(new ImageLabelValueRowModel("Peso:", player.getWeight() + " kg", ""));
        }

        if (addItem(player.getGender())) {

            // Any gender other than male, ignoring case, shows as Donna.
            listItemArrayList.add(new ImageLabelValueRowModel("Sesso:", (player.getGender().equalsIgnoreCase("male") ? "Uomo" : "Donna"), ""));
        }

        if (addItem(player.getPreferred_foot())) {

            listItemArrayList.add(new ImageLabelValueRowModel("Piede preferito:", player.getPreferred_foot(), ""));
        }

        // Each of the three sections below adds its header only when its list is non-empty.
        if (player.getTitoli() != null && player.getTitoli().size() > 0) {

            HeaderModel titleList = new HeaderModel();
            titleList.setLabel("Titoli vinti");
            listItemArrayList.add(titleList);

            for (Titoli titoli : player.getTitoli()) {

                // The count goes in brackets, so 3 shows as "[3]"; the title image then goes
                // through the adapter's url or name rule.
                listItemArrayList.add(new ImageLabelValueRowModel(titoli.getTitolo(),
                        "[" + titoli.getNumero() + "]",
                        titoli.getImmagine()));
            }
        }

        if (player.getSocialMedia() != null && player.getSocialMedia().size() > 0) {

            HeaderModel socialMediaList = new HeaderModel();
            socialMediaList.setLabel("Social media");
            listItemArrayList.add(socialMediaList);

            for (SocialMedia socialMedia : player.getSocialMedia()) {

                // The url is the label and the network name is passed as the image, which the
                // adapter turns into a social icon.
                listItemArrayList.add(new ImageLabelValueRowModel(socialMedia.getUrl(),
                        "",
                        socialMedia.getNome()));
            }
        }

        if (playerResponseDTO.getResult().getRoles() != null && playerResponseDTO.getResult().getRoles().size() > 0) {

            HeaderModel rolesList = new HeaderModel();
            rolesList.setLabel("Ruoli");
            listItemArrayList.add(rolesList);

            for (Role role : playerResponseDTO.getResult().getRoles()) {

                // Role rows are ImageTeamRowModel items, which the adapter shows with the team
                // layout.
                listItemArrayList.add(new ImageTeamRowModel(role));
            }
        }

        // The adapter and the layout manager both use the activity held by SingletonObserver as
        // their context.
        PlayerAdapter adapter = new PlayerAdapter(singletonObserver.mainActivity, listItemArrayList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(singletonObserver.mainActivity, LinearLayoutManager.VERTICAL, false));

        return view;
    }

    /**
     * Rejects null, the empty string and "0"; any other text passes, even a single space.
     */
    private boolean addItem(String item) {

        return item != null && !item.equalsIgnoreCase("") && item.length() > 0 && !item.equalsIgnoreCase("0");
    }

    /**
     * The two flags let PlayerAdapter pick a row layout for each item.
     */
    public interface ListItem {

        boolean isHeader();

        boolean isTeam();
    }
}
