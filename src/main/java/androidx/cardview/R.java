package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2130903176;

    public static final int cardCornerRadius = 2130903177;

    public static final int cardElevation = 2130903178;

    public static final int cardMaxElevation = 2130903180;

    public static final int cardPreventCornerOverlap = 2130903181;

    public static final int cardUseCompatPadding = 2130903182;

    public static final int cardViewStyle = 2130903183;

    public static final int contentPadding = 2130903264;

    public static final int contentPaddingBottom = 2130903265;

    public static final int contentPaddingLeft = 2130903266;

    public static final int contentPaddingRight = 2130903267;

    public static final int contentPaddingTop = 2130903268;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2131034155;

    public static final int cardview_light_background = 2131034156;

    public static final int cardview_shadow_end_color = 2131034157;

    public static final int cardview_shadow_start_color = 2131034158;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131099733;

    public static final int cardview_default_elevation = 2131099734;

    public static final int cardview_default_radius = 2131099735;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131886094;

    public static final int CardView = 2131886305;

    public static final int CardView_Dark = 2131886306;

    public static final int CardView_Light = 2131886307;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CardView;

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    static {
      int[] arrayOfInt = new int[13];
      arrayOfInt[0] = 16843071;
      arrayOfInt[1] = 16843072;
      arrayOfInt[2] = 2130903176;
      arrayOfInt[3] = 2130903177;
      arrayOfInt[4] = 2130903178;
      arrayOfInt[5] = 2130903180;
      arrayOfInt[6] = 2130903181;
      arrayOfInt[7] = 2130903182;
      arrayOfInt[8] = 2130903264;
      arrayOfInt[9] = 2130903265;
      arrayOfInt[10] = 2130903266;
      arrayOfInt[11] = 2130903267;
      arrayOfInt[12] = 2130903268;
      CardView = arrayOfInt;
    }

    private styleable() {}
  }
}
