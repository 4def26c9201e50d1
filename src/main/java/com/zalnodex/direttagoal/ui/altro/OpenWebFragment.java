/*
 * Shows the terms and conditions web page in a WebView, reusing the classifica layout with its
 * heading set to fixed text. Bottom navigation is hidden in onCreateView and shown again in
 * onDestroyView, so the two calls stay paired for each view the fragment creates.
 */
package com.zalnodex.direttagoal.ui.altro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;

public class OpenWebFragment extends Fragment {

    private final String TAG = OpenWebFragment.class.getCanonicalName();

    public String seasonId;
    public String tournamentName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // esconde il bottomNav
        MainActivity.hideBottomNav();

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_classifica, container, false);
        // Bottom navigation is hidden on creation and shown again when the page is left.
        WebView webView = root.findViewById(R.id.webView);
        TextView txtNomeCampionato = root.findViewById(R.id.txtNomeCampionato);

        txtNomeCampionato.setText("Termini e condizioni");

        WebSettings webSettings = webView.getSettings();
        // JavaScript is switched on before the page loads, so the page's scripts can run.
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl("https://www.iubenda.com/termini-e-condizioni/35837178");

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs each time this view is torn down, including when Back pops the fragment, so the
        // navigation bar comes back.
        MainActivity.showBottomNav();
    }
}
