/*
 * Shows a tournament's standings by loading a bundled HTML template into a WebView with JavaScript
 * turned on, after substituting the season id into it, and puts the tournament name in the text
 * view above. The public seasonId and tournamentName fields must be assigned before the view is
 * created, because onCreateView reads them only then.
 */
package com.zalnodex.direttagoal.ui.classifica;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnodex.direttagoal.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ClassificaFragment extends Fragment {

    private static final String TAG = ClassificaFragment.class.getCanonicalName();
	public String seasonId = null;
	public String tournamentName = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_classifica, container, false);
		WebView web = root.findViewById(R.id.webView);
		TextView txtNome = root.findViewById(R.id.txtNomeCampionato);

		txtNome.setText(tournamentName);
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// The base URL gives relative links and scripts in the page an origin to resolve against;
		// the empty last argument is the history URL.
		web.loadDataWithBaseURL("http://www.livescore-app.example", readDetailFileHTML(getActivity(), seasonId), "text/html", "UTF-8", "");
		return root;
	}

	/**
	 * Reads the asset line by line, re-adding a newline after each line, then replaces every
	 * [SEASON_ID] marker with the id minus its sr:season: prefix, so sr:season:1234 becomes 1234.
	 * A read or close failure is swallowed and leaves whatever text was read so far, possibly
	 * empty. A null seasonId throws at the substitution.
	 */
	public static String readDetailFileHTML(Context context, String seasonId)
	{
		BufferedReader reader = null;
		String result = "";
		try {
			reader = new BufferedReader(
					new InputStreamReader(context.getAssets().open("html/HTMLClassifica/classifica.html"),"UTF-8"));

			// do reading, usually loop until end of file reading
			String mLine;
			while ((mLine = reader.readLine()) != null) {
				result += mLine +"\n";
			}
		} catch (IOException e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}



		if(result != null){
			result = result.replace("[SEASON_ID]",seasonId.replaceAll("sr:season:", ""));

		}

		Log.e(TAG, result);
		return result;
	}
}
