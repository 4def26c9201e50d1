package ag.sportradar.android.ui.widgets;

import android.content.Context;

import org.json.JSONObject;

/**
 * Widget view for custom widgets.
 * <p>Client application needs to provide its widget name and its properties.</p>
 */
public class CustomWidgetView extends WidgetView {

    /*
     * Widget name.
     */
    private String widgetName;
    /*
     * Widget properties.
     */
    private JSONObject widgetProps;


    /**
     * Fields are copied before loadData(), because the ready callback reads them through the
     * getters.
     */
    protected CustomWidgetView(Builder builder, Context context) {
        super(builder, context);

        widgetName = builder.widgetName;
        widgetProps = builder.widgetProps;

        // Runs once the widget framework is up. Name and properties are read at that moment, so
        // setters only have an effect if called before then.
        setListener(new OnWidgetReadyListener() {
            @Override
            public void onWidgetFrameworkInitialized() {
                // SIR.addWidget('<widget_dom_selector>', '<widget_name>', <widget_properties>);
                final String script = String.format("javascript:SIR.addWidget('%1$s', '%2$s', %3$s);",
                        getWidgetDOMSelector(), getWidgetName(), getWidgetProps().toString());
                loadUrl(script);
            }
        });

        // Called after the listener is registered, so the initialization callback cannot be
        // missed.
        loadData();
    }

    @Override
    protected JSONObject getWidgetProps() {
        // Without properties the widget gets an empty object.
        return widgetProps != null ? widgetProps : new JSONObject();
    }

    @Override
    protected String getWidgetClassName() {
        return "";
    }

    @Override
    protected String getWidgetDOMSelector() {
        // Must match the class "sr-widget" in getWidgetTag(); otherwise addWidget targets no
        // element.
        return ".sr-widget";
    }

    @Override
    protected String getWidgetTag() {
        return "<div class=\"sr-widget\"></div>";
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setWidgetProperties(JSONObject widgetProps) {
        this.widgetProps = widgetProps;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public JSONObject getWidgetProperties() {
        return widgetProps;
    }

    /**
     * Builder class for {@link CustomWidgetView}.
     */
    public static class Builder extends WidgetView.Builder<CustomWidgetView, Builder> {
        private String widgetName;
        private JSONObject widgetProps;

        public Builder setWidgetName(String name) {
            this.widgetName = name;
            return this;
        }

        public Builder setWidgetProperties(JSONObject props) {
            this.widgetProps = props;
            return this;
        }

        @Override
        public CustomWidgetView build(Context context) {
            return new CustomWidgetView(this, context);
        }
    }
}
