/*
 * Holds only the SRTheme contract, whose getThemeName gives each theme's name.
 */
package ag.sportradar.android.ui.widgets.theme;

/**
 * Widget themes. WidgetView passes the name of the chosen theme to the widget loader.
 */
public final class ThemeManager {

    public interface SRTheme {
        String getThemeName();
    }
}
