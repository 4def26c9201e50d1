/*
 * Downloads an RSS feed, parses it into RssFeedModel items and lists them; tapping a row opens
 * NewsDetailFragment on that item's link. A FetchFeedTask starts when the view is created and
 * again on each pull to refresh. Its doInBackground opens the feed and stores parseFeed's result
 * in mFeedModelList. Its onPostExecute, on the main thread, stops the refresh indicator and then
 * either installs a new adapter and tap listener over that list or shows a toast. mFeedModelList
 * is the state shared by the refresh listener, the task and the tap handler.
 */
package com.zalnodex.direttagoal.ui.news;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.dtos.news.RssFeedListAdapter;
import com.zalnodex.direttagoal.ui.listaPartite.RecyclerItemClickListener;
import com.zalnodex.direttagoal.utility.SingletonObserver;
import com.zalnodex.direttagoal.utility.pullToRefresh.PullToRefreshView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NewsFragment extends Fragment {

    private final String TAG = NewsFragment.class.getCanonicalName();

    private RecyclerView mRecyclerView;
    /**
     * Written by doInBackground on a worker thread and by the refresh listener on the main thread;
     * onPostExecute reads it after the task finishes.
     */
    private List<RssFeedModel> mFeedModelList;
    PullToRefreshView mPullToRefreshView;
    private RecyclerItemClickListener itemClickListener;
    TableRow tableRowTitle;

    /**
     * Grey in dark mode, red otherwise, for both the title row and the list; it runs once per view
     * creation, so a later mode change shows only when the view is rebuilt.
     */
    private void refreshDarkMode() {
        tableRowTitle.setBackgroundResource(MainActivity.isDarkMode ? R.color.grigioDark : R.color.redColor);
        mRecyclerView.setBackgroundResource(!MainActivity.isDarkMode ? R.color.redColor : R.color.grigioDark);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        tableRowTitle = view.findViewById(R.id.tableRowTitle);
        mRecyclerView = view.findViewById(R.id.my_recycler_view);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_table));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // onPostExecute runs on the main thread after this method has returned, so
        // mPullToRefreshView, assigned just below, is set by the time it is used.
        new FetchFeedTask().execute((Void) null);
        mPullToRefreshView = view.findViewById(R.id.pull_to_refresh);
        mPullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is replaced before the new fetch; the background task then assigns
                // mFeedModelList from its worker thread. Taps read the list that is shown.
                mFeedModelList = new ArrayList<>();
                new FetchFeedTask().execute((Void) null);
            }
        });
        refreshDarkMode();
        return view;
    }

    private class FetchFeedTask extends AsyncTask<Void, Void, Boolean> {

        private String urlLink;

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the thread that calls execute, before doInBackground reads
            // urlLink.
            urlLink = "https://news.sportfeed.example/feed/";
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            try {
                URL url = new URL(urlLink);
                // The stream is handed to parseFeed, which closes it whether parsing succeeds or
                // throws.
                InputStream inputStream = url.openConnection().getInputStream();
                mFeedModelList = parseFeed(inputStream);
                return true;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            // Any failure returns false, and onPostExecute then leaves the list as it was, stops
            // the refresh indicator and says so.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Stops the indicator on both outcomes, including the first fetch, which no pull
            // started.
            mPullToRefreshView.setRefreshing(false);
            if (success) {
                SingletonObserver singleton = SingletonObserver.getInstance();
                // Each successful fetch installs a new adapter and layout manager over the current
                // mFeedModelList, and replaces the tap listener of the previous fetch.
                final List<RssFeedModel> shown = mFeedModelList;
                mRecyclerView.setAdapter(new RssFeedListAdapter(shown));
                mRecyclerView.setLayoutManager(new LinearLayoutManager(singleton.mainActivity, LinearLayoutManager.VERTICAL, false));
                // Dropping the previous fetch's listener keeps a single tap from opening one
                // detail screen per past fetch; on the first success itemClickListener is still
                // null.
                mRecyclerView.removeOnItemTouchListener(itemClickListener);
                mRecyclerView.addOnItemTouchListener(itemClickListener = new RecyclerItemClickListener(getActivity(), mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Reads the list this adapter shows, so position indexes the row tapped.
                        RssFeedModel feedModel = shown.get(position);
                        NewsDetailFragment detailFragment = new NewsDetailFragment();
                        detailFragment.title = feedModel.title;
                        detailFragment.link = feedModel.link;
                        // Replaces the whole container holding this fragment's view with the
                        // article and records the step on the back stack, so Back returns to the
                        // list.
                        getFragmentManager()
                                .beginTransaction()
                                .replace(((ViewGroup) getView().getParent()).getId(), detailFragment)
                                .addToBackStack("back")
                                .commit();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));
            } else if (getActivity() != null) {
                // The task can finish after the fragment has left its activity; in that case no
                // toast is shown.
                Toast.makeText(getActivity(), "Notizie non aggiornate", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Walks the pull events once, keeping the last title, guid (used as the link), description and
     * media:content url seen. Each time all three text fields are set, it adds an item if an item
     * element is open and then clears them. For
     * <item><title>A</title><guid>u</guid><description>d</description></item>, the item is added
     * at the description, with link u. Channel-level fields that fill up outside an item are
     * dropped.
     */
    public List<RssFeedModel> parseFeed(InputStream inputStream) throws XmlPullParserException, IOException {

        List<RssFeedModel> rssFeedModels = new ArrayList<>();
        try {
            String title = null;
            String link = null;
            String description = null;
            String mediaContent = null;
            boolean isItem = false;

            XmlPullParser xmlPullParser = Xml.newPullParser();
            // With namespaces off, a prefixed tag arrives under its full name, so media:content
            // can be matched as one string.
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

            // A null encoding leaves the parser to detect it from the document.
            xmlPullParser.setInput(inputStream, null);

            // Moves to the root start tag; the loop below begins with the event after it.
            xmlPullParser.nextTag();

            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = xmlPullParser.getEventType();

                String name = xmlPullParser.getName();

                // Text and other unnamed events carry nothing this loop uses.
                if (name == null)
                    continue;

                // Only the end of an item changes state; every other end tag is skipped.
                if (eventType == XmlPullParser.END_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = false;
                    }
                    continue;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = true;
                        continue;
                    }
                }

                Log.d("MyXmlParser", "Parsing name ==> " + name);
                String result = "";
                // The url is an attribute of the start tag, read before the step below leaves it.
                if (name.equalsIgnoreCase("media:content")) {
                    for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
                        if (xmlPullParser.getAttributeName(i).equalsIgnoreCase("url")) {
                            mediaContent = xmlPullParser.getAttributeValue(i);
                        }
                    }
                }
                // Steps past the start tag. For a text-only element, the text is kept and the
                // parser moves on to its end tag; for an empty element, result stays an empty
                // string.
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("guid")) {
                    link = result;
                } else if (name.equalsIgnoreCase("description")) {
                    description = result;
                }

                // An empty string counts as set, so an empty title still completes the three
                // fields.
                if (title != null && link != null && description != null) {
                    if (isItem) {
                        RssFeedModel item = new RssFeedModel(title, link, description, mediaContent);
                        rssFeedModels.add(item);
                    }

                    title = null;
                    link = null;
                    description = null;
                    // Clearing isItem means later fields inside the same item element are not
                    // added; the next item start tag sets it again.
                    isItem = false;
                }
            }

            return rssFeedModels;
        } finally {
            inputStream.close();
        }
    }

    /**
     * Holds one parsed item; imageLink carries the media:content url. As an inner class, each
     * instance keeps a reference to the fragment.
     */
    public class RssFeedModel {

        public String title;
        public String link;
        public String description;
        public String imageLink;

        public RssFeedModel(String title, String link, String description, String imageLink) {
            this.title = title;
            this.link = link;
            this.description = description;
            this.imageLink = imageLink;
        }
    }

}
