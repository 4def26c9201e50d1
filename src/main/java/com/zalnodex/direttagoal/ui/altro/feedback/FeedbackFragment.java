/*
 * Collects a free-text comment and an optional email, checks them, and writes them with device and
 * app details as one record under the "feedback" node of Firebase Realtime Database. onCreateView
 * binds the views and colours them for the dark or light theme. The send button routes to onClick,
 * which validates the input through isValid, builds the record with getAndroidVersion and the
 * shared screen size, writes it, then disables the button and clears the back stack.
 */
package com.zalnodex.direttagoal.ui.altro.feedback;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.FeedbackDTO;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment is itself the click listener, and the send button is the only view wired to it.
 */
public class FeedbackFragment extends Fragment implements View.OnClickListener {

    private final String TAG = FeedbackFragment.class.getCanonicalName();

    TextView txtTitle;
    EditText txtEditCommento;
    TextView txtSpiegazione;
    EditText editEmail;
    Button invia;
    LinearLayout background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtEditCommento = view.findViewById(R.id.txtEditCommento);
        txtSpiegazione = view.findViewById(R.id.txtSpiegazione);
        editEmail = view.findViewById(R.id.editEmail);
        invia = view.findViewById(R.id.invia);
        background = view.findViewById(R.id.background);
        invia.setOnClickListener(this);

        // The theme is read once, when the view is built; a later change of
        // MainActivity.isDarkMode does not recolour this screen until it is created again.
        if(MainActivity.isDarkMode){
            background.setBackgroundColor(Color.DKGRAY);
            txtTitle.setTextColor(Color.WHITE);
            txtSpiegazione.setTextColor(Color.WHITE);
            txtEditCommento.setTextColor(Color.WHITE);
            txtEditCommento.setHintTextColor(Color.WHITE);
            txtSpiegazione.setTextColor(Color.WHITE);
            editEmail.setTextColor(Color.WHITE);
            editEmail.setHintTextColor(Color.WHITE);
        }else{
            background.setBackgroundColor(Color.WHITE);
            txtTitle.setTextColor(Color.DKGRAY);
            txtSpiegazione.setTextColor(Color.DKGRAY);
            txtEditCommento.setTextColor(Color.DKGRAY);
            txtEditCommento.setHintTextColor(Color.DKGRAY);
            txtSpiegazione.setTextColor(Color.DKGRAY);
            editEmail.setTextColor(Color.DKGRAY);
            editEmail.setHintTextColor(Color.DKGRAY);
        }

        return view;
    }



    public static boolean isValid(final String email) {
        Pattern pattern;
        Matcher matcher;

        final String EMAIL_PATTERN = "^[a-zA-Z0-9_+&*-]+(?:\\."+
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$";

        pattern = Pattern.compile(EMAIL_PATTERN);

        // The null check comes after the compile, so null still costs a compile but returns false
        // before a matcher is built.
        if (email == null) {
            return false;
        }

        matcher = pattern.matcher(email);
        return matcher.matches();

    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "Click on button....");

        // length() counts the characters of the comment, so a comment of nine characters or fewer
        // stops the send with a warning.
        if(txtEditCommento.length() < 10){
            Utility.showMessage("Attenzione", "Inserire almeno 10 caratteri nel commento");
            return;
        }
        // The email is optional. Text of three characters or fewer skips the check and is stored
        // as typed, so "abc" is sent while "abcd" is rejected.
        if(editEmail.getText().toString().length() > 3 && !isValid(editEmail.getText().toString())){
            Utility.showMessage("Attenzione", "Inserire una email valida (facoltatito)");
            return;
        }

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("feedback");
        UUID uuid = UUID.randomUUID();


        String version   = "";
        // If the package lookup fails, the stack trace is printed and version stays the empty
        // string; the send still goes on.
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SingletonObserver singletonObserver = SingletonObserver.getInstance();
        FeedbackDTO feedbackDTO = new FeedbackDTO();
        feedbackDTO.commento = txtEditCommento.getText().toString();
        feedbackDTO.email = editEmail.getText().toString();
        feedbackDTO.so = getAndroidVersion();
        feedbackDTO.version = version;
        feedbackDTO.user = MainActivity.user.getDisplayName();
        // This is screenX, then "x", then screenY from the shared observer; for example, 1080 and
        // 1920 give "1080x1920".
        feedbackDTO.video = singletonObserver.screenX+"x"+singletonObserver.screenY;
        Date now = Calendar.getInstance().getTime();
        // Formatted with the device's default time zone and locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        feedbackDTO.data = df.format(now);
        // The record lands at feedback/<uuid>/<uuid>, with the same random key used at both
        // levels, so each send creates a new branch. The write is not awaited: the success message
        // below is shown as soon as setValue returns.
        databaseReference.child(uuid.toString()).child(uuid.toString()).setValue(feedbackDTO);
        Utility.showMessage("ESITO", "Messaggio inviato con successo");
        invia.setEnabled(false);


        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry on the activity's back
        // stack, not only this fragment's.
        getActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Builds the "so" field from the build constants; for example, SDK_INT 30 and RELEASE "11"
     * give "Android SDK: 30 (11)".
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return "Android SDK: " + sdkVersion + " (" + release +")";
    }




}
