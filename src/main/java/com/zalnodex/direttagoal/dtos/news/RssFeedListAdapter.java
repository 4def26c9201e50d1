/*
 * RecyclerView adapter that shows RSS feed models as rows with a title and a round image. Rows
 * alternate between two background colours picked by the dark-mode flag at bind time. Each bind
 * starts a background download of the row's image, and the result is applied only while the image
 * view is still tagged with that link.
 */
package com.zalnodex.direttagoal.dtos.news;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnodex.direttagoal.MainActivity;
import com.zalnodex.direttagoal.R;
import com.zalnodex.direttagoal.ui.news.NewsFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Objects;

public class RssFeedListAdapter extends RecyclerView.Adapter<RssFeedListAdapter.FeedModelViewHolder> {
    /**
     * The caller's list itself, not a copy; item count and binding read it directly each time.
     */
    private List<NewsFragment.RssFeedModel> mRssFeedModels;

    public static class FeedModelViewHolder extends RecyclerView.ViewHolder {
        private View rssFeedView;

        public FeedModelViewHolder(View v) {
            super(v);
            rssFeedView = v;
        }
    }

    public RssFeedListAdapter(List<NewsFragment.RssFeedModel> rssFeedModels)
    {
        this.mRssFeedModels =  rssFeedModels;
    }

    @Override
    public FeedModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rss_feed, parent, false);

        return new FeedModelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FeedModelViewHolder holder, int position) {

        NewsFragment.RssFeedModel feedModel = mRssFeedModels.get(position);
        TableRow background = holder.rssFeedView.findViewById(R.id.background);
            // Integer division makes this true only for even positions: 4/2*2 is 4, but 5/2*2 is
            // also 4, so position 5 takes the second colour.
            if (position / 2 * 2 == position) {
                background.setBackgroundColor(Color.parseColor( MainActivity.isDarkMode ?"#383838":"#b03030"));
            } else{
                background.setBackgroundColor(Color.parseColor(MainActivity.isDarkMode ? "#555555":"#dc281e"));
            }
        // get views and attach data
        ((TextView)holder.rssFeedView.findViewById(R.id.titleText))
                .setText(feedModel.title);

        CircleImageView image = holder.rssFeedView.findViewById(R.id.image);
        // A recycled holder drops the previous item's image and is marked with this item's link, so
        // a task that finishes after the holder moved on leaves it alone.
        image.setImageDrawable(null);
        image.setTag(R.id.image, feedModel.imageLink);
        // Every bind downloads again with no cache, so scrolling back to a row fetches its image
        // anew; tasks started with execute run one at a time on AsyncTask's default serial
        // executor.
        new DownloadImageTask(image).execute(feedModel.imageLink);
    }

    @Override
    public int getItemCount() {
        return mRssFeedModels.size();
    }


    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        CircleImageView bmImage;
        String url;

        public DownloadImageTask(CircleImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            url = urls[0];
            Bitmap bitmap = null;
            // Any failure, such as a malformed link or a network error, is logged and leaves the
            // result null, which then clears the image.
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Runs on the main thread, so the view may be touched here. A null result clears the
         * image. The tag is set to 1 after every task whose holder still shows its item, whatever
         * the outcome.
         */
        protected void onPostExecute(Bitmap result) {
            // Example: a holder bound to link a is rebound to link b before a's download ends; the
            // keyed tag now reads b, so a's bitmap is dropped.
            if (!Objects.equals(bmImage.getTag(R.id.image), url)) return;
            bmImage.setImageBitmap(result);

            // This writes the view's unkeyed tag, separate from the keyed tag checked above, so
            // the link stays in place for later checks.
            bmImage.setTag(1);
        }
    }

}
