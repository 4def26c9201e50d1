/*
 * Hosts a web-based sports widget inside a WebView. loadData builds one HTML page from a loader
 * script, a widget div and a style block, and loads it against the base URL held by WidgetsSDK.
 * Subclasses supply the widget class name and default properties, and getPropertyMap merges them
 * with properties from insertCustomProperty. Once the page finishes, htmlLoaded is set and
 * notifyDataChanged pushes new properties by script instead of reloading; until then it reloads
 * the whole page. Clicks in the page come back through a JavaScript bridge to onItemClicked, and
 * in the layout editor a screenshot bitmap is drawn instead.
 */
package ag.sportradar.android.ui.widgets;

import ag.sportradar.android.ui.R;
import ag.sportradar.android.ui.widgets.theme.ThemeManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WidgetView extends WebView {

    private TextView emptyScreenText;
    private ProgressBar loadingIndicator;

    private OnWidgetReadyListener listener;
    private Bitmap screenshot;
    private ThemeManager.SRTheme defaultTheme;
    private String languageCode = "en";
    /**
     * Name under which the click bridge is exposed to page scripts; JS_CLICK_LISTENER calls
     * performClick through this same name, so the two must match.
     */
    private final String JS_VARIABLE = "SportradarWidgetsSDK";
    private final String CUSTOM_STYLE_ID = "sr-widget-ui-custom-style";
    /**
     * Format template filled in loadData: %1$s is the language code, %2$s the theme as a quoted
     * name or the bare word false, %3$s the client id placed in the loader's script path, and %4$s
     * the widget script from getWidgetScript, which runs right after the loader is set up.
     */
    private final String SIR_FRAMEWORK_SCRIPT =
            "<script type=\"text/javascript\">\n" +
                    "    (function(a,b,c,d,e,f,g,h,i){a[e]||(i=a[e]=function(){(a[e].q=a[e].q||[]).push(arguments)},i.l=1*new Date,i.o=f,\n" +
                    "    g=b.createElement(c),h=b.getElementsByTagName(c)[0],g.async=1,g.src=d,g.setAttribute(\"n\",e),h.parentNode.insertBefore(g,h)\n" +
                    "    )})(window,document,\"script\",\"https://widgets.sir.sportradar.com/%3$s/widgetloader\",\"SIR\", {\n" +
                    "        language: \'%1$s\',\n" +
                    "        theme: %2$s\n" +
                    "    });\n" +
                    "%4$s" +
                    "    </script>";

    private final String LOG_TAG = "SR_WIDGET =_VIEW";
    /**
     * Handler passed to the widget as onItemClick; it sends the first of matchId, teamId or
     * playerId found on the clicked object, or -1 if none is present, to performClick.
     */
    private final String JS_CLICK_LISTENER =
            "function(type, obj) { " +
                    "var id = -1; " +
                    "if (obj.matchId) { id = obj.matchId } else if (obj.teamId) { id = obj.teamId; }" +
                    "else if (obj.playerId) { id = obj.playerId } " +
                    "SportradarWidgetsSDK.performClick(type, id); " +
                    "}";

    private String customStyle = "";
    /**
     * Filled by insertCustomProperty; on a shared key these entries override the subclass defaults
     * in getPropertyMap.
     */
    private Map<String, Object> widgetCustomPropertyMap;
    /**
     * Set true only by onPageFinished and reset by loadData; notifyDataChanged uses it to choose
     * between a full reload and a script update.
     */
    private boolean htmlLoaded = false;
    /**
     * Also used as the text color of the empty-screen message in showEmpty.
     */
    private int loadingIndicatorColor = Color.GRAY;
    private String emptyScreenMessage = "";

    public WidgetView(Context context) {
        this(context, null);
    }

    public WidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        widgetCustomPropertyMap = new HashMap<>();
        init();
    }

    /*
     * UI methods
     */
    private void showContent() {
        loadingIndicator.setVisibility(GONE);
        emptyScreenText.setVisibility(GONE);
    }

    private void showLoading() {
        loadingIndicator.setVisibility(VISIBLE);
        emptyScreenText.setVisibility(GONE);
    }

    /**
     * Shows whatever emptyScreenMessage holds at call time, which loadData may have replaced
     * before calling this.
     */
    private void showEmpty() {
        loadingIndicator.setVisibility(GONE);

        emptyScreenText.setTextColor(loadingIndicatorColor);
        emptyScreenText.setText(emptyScreenMessage);
        emptyScreenText.setVisibility(VISIBLE);
    }
    /*
     * to be overwritten if widget handles click actions
     */
    protected void onItemClicked(String widgetName, String itemId) {
        // Default only logs; called from the bridge's performClick with the type and id sent by
        // JS_CLICK_LISTENER, on the WebView's JavaScript thread rather than the UI thread.
        Log.d("WidgetView", "click " + widgetName + ", " + itemId);
    }

    /*
     * initialization methods
     */
    protected final void init() {
        // Final because it runs from the constructor; the indicator and empty text are added as
        // child views so onLayout can center them.
        setBackgroundColor(Color.WHITE);
        loadingIndicator = new ProgressBar(getContext());
        // Must follow the ProgressBar creation, since the setter tints its drawable.
        setLoadingIndicatorColor(loadingIndicatorColor);
        emptyScreenText = new TextView(getContext());
        emptyScreenText.setVisibility(GONE);
        emptyScreenMessage = getResources().getString(R.string.general_srsdk_not_initialized_web_widget);

        addView(loadingIndicator);
        addView(emptyScreenText);

        // In the layout editor no web settings, clients or bridge are set up; only the screenshot
        // is decoded for onDraw.
        if (!isInEditMode()) {
            getSettings().setJavaScriptEnabled(true);
            getSettings().setAppCachePath(getContext().getCacheDir().getAbsolutePath());
            getSettings().setDomStorageEnabled(true);
            setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showLoading();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // Indicators are hidden and htmlLoaded set before the listener runs, so a
                    // listener that calls notifyDataChanged gets a script update rather than
                    // another reload.
                    showContent();
                    htmlLoaded = true;
                    if (listener != null) {
                        listener.onWidgetFrameworkInitialized();
                    }
                }
            });

            setWebChromeClient(new WebChromeClient());
            // Only methods marked @JavascriptInterface on this object are reachable from the page
            // under JS_VARIABLE.
            addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void performClick(String widgetName, String itemId) {
                    onItemClicked(widgetName, itemId);
                }
            }, JS_VARIABLE);
        } else {
            // onDraw draws this bitmap when it is not null and otherwise falls back to normal
            // WebView drawing.
            screenshot = BitmapFactory.decodeResource(getResources(), getWidgetScreenshotDrawable());
        }
    }

    /**
     * Clears htmlLoaded first so notifyDataChanged keeps reloading until this page finishes.
     * Without an SDK instance or base URL it shows the empty message instead; a missing URL also
     * swaps in a source-unavailable message, which stays for later showEmpty calls.
     */
    protected final void loadData() {
        htmlLoaded = false;
        if (WidgetsSDK.getInstance() == null) {
            showEmpty();
            return;
        }

        URL widgetsURL = WidgetsSDK.getInstance().getWidgetsURL();
        if (widgetsURL == null) {
            Log.e(LOG_TAG, "Domain URL must be set when initializing WidgetsSDK for this widget to work");
            emptyScreenMessage = getResources().getString(R.string.general_source_url_not_available_web_widget);
            showEmpty();
            return;
        }

        // The head holds the filled loader script; the body holds the widget div followed by a
        // style element with id CUSTOM_STYLE_ID that updateStyle later rewrites. A theme named x
        // gives 'x' for %2$s, and no theme gives the boolean false printed as false.
        String data = String.format("<html><head>%1$s</head><body style=\"margin: 0; padding: 0; overflow: scroll;\">%2$s<style id=\"%3$s\">%4$s</style></body></html>",
                String.format(SIR_FRAMEWORK_SCRIPT,
                        languageCode,
                        defaultTheme != null ? "\'" + defaultTheme.getThemeName() + "\'" : false,
                        WidgetsSDK.getInstance().getSportradarStoreClientId(),
                        getWidgetScript()),
                getWidgetTag(),
                CUSTOM_STYLE_ID,
                customStyle);

        // The base URL gives the page its origin on the widgets host; the charset is carried in
        // the MIME type, so the encoding argument is null.
        loadDataWithBaseURL(widgetsURL.toString(), data, "text/html; charset=UTF-8;", null, null);
    }

    /*
     * properties to be overwritten by subclasses
     */
    protected Map<String, Object> getWidgetPropertyMap() {
        // Default has no properties; subclasses return their own, which getPropertyMap merges with
        // custom ones.
        return new HashMap<>();
    }

    protected abstract String getWidgetClassName();

    protected String getWidgetDOMId() {
        return "sr-widgetview";
    }

    protected JSONObject getWidgetProps() {
        // Builds the JSON passed to addWidget and updateWidget; if a put throws, the loop stops
        // and the entries added so far are returned.
        JSONObject jsonMap = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : getPropertyMap().entrySet()) {
                // A string array goes in as a JSON array of its values.
                jsonMap.put(entry.getKey(), entry.getValue() instanceof String[] ? new JSONArray(entry.getValue()) : entry.getValue());
            }
        } catch (Exception e) {
            // no-op
        }
        return jsonMap;
    }

    protected String getWidgetDOMSelector() {
        return "#" + getWidgetDOMId();
    }

    /*
     * HTML widget tag built from the property map
     */
    protected String getWidgetTag() {
        // Each property becomes a data-sr attribute: key matchId with value 42 gives
        // data-sr-match-id="42", while a String[] {a, b} gives data-sr-key="a, b", its quotes
        // coming from formatStringArray rather than the format.
        String data =
                "<div id=\"{idName}\" class=\"sr-widget\" data-sr-widget=\"{className}\" {parameters}></div>";
        StringBuilder paramsBuilder = new StringBuilder();
        for (Map.Entry<String, Object> entry : getPropertyMap().entrySet()) {
            Object value = entry.getValue();

            boolean isStringArray = value instanceof String[];
            paramsBuilder.append(String.format(getPropertyParameterName(entry.getKey(), !isStringArray), isStringArray ? formatStringArray((String[]) value) : value.toString())).append(" ");
        }

        // With no properties the attribute list is empty, so the div has only id, class and
        // data-sr-widget.
        data = data.replace("{parameters}", paramsBuilder.toString().trim());
        data = data.replace("{idName}", getWidgetDOMId().trim());
        data = data.replace("{className}", getWidgetClassName().trim());

        return data;
    }

    /*
     * header tag, providing the required javascript
     */
    protected String getWidgetScript() {
        // Produces the addWidget call the loader runs, passing the DOM id selector, the widget
        // class name and the props with the click handler added.
        String json = getWidgetProps().toString();

        // Splices the click handler in before the closing brace, so {"a":1} becomes
        // {"a":1,"onItemClick": function...} and {} becomes {"onItemClick": function...}. It is
        // concatenated as text because a function literal cannot be a JSON value.
        if (json.length() > 1) {
            json = new StringBuilder(json)
                    .insert(json.length() - 1, (json.length() > 2 ? "," : "") + "\"onItemClick\": " + JS_CLICK_LISTENER).toString();
        }

        return "SIR('addWidget', '#" + getWidgetDOMId().trim() + "', '" + getWidgetClassName() + "', " + json + ");";
    }

    /*
     * android view methods
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Centers the indicator and empty text with AbsoluteLayout positions, the params WebView
        // gives its children. Example: a 1000-wide view with an 80-wide indicator places it at x =
        // 500 - 40 = 460.
        super.onLayout(changed, l, t, r, b);
        // Skipped in the layout editor, where the screenshot fills the view.
        if (!this.isInEditMode()) {
            AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) loadingIndicator.getLayoutParams();
            params.x = (r - l) / 2 - loadingIndicator.getWidth() / 2;
            params.y = (b - t) / 2 - loadingIndicator.getHeight() / 2;
            loadingIndicator.setLayoutParams(params);

            AbsoluteLayout.LayoutParams emptyScreenParams = (AbsoluteLayout.LayoutParams) emptyScreenText.getLayoutParams();
            emptyScreenParams.x = (r - l) / 2 - emptyScreenText.getWidth() / 2;
            emptyScreenParams.y = (b - t) / 2 - emptyScreenText.getHeight() / 2;
            emptyScreenText.setLayoutParams(emptyScreenParams);
        }
    }

    /*
     * drawable methods
     */
    protected int getWidgetScreenshotDrawable() {
        // 0 means no screenshot; subclasses return a drawable id to show in the layout editor.
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (screenshot != null) {
            // Scaled to the current view size, and the scaled copy replaces the stored bitmap.
            screenshot = resize(screenshot, getWidth(), getHeight());
            canvas.drawBitmap(screenshot, 0, 0, null);
        } else {
            super.onDraw(canvas);
        }
    }

    /*
     * internal utility methods
     */

    private String formatStringArray(String[] array) {
        // Joins the values with comma and space inside one pair of double quotes; an empty array
        // gives "".
        StringBuilder list = new StringBuilder();
        list.append("\"");
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                list.append(", ");
            }
            list.append(array[i]);
        }
        list.append("\"");
        return list.toString();
    }

    private String getPropertyParameterName(String camelCaseString, boolean encloseString) {
        // Splits before each uppercase letter, lowercases the parts and joins them with hyphens,
        // then adds a quoted or bare format slot: (teamId, true) gives data-sr-team-id="%1$s",
        // (tabs, false) gives data-sr-tabs=%1$s, and matchID gives data-sr-match-i-d.
        StringBuilder parameter = new StringBuilder("data-sr-");
        String[] parameterArray = camelCaseString.split("(?=\\p{Upper})");
        for (int i = 0; i < parameterArray.length; i++) {
            parameter.append(parameterArray[i].toLowerCase(Locale.ROOT));
            if (i < parameterArray.length - 1) {
                parameter.append("-");
            }
        }
        if (encloseString) {
            parameter.append("=\"%1$s\"");
        } else {
            parameter.append("=%1$s");
        }

        return parameter.toString();
    }

    private Bitmap resize(Bitmap bm, int newWidth, int newHeight) {
        // Scales each axis on its own to fill newWidth by newHeight, so the aspect ratio is not
        // kept. The source is drawn centered on the pivot so scaling about it maps its edges to
        // the target edges: a 100x50 source into 200x200 scales by 2 and 4 and is drawn at (50,
        // 75).
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        float scaleX = newWidth / (float) bm.getWidth();
        float scaleY = newHeight / (float) bm.getHeight();
        float pivotX = newWidth / 2f;
        float pivotY = newHeight / 2f;

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(matrix);
        // The filter flag smooths the scaled pixels.
        canvas.drawBitmap(bm, pivotX - bm.getWidth() / 2f, pivotY - bm.getHeight() / 2f, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }

    /*
     * Widget manipulation methods
     */
    public void notifyDataChanged() {
        // Before the page has finished loading, a full loadData runs with all current settings;
        // afterwards only the properties are sent through SIR.updateWidget.
        if (WidgetsSDK.getInstance() == null) {
            showEmpty();
            return;
        }

        if (!htmlLoaded) {
            loadData();
            return;
        }

        String updateJS = "javascript:SIR.updateWidget(\'" + getWidgetDOMSelector() + "\', " + getWidgetProps().toString() + ");";
        this.loadUrl(updateJS);
    }

    public void clearPropertyMap() {
        // Subclass defaults remain; the change reaches the page on the next notifyDataChanged or
        // load.
        widgetCustomPropertyMap.clear();
    }

    /*
     * Protected methods
     */
    protected void setListener(OnWidgetReadyListener listener) {
        // Called from onPageFinished after each finished page load.
        this.listener = listener;
    }

    protected interface OnWidgetReadyListener {
        void onWidgetFrameworkInitialized();
    }

    /*
     * Public property setters
     */
    public void setDefaultTheme(ThemeManager.SRTheme defaultTheme) {
        this.defaultTheme = defaultTheme;
    }

    public void setLanguage(String languageCode) {
        // Null and an unchanged code are ignored; otherwise the code is stored for the next
        // loadData and the page is asked by script to switch language.
        if (languageCode == null) {
            return;
        }
        if (this.languageCode.equals(languageCode)) {
            return;
        }

        this.languageCode = languageCode;

        loadUrl("javascript:SIR.changeLanguage(\'" + languageCode + "\');");
    }

    public void updateStyle(String customStyle) {
        this.customStyle = customStyle;
        // Replaces the rules on the current page. The stored value is also reused by the next
        // loadData.
        // The rules go in as a quoted JavaScript string, so quotes and backslashes in them stay text.
        loadUrl(String.format("javascript:(function() { document.getElementById(\"%1$s\").innerHTML=%2$s; })()", CUSTOM_STYLE_ID, JSONObject.quote(customStyle)));
    }

    public void updateStyle(String id, String styles) {
        // Wraps the declarations in one rule, e.g. ("#x", "color: red") gives "#x { color: red;
        // }", and this rule replaces all previous custom style.
        updateStyle(String.format("%1$s { %2$s; }", id, styles));
    }

    /**
     * Lines are trimmed and joined with no separator, so tokens split only by a line break run
     * together. Returns false only when the asset cannot be opened or read; a failed close is only
     * printed.
     */
    public boolean setStyleFromAssets(String fileName) {
        BufferedReader reader = null;
        try {
            InputStream is = getContext().getAssets().open(fileName);
            reader =
                    new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line;
            StringBuilder buffer = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                buffer.append(line.trim());
            }
            updateStyle(buffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    public void insertCustomProperty(String key, Object value) {
        // Stored only; the page sees it after notifyDataChanged or the next load.
        widgetCustomPropertyMap.put(key, value);
    }

    public void setLoadingIndicatorColor(int loadingIndicatorColor) {
        this.loadingIndicatorColor = loadingIndicatorColor;
        // Tints the indeterminate drawable; the empty-screen text picks up the color the next time
        // showEmpty runs.
        loadingIndicator.getIndeterminateDrawable().setColorFilter(this.loadingIndicatorColor, PorterDuff.Mode.SRC_IN);
    }

    public void setEmptyScreenMessage(String emptyScreenMessage) {
        // Shown on the next showEmpty; loadData overwrites it when no widgets URL is set.
        this.emptyScreenMessage = emptyScreenMessage;
    }

    /*
     * Public property getters
     */
    public ThemeManager.SRTheme getDefaultTheme() {
        return defaultTheme;
    }

    public String getLanguage() {
        return languageCode;
    }

    public Map<String, Object> getPropertyMap() {
        // With no custom properties the subclass map is returned as is; otherwise custom entries
        // are copied over the subclass map, winning on shared keys.
        if (widgetCustomPropertyMap == null || widgetCustomPropertyMap.size() == 0) {
            return getWidgetPropertyMap();
        }
        // combine custom replacement mappers with mappers defined by subclasses
        Map<String, Object> updatedParamMap = new HashMap<>(getWidgetPropertyMap());
        for (Map.Entry<String, Object> entry : widgetCustomPropertyMap.entrySet()) {
            updatedParamMap.put(entry.getKey(), entry.getValue());
        }
        return updatedParamMap;
    }

    public int getLoadingIndicatorColor() {
        return loadingIndicatorColor;
    }

    public String getEmptyScreenMessage() {
        return emptyScreenMessage;
    }

    /**
     * Self-typed builder: B is the concrete builder, so setLanguage and setTheme return it and
     * chains keep access to subclass setters.
     */
    public abstract static class Builder<T extends WidgetView, B extends Builder<T, B>> {

        private ThemeManager.SRTheme theme;

        private String languageCode;

        public B setLanguage(String languageCode) {
            this.languageCode = languageCode;
            return self();
        }

        public B setTheme(ThemeManager.SRTheme theme) {
            this.theme = theme;
            return self();
        }

        /**
         * Creates the widget view, implemented by each concrete builder.
         *
         * @return The corresponding implementation
         */
        public abstract T build(Context context);

        /**
         * Returns this builder as its concrete type for fluent chaining.
         */
        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }
    }

    /**
     * Runs the full constructor chain first, then applies builder values; a null language keeps
     * the default en, while a null theme leaves no default theme.
     */
    protected WidgetView(Builder<? extends WidgetView, ? extends Builder<?, ?>> builder, Context context) {
        this(context);
        if (builder.languageCode != null) {
            this.languageCode = builder.languageCode;
        }
        this.defaultTheme = builder.theme;
    }
}
