/*
 * Shows one news article in a WebView, reusing the standings layout with its title text and
 * navigation bar hidden. The caller puts the article address in link before the fragment is shown;
 * onSaveInstanceState stores it under "link" and onCreate reads it back, so a recreated fragment
 * reloads the same page. JavaScript and zoom controls are on, and a page load error shows its
 * description in a short toast.
 */
package com.zalnodex.direttagoal.ui.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalnodex.direttagoal.R;

public class NewsDetailFragment extends Fragment {

    private final String TAG = NewsDetailFragment.class.getCanonicalName();
    /**
     * The caller sets title alongside link, but unlike link it is not saved with the instance
     * state.
     */
    public String title = null;
    public String link = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates gets its link back from the saved state.
        if (savedInstanceState != null) link = savedInstanceState.getString("link");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("link", link);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the standings layout; the two views hidden below have no part in showing an
        // article.
        View view = inflater.inflate(R.layout.fragment_classifica, container, false);
        WebView webView = view.findViewById(R.id.webView);
        TextView txtNomeCampionato = view.findViewById(R.id.txtNomeCampionato);
        txtNomeCampionato.setVisibility(View.GONE);
        TableLayout navigationBar = view.findViewById(R.id.navigationBar);
        navigationBar.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Captured once here so the error callback can use the activity without calling
        // getActivity later.
        final Activity activity = getActivity();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }
        });
        // The caller must set link before the view is created; onCreate restores it.
        webView.loadUrl(link);
        return view;
    }
}
