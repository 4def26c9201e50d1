/*
 * Holds shared constants for widget views: a sentinel for an absent numeric id, an HTML tag
 * template for embedding a widget element, and string keys that name widget properties. The
 * template's element carries the class sr-widget, the same class CustomWidgetView uses in its own
 * tag and in its ".sr-widget" DOM selector, so an element built from the template is matched by
 * that selector too. Every member is a compile-time constant and the class holds no state.
 */
package ag.sportradar.android.ui.widgets;

/**
 * This class contains constants for WidgetView configurations.
 */
public class WidgetConsts {
    /**
     * Integer.MIN_VALUE lies below every non-negative int, so it cannot collide with a
     * non-negative id.
     */
    public static final int INVALID_ID = Integer.MIN_VALUE;

    /**
     * The brace-delimited placeholders {idName}, {className} and {parameters} are literal text and
     * must be replaced before the tag is used; {parameters} sits inside the opening tag, so
     * whatever replaces it becomes attributes of the div.
     */
    public static final String WIDGET_TAG_PATTERN = "<div id=\"{idName}\" class=\"sr-widget\" data-sr-widget=\"{className}\" {parameters}></div>";

    /**
     * Keys are case-sensitive strings, and code keyed on them depends on the exact value, not on
     * the constant's name.
     */
    public static final String PROP_MATCH_ID = "matchId";
    public static final String PROP_LOGO = "logo";
    public static final String PROP_LOGO_LINK = "logoLink";
    public static final String PROP_EXPANDED = "expanded";
    public static final String PROP_DISABLE_MOMENTUM = "disableMomentum";
    public static final String PROP_DISABLE_EVENT_STATS = "disableEventStats";
    public static final String PROP_DISABLE_SCOREBOARD = "disableScoreboard";
    public static final String PROP_DISABLE_WIDGET_HEADER = "disableWidgetHeader";
    public static final String PROP_DISABLE_DEEPLINK = "disableDeeplink";
    public static final String PROP_DISABLE_ADS = "disableAds";
    public static final String PROP_DISABLE_TABS = "disableTabs";
    public static final String PROP_DISABLE_FOOTER_STATS = "disableFooterStats";
    public static final String PROP_DEEPLINK_PARAMS = "deeplinkParams";
    public static final String PROP_ADS_FREQUENCY = "adsFrequency";
    public static final String PROP_MOMENTUM_CHART_STYLE = "momentumChartStyle";
    public static final String PROP_MOMENTUM = "momentum";
    public static final String PROP_SCOREBOARD = "scoreboard";
    public static final String PROP_DISABLE_PITCH = "disablePitch";
    public static final String PROP_PITCH_LIGHT_STYLE = "pitchLightStyle";
    public static final String PROP_DISABLE_PITCH_NOISE = "disablePitchNoise";
    public static final String PROP_PITCH_BG_IMAGE = "pitchBgImage";
    public static final String PROP_PITCH_BRAND_BG_COLOR = "pitchBrandBgColor";
    public static final String PROP_PITCH_CUSTOM_BG_COLOR = "pitchCustomBgColor";
    public static final String PROP_DISABLE_PITCH_STRIPES = "disablePitchStripes";
    public static final String PROP_DISABLE_PITCH_TEAM_COLORS = "disablePitchTeamColors";
    public static final String PROP_DISABLE_PITCH_SPOTLIGHTS = "disablePitchSpotlights";
    public static final String PROP_GOAL_BANNER_CUSTOM_BG_COLOR = "goalBannerCustomBgColor";
    public static final String PROP_GOAL_BANNER_IMAGE = "goalBannerImage";
    public static final String PROP_DISABLE_PITCH_OVERLAY = "disablePitchOverlay";
    public static final String PROP_SHOW_ODDS = "showOdds";
    public static final String PROP_SHOW_TABS = "showTabs";
    public static final String PROP_TABS_POSITION = "tabsPosition";
    public static final String PROP_TABS = "tabs";
    public static final String PROP_SCOREBOARD_TYPE = "scoreboardType";
    public static final String PROP_DETAILED_SCOREBOARD = "detailedScoreboard";
    public static final String PROP_DATA_BY_LOGO_COLOR = "dataByLogoColor";
    public static final String PROP_LAYOUT = "layout";
    public static final String PROP_FLASH_LOGO_ON_SLIDE = "flashLogoOnSlide";
    public static final String PROP_COLLAPSE_TO = "collapseTo";
    public static final String PROP_ODDS_DEEPLINK_LABELS = "oddsDeeplinkLabels";
    public static final String PROP_ACTIVE_SWITCHER = "activeSwitcher";
    /**
     * The value is "onItemClick", without the "ed" the constant's name carries, so the value and
     * not the name gives the key.
     */
    public static final String PROP_ON_ITEM_CLICKED = "onItemClick";
    public static final String PROP_ON_TRACK = "onTrack";
}
