/*
 * Shows the login form and registers or updates the user's record in the Firebase "user_data"
 * node. onCreateView fills the fields from values saved by Utility and from the static
 * MainActivity state, and themes them by MainActivity.isDarkMode. onClick uses the view tag to
 * pick the action. The login button validates the input and then starts a single asynchronous read
 * whose listener decides the outcome, writes the record, saves the credentials and pops the back
 * stack. The team label opens ListaSquadreSerieABCFragment in this fragment's container, and the
 * team used at login is always read from MainActivity.competitor.
 */
package com.zalnodex.direttagoal.ui.altro.Login;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.NicknameAndTeamDTO;
import com.zalnodex.direttagoal.dtos.liveresult.Competitor;
import com.zalnodex.direttagoal.ui.altro.listaSquadreSerieABC.ListaSquadreSerieABCFragment;
import com.zalnodex.direttagoal.utility.Utility;
import com.zalnodex.direttagoal.utility.image.SmartImageView;

import java.util.UUID;

public class LoginFragment extends Fragment implements View.OnClickListener{
    private static final String NICKNAME_AND_TEAM_DATA_TABLE_NAME = "user_data";
    private final String TAG = LoginFragment.class.getCanonicalName();

    EditText nickname, password;
    TextView squadra;
    Button accedi;
    LinearLayout background;
    SmartImageView flag;
    /**
     * These values are set as view tags in onCreateView and parsed back in onClick, so they must
     * stay distinct and final to serve as switch case labels.
     */
    final int BTN_ACCEDI = 0;
    final int BTN_SQUADRA = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);

        nickname = v.findViewById(R.id.nickname);
        password = v.findViewById(R.id.password);
        squadra = v.findViewById(R.id.squadra);
        accedi = v.findViewById(R.id.accedi);
        background = v.findViewById(R.id.background);
        flag = v.findViewById(R.id.flag);

        accedi.setTag(BTN_ACCEDI);
        squadra.setTag(BTN_SQUADRA);

        accedi.setOnClickListener(this);
        squadra.setOnClickListener(this);

        // Utility holds the credentials saved after the last successful login; the nickname set
        // here is replaced again further down.
        nickname.setText(Utility.getNickname());
        password.setText(Utility.getPassword());

        if (MainActivity.competitor != null) {
            // The competitor id loses its "sr:competitor:" prefix to build the crest image URL, so
            // "sr:competitor:1234" becomes "1234".
            String teamId = MainActivity.competitor.getId().replace("sr:competitor:", "");
            flag.setImageUrl("https://ls.sportradar.com/ls/crest/big/" + teamId + ".png");
        }

        // Both branches give the fields the same dark-grey text and hint colours; only the screen
        // background and the login button shape change with the theme.
        if (MainActivity.isDarkMode) {
            background.setBackgroundColor(Color.DKGRAY);
            nickname.setTextColor(Color.DKGRAY);
            nickname.setHintTextColor(Color.DKGRAY);
            password.setTextColor(Color.DKGRAY);
            password.setHintTextColor(Color.DKGRAY);
            accedi.setBackgroundResource(R.drawable.shape_score_red);
        } else {
            background.setBackgroundResource(R.color.redDarkColor);
            nickname.setTextColor(Color.DKGRAY);
            nickname.setHintTextColor(Color.DKGRAY);
            password.setTextColor(Color.DKGRAY);
            password.setHintTextColor(Color.DKGRAY);
            accedi.setBackgroundResource(R.drawable.shape_score_black);
        }

        // The label reads "SQUADRA" until a competitor has been chosen.
        squadra.setText(MainActivity.competitor == null ? "SQUADRA" : MainActivity.competitor.getName());
        // This overrides the nickname loaded from Utility above, so the field is left empty
        // whenever MainActivity.nickname is null.
        nickname.setText(MainActivity.nickname != null ? MainActivity.nickname : "");

        return v;
    }

    private void showMessage(String title, String message) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("OK", null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    static Boolean ret = false;

    // The lookup runs asynchronously; the returned value is always the static ret.
    private boolean checkIfNicknamExists(String nickname, String password, Competitor squadra) {
        // The whole node is read once, not filtered by nickname, so every stored record is
        // downloaded and scanned on each login attempt.
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference(NICKNAME_AND_TEAM_DATA_TABLE_NAME);
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                boolean trovata = false;
                String id = null;
                // Every child is checked and the loop never stops early, so the warning below is
                // shown once for each record that has the same nickname but a different password.
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    NicknameAndTeamDTO nicknameAndTeamDTO = (d.getValue(NicknameAndTeamDTO.class));
                    Log.d(TAG, "Username:" + nicknameAndTeamDTO.nickname);

                    // Nickname and password are both compared ignoring case; with several matches,
                    // id keeps the key of the last one.
                    if (nicknameAndTeamDTO.nickname.equalsIgnoreCase(nickname) && nicknameAndTeamDTO.password.equalsIgnoreCase(password))
                        id = d.getKey();

                    if (nicknameAndTeamDTO.nickname.equalsIgnoreCase(nickname) && !nicknameAndTeamDTO.password.equalsIgnoreCase(password)) {
                        Log.d(TAG, "TROVATA");
                        trovata = true;
                        Utility.showMessage("ATTENZIONE", "Nickname già utilizzato da un altro utente, o password errata.");
                    }

                }

                // With no conflicting record the login counts as valid: the record is written and
                // the credentials are saved locally for the next visit.
                if (!trovata) {
                    DatabaseReference myRef = FirebaseDatabase.getInstance().getReference(NICKNAME_AND_TEAM_DATA_TABLE_NAME);
                    UUID uuid = UUID.randomUUID();
                    NicknameAndTeamDTO nicknameTeamDTO = new NicknameAndTeamDTO();
                    nicknameTeamDTO.nickname = nickname;



                    nicknameTeamDTO.password = password;
                    nicknameTeamDTO.squadraId = squadra.getId();
                    nicknameTeamDTO.squadraName = squadra.getName();
                    // When a matching record exists, its key is reused and the record is
                    // overwritten, which updates the stored team; otherwise a random UUID key
                    // creates a new record.
                    myRef.child(id == null ? uuid.toString() : id).setValue(nicknameTeamDTO);
                    Utility.saveNickname(nickname);
                    Utility.savePassword(password);

                }

                if (!trovata) {
                    Utility.showMessage("INFO", "Login effettuato con successo!");
                    // The answer may come after the user has left this screen.
                    if (isAdded()) getActivity().getSupportFragmentManager().popBackStackImmediate(null,

                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }

            // On a failed read nothing is written or saved, and only the retry message is shown.
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Utility.showMessage("ATTENZIONE", "Accesso non riuscito, riprovare.");
            }
        });

        return ret;
    }

    @Override
    public void onClick(View view) {
        // The tag is one of the two BTN_ constants set in onCreateView, read back through its
        // string form.
        int tag = new Integer(view.getTag().toString());
        switch (tag) {
            case BTN_ACCEDI:

                // Checks run in order nickname, password, team, and only the first failure is
                // reported; for example, a nickname of "abcd" (four characters) stops here.
                if (nickname.getText().toString().length() < 5) {
                    Utility.showMessage("INFO", "Inserire un nickname di almeno 5 caratteri.");
                } else if (password.getText().toString().length() < 5) {
                    Utility.showMessage("INFO", "Inserire una password di almeno 5 caratteri.");
                } else if (MainActivity.competitor == null) {
                    Utility.showMessage("INFO", "Selezionare una squadra tra i campionati di Serie A, Serie B o Serie C.");
                } else {
                    // This returns at once; the outcome is handled entirely inside the listener.
                    checkIfNicknamExists(nickname.getText().toString(), password.getText().toString(), MainActivity.competitor);
                }

                break;

            case BTN_SQUADRA:
                ListaSquadreSerieABCFragment listaSquadreSerieABCFragment = new ListaSquadreSerieABCFragment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                // The parent view's id is used as the container id, so this fragment's root must
                // sit directly inside a container that has an id.
                ViewParent parent = getView().getParent();

                ft.replace(((ViewGroup) parent).getId(), listaSquadreSerieABCFragment).addToBackStack("back").commit();
                break;
        }
    }

}
