/*
 * Holds one process-wide configuration, the widgets base URL and a store client id, which
 * WidgetView reads when building pages. init creates the instance on the first call only; later
 * calls return it and ignore their arguments. getInstance returns null until init has run.
 */
package ag.sportradar.android.ui.widgets;

import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;

public class WidgetsSDK {

    private URL widgetsBaseURL;
    private String sportradarStoreClientId;
    private static WidgetsSDK instance;

    private WidgetsSDK(String widgetsUrl, String sportradarStoreClientId) {
        setSDK(widgetsUrl, sportradarStoreClientId);
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized WidgetsSDK init(String widgetsUrl, String sportradarStoreClientId) {
        if (instance == null) {
            instance = new WidgetsSDK(widgetsUrl, sportradarStoreClientId);
        }

        return instance;
    }

    public static WidgetsSDK getInstance() {
        return instance;
    }

    private void setSDK(String widgetsUrl, String sportradarStoreClientId) {
        // Both fields start null; a blank or null client id, or a URL that fails to parse, leaves
        // its field null, and a null URL makes WidgetView show its empty screen.
        this.widgetsBaseURL = null;
        this.sportradarStoreClientId = null;
        if(sportradarStoreClientId != null && !sportradarStoreClientId.trim().equals("")) {
            this.sportradarStoreClientId = sportradarStoreClientId;
        } else {
            Log.e("","invalid sportradarStoreClientId: " + sportradarStoreClientId);
        }

        if(widgetsUrl != null) {
            try {
                this.widgetsBaseURL = new URL(widgetsUrl);
            } catch (MalformedURLException e) {
                Log.e("","invalid widgets url: " + widgetsUrl);
                e.printStackTrace();
            }
        }
    }

    URL getWidgetsURL() {
        return this.widgetsBaseURL;
    }

    String getSportradarStoreClientId() {
        return sportradarStoreClientId;
    }
}
