/*
 * Holds 1143 named integer identifiers as public static final int constants, with no methods,
 * state or behavior of its own. The values run in declaration order from 0x7f0a0000 up to
 * 0x7f0a0476, each one larger than the one before it by exactly one. So every constant is
 * distinct, and no two names share a value. The names are ordered by character code, and that
 * order sets each value, so a new name placed in the middle moves every later value up by one.
 * Each initializer is a constant expression, so the Java compiler copies the literal into every
 * class that reads it, and those classes must be recompiled whenever a value here changes.
 */
package com.capgemini.oscar;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from other classes. It exists only as a namespace for the static constants.
 */
public final class R$id {
  /**
   * Every uppercase name from ALT through TOP_START sorts ahead of all lowercase names, because
   * uppercase letters have lower character codes. That is why this group takes the lowest values,
   * 0x7f0a0000 through 0x7f0a000d, before accelerate at 0x7f0a000e.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  public static final int NO_DEBUG = 0x7f0a0006;

  public static final int SHIFT = 0x7f0a0007;

  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  public static final int SYM = 0x7f0a000b;

  public static final int TOP_END = 0x7f0a000c;

  public static final int TOP_START = 0x7f0a000d;

  /**
   * From here on the lowercase names follow the same character-code order. The order ignores
   * meaning, so related identifiers are often far apart when their names differ in their first
   * letters.
   */
  public static final int accelerate = 0x7f0a000e;

  public static final int accessPodcast = 0x7f0a000f;

  public static final int accessibility_action_clickable_span = 0x7f0a0010;

  /**
   * The numbered accessibility_custom_action constants cannot be computed as a base plus their
   * number, because the suffixes are sorted as text and not as integers. Trace: _0 is 0x7f0a0011
   * and _1 is 0x7f0a0012, but _10 comes next at 0x7f0a0013, and _2 only appears at 0x7f0a001d
   * after _10 through _19. Look up each one by name instead of by arithmetic on its suffix.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0011;

  public static final int accessibility_custom_action_1 = 0x7f0a0012;

  public static final int accessibility_custom_action_10 = 0x7f0a0013;

  public static final int accessibility_custom_action_11 = 0x7f0a0014;

  public static final int accessibility_custom_action_12 = 0x7f0a0015;

  public static final int accessibility_custom_action_13 = 0x7f0a0016;

  public static final int accessibility_custom_action_14 = 0x7f0a0017;

  public static final int accessibility_custom_action_15 = 0x7f0a0018;

  public static final int accessibility_custom_action_16 = 0x7f0a0019;

  public static final int accessibility_custom_action_17 = 0x7f0a001a;

  public static final int accessibility_custom_action_18 = 0x7f0a001b;

  public static final int accessibility_custom_action_19 = 0x7f0a001c;

  /**
   * With text ordering, _2 comes after _19, and _3 comes after _29 at 0x7f0a0028. The single-digit
   * actions from _4 to _9 close the run at 0x7f0a002b through 0x7f0a0030.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001d;

  public static final int accessibility_custom_action_20 = 0x7f0a001e;

  public static final int accessibility_custom_action_21 = 0x7f0a001f;

  public static final int accessibility_custom_action_22 = 0x7f0a0020;

  public static final int accessibility_custom_action_23 = 0x7f0a0021;

  public static final int accessibility_custom_action_24 = 0x7f0a0022;

  public static final int accessibility_custom_action_25 = 0x7f0a0023;

  public static final int accessibility_custom_action_26 = 0x7f0a0024;

  public static final int accessibility_custom_action_27 = 0x7f0a0025;

  public static final int accessibility_custom_action_28 = 0x7f0a0026;

  public static final int accessibility_custom_action_29 = 0x7f0a0027;

  public static final int accessibility_custom_action_3 = 0x7f0a0028;

  public static final int accessibility_custom_action_30 = 0x7f0a0029;

  public static final int accessibility_custom_action_31 = 0x7f0a002a;

  public static final int accessibility_custom_action_4 = 0x7f0a002b;

  public static final int accessibility_custom_action_5 = 0x7f0a002c;

  public static final int accessibility_custom_action_6 = 0x7f0a002d;

  public static final int accessibility_custom_action_7 = 0x7f0a002e;

  public static final int accessibility_custom_action_8 = 0x7f0a002f;

  public static final int accessibility_custom_action_9 = 0x7f0a0030;

  public static final int acronymBackground = 0x7f0a0031;

  public static final int acronymCardView = 0x7f0a0032;

  public static final int acronymTextView = 0x7f0a0033;

  /**
   * action0 sorts before action_bar because the digit 0 has a lower character code than the
   * underscore. So it takes 0x7f0a0034, ahead of the whole action_ group.
   */
  public static final int action0 = 0x7f0a0034;

  public static final int action_bar = 0x7f0a0035;

  public static final int action_bar_activity_content = 0x7f0a0036;

  public static final int action_bar_container = 0x7f0a0037;

  public static final int action_bar_root = 0x7f0a0038;

  public static final int action_bar_spinner = 0x7f0a0039;

  public static final int action_bar_subtitle = 0x7f0a003a;

  public static final int action_bar_title = 0x7f0a003b;

  public static final int action_container = 0x7f0a003c;

  public static final int action_context_bar = 0x7f0a003d;

  public static final int action_divider = 0x7f0a003e;

  public static final int action_image = 0x7f0a003f;

  public static final int action_menu_divider = 0x7f0a0040;

  public static final int action_menu_presenter = 0x7f0a0041;

  public static final int action_mode_bar = 0x7f0a0042;

  public static final int action_mode_bar_stub = 0x7f0a0043;

  public static final int action_mode_close_button = 0x7f0a0044;

  public static final int action_settings = 0x7f0a0045;

  public static final int action_text = 0x7f0a0046;

  public static final int actions = 0x7f0a0047;

  public static final int activity_chooser_view_content = 0x7f0a0048;

  public static final int add = 0x7f0a0049;

  public static final int addToFavorite = 0x7f0a004a;

  public static final int addToFavoriteButton = 0x7f0a004b;

  public static final int adjust_height = 0x7f0a004c;

  public static final int adjust_width = 0x7f0a004d;

  public static final int agreeButton = 0x7f0a004e;

  public static final int alertTitle = 0x7f0a004f;

  public static final int alertView = 0x7f0a0050;

  public static final int align = 0x7f0a0051;

  public static final int aligned = 0x7f0a0052;

  public static final int all = 0x7f0a0053;

  public static final int allSectorSwitch = 0x7f0a0054;

  public static final int allowButton = 0x7f0a0055;

  public static final int alternativeTime = 0x7f0a0056;

  public static final int always = 0x7f0a0057;

  public static final int amountSection = 0x7f0a0058;

  public static final int amountView = 0x7f0a0059;

  public static final int animateToEnd = 0x7f0a005a;

  public static final int animateToStart = 0x7f0a005b;

  public static final int animationGroup = 0x7f0a005c;

  public static final int animationSubtitle = 0x7f0a005d;

  public static final int animationTitle = 0x7f0a005e;

  public static final int animationView = 0x7f0a005f;

  public static final int appBarLayout = 0x7f0a0060;

  public static final int appointmentButton = 0x7f0a0061;

  public static final int archiveBackground = 0x7f0a0062;

  public static final int archiveGroup = 0x7f0a0063;

  public static final int archiveTitle = 0x7f0a0064;

  public static final int areaContent = 0x7f0a0065;

  public static final int areaView = 0x7f0a0066;

  public static final int arrow = 0x7f0a0067;

  public static final int arrowDescriptionEye = 0x7f0a0068;

  public static final int arrowImageView = 0x7f0a0069;

  public static final int asConfigured = 0x7f0a006a;

  public static final int async = 0x7f0a006b;

  public static final int author = 0x7f0a006c;

  public static final int authorContent = 0x7f0a006d;

  public static final int authorImage = 0x7f0a006e;

  public static final int authorJob = 0x7f0a006f;

  public static final int authorName = 0x7f0a0070;

  public static final int auto = 0x7f0a0071;

  public static final int autoComplete = 0x7f0a0072;

  public static final int autoCompleteContent = 0x7f0a0073;

  public static final int autoCompleteText = 0x7f0a0074;

  public static final int autoCompleteToEnd = 0x7f0a0075;

  public static final int autoCompleteToStart = 0x7f0a0076;

  public static final int automatic = 0x7f0a0077;

  public static final int availability = 0x7f0a0078;

  public static final int backButton = 0x7f0a0079;

  public static final int backToTop = 0x7f0a007a;

  public static final int background = 0x7f0a007b;

  public static final int backgroundContent = 0x7f0a007c;

  public static final int backgroundFade = 0x7f0a007d;

  public static final int backgroundFilter = 0x7f0a007e;

  public static final int backgroundImage = 0x7f0a007f;

  public static final int backgroundImageView = 0x7f0a0080;

  public static final int backgroundStroke = 0x7f0a0081;

  public static final int backgroundView = 0x7f0a0082;

  public static final int barTitle = 0x7f0a0083;

  public static final int barrier = 0x7f0a0084;

  public static final int baseContent = 0x7f0a0085;

  public static final int baseline = 0x7f0a0086;

  public static final int beginOnFirstDraw = 0x7f0a0087;

  public static final int beginning = 0x7f0a0088;

  public static final int blocking = 0x7f0a0089;

  public static final int bodyContent = 0x7f0a008a;

  public static final int bookAppointmentHeader = 0x7f0a008b;

  public static final int bookingHeaderText = 0x7f0a008c;

  public static final int border = 0x7f0a008d;

  public static final int bottom = 0x7f0a008e;

  public static final int bottomNav = 0x7f0a008f;

  public static final int bottomSheetQuestion = 0x7f0a0090;

  public static final int bottomSheetTitle = 0x7f0a0091;

  public static final int bottomTextView = 0x7f0a0092;

  public static final int bounce = 0x7f0a0093;

  public static final int brandImageView = 0x7f0a0094;

  public static final int browser_actions_header_text = 0x7f0a0095;

  public static final int browser_actions_menu_item_icon = 0x7f0a0096;

  public static final int browser_actions_menu_item_text = 0x7f0a0097;

  public static final int browser_actions_menu_items = 0x7f0a0098;

  public static final int browser_actions_menu_view = 0x7f0a0099;

  public static final int bullet_circle = 0x7f0a009a;

  public static final int bullet_circle_text = 0x7f0a009b;

  public static final int bullet_content = 0x7f0a009c;

  public static final int bullet_point = 0x7f0a009d;

  public static final int bullet_point_content = 0x7f0a009e;

  public static final int bullet_text = 0x7f0a009f;

  public static final int bullet_title = 0x7f0a00a0;

  public static final int bulletsLayout = 0x7f0a00a1;

  public static final int buttonContainer = 0x7f0a00a2;

  public static final int buttonContent = 0x7f0a00a3;

  public static final int buttonEditFav = 0x7f0a00a4;

  public static final int buttonPanel = 0x7f0a00a5;

  public static final int buttonStart = 0x7f0a00a6;

  public static final int buttonsContainer = 0x7f0a00a7;

  public static final int buttonsContent = 0x7f0a00a8;

  public static final int cache_measures = 0x7f0a00a9;

  public static final int calendarView = 0x7f0a00aa;

  public static final int cancelButton = 0x7f0a00ab;

  public static final int cancelChose = 0x7f0a00ac;

  public static final int cancel_action = 0x7f0a00ad;

  public static final int cancel_button = 0x7f0a00ae;

  public static final int cardCategory = 0x7f0a00af;

  public static final int cardInterview = 0x7f0a00b0;

  public static final int cardTitle = 0x7f0a00b1;

  public static final int cardTitleContent = 0x7f0a00b2;

  public static final int cardView = 0x7f0a00b3;

  /**
   * The twelve card_row_column constants do form a regular grid, because row and column are single
   * digits that text order sorts the same way as numbers. For rows 0 to 3 and columns 0 to 2, the
   * value is card_0_0 plus three times the row plus the column. Example: card_2_1 is 0x7f0a00b4
   * plus 7, giving 0x7f0a00bb, which matches the declared value.
   */
  public static final int card_0_0 = 0x7f0a00b4;

  public static final int card_0_1 = 0x7f0a00b5;

  public static final int card_0_2 = 0x7f0a00b6;

  public static final int card_1_0 = 0x7f0a00b7;

  public static final int card_1_1 = 0x7f0a00b8;

  public static final int card_1_2 = 0x7f0a00b9;

  public static final int card_2_0 = 0x7f0a00ba;

  public static final int card_2_1 = 0x7f0a00bb;

  public static final int card_2_2 = 0x7f0a00bc;

  public static final int card_3_0 = 0x7f0a00bd;

  public static final int card_3_1 = 0x7f0a00be;

  public static final int card_3_2 = 0x7f0a00bf;

  public static final int cellBackground = 0x7f0a00c0;

  public static final int cellBackgroundColor = 0x7f0a00c1;

  public static final int cellContent = 0x7f0a00c2;

  public static final int center = 0x7f0a00c3;

  public static final int center_horizontal = 0x7f0a00c4;

  public static final int center_vertical = 0x7f0a00c5;

  public static final int chain = 0x7f0a00c6;

  public static final int chains = 0x7f0a00c7;

  public static final int chaptersButton = 0x7f0a00c8;

  public static final int checkbox = 0x7f0a00c9;

  public static final int checked = 0x7f0a00ca;

  /**
   * chip sorts ahead of chip1 because a shorter prefix comes first, and chip_group comes after
   * chip3 because the underscore's code is higher than any digit's. So chip, chip1, chip2, chip3
   * and chip_group take five consecutive values from 0x7f0a00cb.
   */
  public static final int chip = 0x7f0a00cb;

  public static final int chip1 = 0x7f0a00cc;

  public static final int chip2 = 0x7f0a00cd;

  public static final int chip3 = 0x7f0a00ce;

  public static final int chip_group = 0x7f0a00cf;

  /**
   * choice1 through choice5 are consecutive, so choiceN equals choice1 plus N minus 1 for N from 1
   * to 5. Example: choice4 is 0x7f0a00d0 plus 3, giving 0x7f0a00d3. This only holds while the
   * suffixes stay single digits, since a choice10 would sort between choice1 and choice2.
   */
  public static final int choice1 = 0x7f0a00d0;

  public static final int choice2 = 0x7f0a00d1;

  public static final int choice3 = 0x7f0a00d2;

  public static final int choice4 = 0x7f0a00d3;

  public static final int choice5 = 0x7f0a00d4;

  public static final int choiceBackground = 0x7f0a00d5;

  public static final int choiceContent = 0x7f0a00d6;

  public static final int chronometer = 0x7f0a00d7;

  public static final int circle_center = 0x7f0a00d8;

  public static final int citation = 0x7f0a00d9;

  public static final int city = 0x7f0a00da;

  public static final int clear_text = 0x7f0a00db;

  public static final int clickView = 0x7f0a00dc;

  public static final int clickableText = 0x7f0a00dd;

  public static final int clientLabel = 0x7f0a00de;

  public static final int clientName = 0x7f0a00df;

  public static final int clientNameTextView = 0x7f0a00e0;

  public static final int clip_horizontal = 0x7f0a00e1;

  public static final int clip_vertical = 0x7f0a00e2;

  public static final int clockwise = 0x7f0a00e3;

  /**
   * closeButton and close_button are separate constants with the values 0x7f0a00e4 and 0x7f0a00e5.
   * Code that looks something up by one of them will not match an entry registered under the
   * other.
   */
  public static final int closeButton = 0x7f0a00e4;

  public static final int close_button = 0x7f0a00e5;

  public static final int collapseActionView = 0x7f0a00e6;

  public static final int collapsing = 0x7f0a00e7;

  public static final int color = 0x7f0a00e8;

  public static final int commentEditText = 0x7f0a00e9;

  public static final int commentInputLayout = 0x7f0a00ea;

  public static final int completeDate = 0x7f0a00eb;

  /**
   * confirmButton (0x7f0a00ec) and confirm_button (0x7f0a00ed) are two different identifiers, like
   * the cancelButton and cancel_button pair above. Pick the one that matches the place the
   * identifier was declared.
   */
  public static final int confirmButton = 0x7f0a00ec;

  public static final int confirm_button = 0x7f0a00ed;

  public static final int constraintLayout = 0x7f0a00ee;

  public static final int consultButton = 0x7f0a00ef;

  public static final int contactButton = 0x7f0a00f0;

  public static final int contactEmail = 0x7f0a00f1;

  public static final int contactLinkedin = 0x7f0a00f2;

  public static final int contactMail = 0x7f0a00f3;

  public static final int contactPhone = 0x7f0a00f4;

  public static final int contactSkype = 0x7f0a00f5;

  public static final int contactTextView = 0x7f0a00f6;

  public static final int contactTwitter = 0x7f0a00f7;

  public static final int container = 0x7f0a00f8;

  public static final int content = 0x7f0a00f9;

  public static final int contentAnimation = 0x7f0a00fa;

  public static final int contentButton = 0x7f0a00fb;

  public static final int contentFooter = 0x7f0a00fc;

  public static final int contentFragment = 0x7f0a00fd;

  public static final int contentGroup = 0x7f0a00fe;

  public static final int contentLabel = 0x7f0a00ff;

  public static final int contentNews = 0x7f0a0100;

  public static final int contentNewsTopic = 0x7f0a0101;

  public static final int contentPadding = 0x7f0a0102;

  public static final int contentPanel = 0x7f0a0103;

  public static final int contentRelatedNews = 0x7f0a0104;

  public static final int contentScrollView = 0x7f0a0105;

  public static final int contentSectors = 0x7f0a0106;

  public static final int contentSubFragment = 0x7f0a0107;

  public static final int contentSubTopic = 0x7f0a0108;

  public static final int contentTextView = 0x7f0a0109;

  public static final int contentTypeIcon = 0x7f0a010a;

  public static final int contentView = 0x7f0a010b;

  /**
   * content_label sorts after every contentX name because the underscore's code is higher than any
   * letter's, so it is far from contentLabel (0x7f0a00ff) and has the different value 0x7f0a010c.
   */
  public static final int content_label = 0x7f0a010c;

  public static final int contiguous = 0x7f0a010d;

  public static final int contractDurationView = 0x7f0a010e;

  public static final int controllerContent = 0x7f0a010f;

  public static final int coordinator = 0x7f0a0110;

  public static final int copyButton = 0x7f0a0111;

  public static final int cos = 0x7f0a0112;

  public static final int countDown = 0x7f0a0113;

  public static final int countTextView = 0x7f0a0114;

  public static final int countView = 0x7f0a0115;

  public static final int counterBackground = 0x7f0a0116;

  public static final int counterView = 0x7f0a0117;

  public static final int counterclockwise = 0x7f0a0118;

  public static final int countryTextView = 0x7f0a0119;

  public static final int creditSection = 0x7f0a011a;

  public static final int cta = 0x7f0a011b;

  public static final int currentTime = 0x7f0a011c;

  public static final int custom = 0x7f0a011d;

  public static final int customLayout = 0x7f0a011e;

  public static final int customPanel = 0x7f0a011f;

  public static final int customerStoriesTitle = 0x7f0a0120;

  public static final int cut = 0x7f0a0121;

  public static final int cxoContent = 0x7f0a0122;

  public static final int cxoList = 0x7f0a0123;

  public static final int cxoTitleView = 0x7f0a0124;

  public static final int dark = 0x7f0a0125;

  public static final int dateTextView = 0x7f0a0126;

  public static final int dateView = 0x7f0a0127;

  public static final int dateViews = 0x7f0a0128;

  public static final int date_picker_actions = 0x7f0a0129;

  public static final int dayLabel = 0x7f0a012a;

  public static final int dayName = 0x7f0a012b;

  public static final int dayNumber = 0x7f0a012c;

  public static final int decelerate = 0x7f0a012d;

  public static final int decelerateAndComplete = 0x7f0a012e;

  public static final int declineButton = 0x7f0a012f;

  public static final int decor_content_parent = 0x7f0a0130;

  public static final int default_activity_button = 0x7f0a0131;

  public static final int definitionTextView = 0x7f0a0132;

  public static final int deleteButton = 0x7f0a0133;

  public static final int deleteFab = 0x7f0a0134;

  public static final int deltaRelative = 0x7f0a0135;

  public static final int dependency_ordering = 0x7f0a0136;

  public static final int describeLabel = 0x7f0a0137;

  public static final int describeTextView = 0x7f0a0138;

  public static final int description = 0x7f0a0139;

  public static final int description2TextView = 0x7f0a013a;

  public static final int descriptionButton = 0x7f0a013b;

  public static final int descriptionContent = 0x7f0a013c;

  public static final int descriptionEntry = 0x7f0a013d;

  public static final int descriptionField = 0x7f0a013e;

  public static final int descriptionLabel = 0x7f0a013f;

  public static final int descriptionPage = 0x7f0a0140;

  public static final int descriptionTextView = 0x7f0a0141;

  public static final int descriptionView = 0x7f0a0142;

  public static final int design_bottom_sheet = 0x7f0a0143;

  public static final int design_menu_item_action_area = 0x7f0a0144;

  public static final int design_menu_item_action_area_stub = 0x7f0a0145;

  public static final int design_menu_item_text = 0x7f0a0146;

  public static final int design_navigation_view = 0x7f0a0147;

  public static final int detailContent = 0x7f0a0148;

  public static final int dialog_button = 0x7f0a0149;

  public static final int digDeep = 0x7f0a014a;

  public static final int digDeepSafeArea = 0x7f0a014b;

  public static final int dimensions = 0x7f0a014c;

  public static final int direct = 0x7f0a014d;

  public static final int disableHome = 0x7f0a014e;

  public static final int disablePostScroll = 0x7f0a014f;

  public static final int disableScroll = 0x7f0a0150;

  public static final int disjoint = 0x7f0a0151;

  public static final int divider = 0x7f0a0152;

  public static final int doneButton = 0x7f0a0153;

  public static final int dragDown = 0x7f0a0154;

  public static final int dragEnd = 0x7f0a0155;

  public static final int dragLeft = 0x7f0a0156;

  public static final int dragRight = 0x7f0a0157;

  public static final int dragStart = 0x7f0a0158;

  public static final int dragUp = 0x7f0a0159;

  public static final int drop = 0x7f0a015a;

  public static final int dropdown_menu = 0x7f0a015b;

  public static final int durationTextView = 0x7f0a015c;

  public static final int easeIn = 0x7f0a015d;

  public static final int easeInOut = 0x7f0a015e;

  public static final int easeOut = 0x7f0a015f;

  public static final int editText = 0x7f0a0160;

  public static final int edit_query = 0x7f0a0161;

  public static final int elastic = 0x7f0a0162;

  public static final int emptyTextView = 0x7f0a0163;

  public static final int end = 0x7f0a0164;

  public static final int endToStart = 0x7f0a0165;

  public static final int end_padder = 0x7f0a0166;

  public static final int enterAlways = 0x7f0a0167;

  public static final int enterAlwaysCollapsed = 0x7f0a0168;

  public static final int errorAnimationView = 0x7f0a0169;

  public static final int errorLabel = 0x7f0a016a;

  public static final int errorPlaceHolder = 0x7f0a016b;

  public static final int errorSubtitle = 0x7f0a016c;

  public static final int errorTextView = 0x7f0a016d;

  public static final int errorTitle = 0x7f0a016e;

  public static final int error_logo = 0x7f0a016f;

  public static final int error_message = 0x7f0a0170;

  public static final int eventButton = 0x7f0a0171;

  public static final int exitUntilCollapsed = 0x7f0a0172;

  /**
   * The exo_ prefix keeps these constants together only because of sorting, from exo_ad_overlay at
   * 0x7f0a0173 to exo_vr at 0x7f0a01a3. Nothing in this class ties them together beyond the shared
   * name prefix.
   */
  public static final int exo_ad_overlay = 0x7f0a0173;

  public static final int exo_artwork = 0x7f0a0174;

  public static final int exo_audio_track = 0x7f0a0175;

  public static final int exo_basic_controls = 0x7f0a0176;

  public static final int exo_bottom_bar = 0x7f0a0177;

  public static final int exo_buffering = 0x7f0a0178;

  public static final int exo_center_controls = 0x7f0a0179;

  public static final int exo_check = 0x7f0a017a;

  public static final int exo_content_frame = 0x7f0a017b;

  public static final int exo_controller = 0x7f0a017c;

  public static final int exo_controller_placeholder = 0x7f0a017d;

  public static final int exo_controls_background = 0x7f0a017e;

  public static final int exo_duration = 0x7f0a017f;

  public static final int exo_error_message = 0x7f0a0180;

  public static final int exo_extra_controls = 0x7f0a0181;

  public static final int exo_extra_controls_scroll_view = 0x7f0a0182;

  public static final int exo_ffwd = 0x7f0a0183;

  public static final int exo_ffwd_with_amount = 0x7f0a0184;

  public static final int exo_fullscreen = 0x7f0a0185;

  public static final int exo_icon = 0x7f0a0186;

  public static final int exo_main_text = 0x7f0a0187;

  public static final int exo_minimal_controls = 0x7f0a0188;

  public static final int exo_minimal_fullscreen = 0x7f0a0189;

  public static final int exo_next = 0x7f0a018a;

  public static final int exo_overflow_hide = 0x7f0a018b;

  public static final int exo_overflow_show = 0x7f0a018c;

  public static final int exo_overlay = 0x7f0a018d;

  public static final int exo_pause = 0x7f0a018e;

  public static final int exo_play = 0x7f0a018f;

  public static final int exo_play_pause = 0x7f0a0190;

  public static final int exo_playback_speed = 0x7f0a0191;

  public static final int exo_position = 0x7f0a0192;

  public static final int exo_prev = 0x7f0a0193;

  public static final int exo_progress = 0x7f0a0194;

  public static final int exo_progress_placeholder = 0x7f0a0195;

  public static final int exo_repeat_toggle = 0x7f0a0196;

  public static final int exo_rew = 0x7f0a0197;

  public static final int exo_rew_with_amount = 0x7f0a0198;

  public static final int exo_settings = 0x7f0a0199;

  public static final int exo_settings_listview = 0x7f0a019a;

  public static final int exo_shuffle = 0x7f0a019b;

  public static final int exo_shutter = 0x7f0a019c;

  public static final int exo_sub_text = 0x7f0a019d;

  public static final int exo_subtitle = 0x7f0a019e;

  public static final int exo_subtitles = 0x7f0a019f;

  public static final int exo_text = 0x7f0a01a0;

  public static final int exo_time = 0x7f0a01a1;

  public static final int exo_track_selection_view = 0x7f0a01a2;

  public static final int exo_vr = 0x7f0a01a3;

  public static final int expand_activities_button = 0x7f0a01a4;

  public static final int expanded_menu = 0x7f0a01a5;

  public static final int expertButton = 0x7f0a01a6;

  public static final int expertDescription = 0x7f0a01a7;

  public static final int expertDescriptionBackground = 0x7f0a01a8;

  public static final int expertHeader = 0x7f0a01a9;

  public static final int expertHideView = 0x7f0a01aa;

  public static final int expertImage = 0x7f0a01ab;

  public static final int expertImageView = 0x7f0a01ac;

  public static final int expertJob = 0x7f0a01ad;

  public static final int expertLanguage = 0x7f0a01ae;

  public static final int expertList = 0x7f0a01af;

  public static final int expertListView = 0x7f0a01b0;

  public static final int expertName = 0x7f0a01b1;

  public static final int expertOffer = 0x7f0a01b2;

  public static final int expertPicture = 0x7f0a01b3;

  public static final int expertiseTitle = 0x7f0a01b4;

  public static final int externalFilesAppbar = 0x7f0a01b5;

  public static final int externalFilesBackButton = 0x7f0a01b6;

  public static final int externalFilesPlaceholder = 0x7f0a01b7;

  public static final int externalFilesSectorTag = 0x7f0a01b8;

  public static final int externalFilesTabLayout = 0x7f0a01b9;

  public static final int externalFilesTitle = 0x7f0a01ba;

  public static final int externalFilesViewPager = 0x7f0a01bb;

  public static final int external_files_recycler_view = 0x7f0a01bc;

  public static final int fab = 0x7f0a01bd;

  public static final int fade = 0x7f0a01be;

  public static final int fastBackwardButton = 0x7f0a01bf;

  public static final int fastForwardButton = 0x7f0a01c0;

  public static final int favorite = 0x7f0a01c1;

  public static final int favoriteBar = 0x7f0a01c2;

  public static final int favoriteButton = 0x7f0a01c3;

  public static final int favoriteGridLayout = 0x7f0a01c4;

  public static final int feedbackButton = 0x7f0a01c5;

  public static final int feedbackList = 0x7f0a01c6;

  public static final int feedbackSection = 0x7f0a01c7;

  public static final int fill = 0x7f0a01c8;

  public static final int fill_horizontal = 0x7f0a01c9;

  public static final int fill_vertical = 0x7f0a01ca;

  public static final int filled = 0x7f0a01cb;

  public static final int filterColor = 0x7f0a01cc;

  public static final int filterList = 0x7f0a01cd;

  public static final int firebaseTitle = 0x7f0a01ce;

  public static final int firebaseToken = 0x7f0a01cf;

  public static final int firstDate = 0x7f0a01d0;

  public static final int firstNameTextView = 0x7f0a01d1;

  public static final int fit = 0x7f0a01d2;

  public static final int fitToContents = 0x7f0a01d3;

  public static final int fixed = 0x7f0a01d4;

  public static final int fixed_height = 0x7f0a01d5;

  public static final int fixed_width = 0x7f0a01d6;

  public static final int flip = 0x7f0a01d7;

  public static final int floating = 0x7f0a01d8;

  public static final int folderContent = 0x7f0a01d9;

  public static final int folderImageView = 0x7f0a01da;

  public static final int folderNameEditText = 0x7f0a01db;

  public static final int folderNameInputLayout = 0x7f0a01dc;

  public static final int folderRecyclerView = 0x7f0a01dd;

  public static final int folderTextView = 0x7f0a01de;

  public static final int followTitle = 0x7f0a01df;

  public static final int footerContent = 0x7f0a01e0;

  public static final int footerText = 0x7f0a01e1;

  public static final int forever = 0x7f0a01e2;

  public static final int fragmentMainLayout = 0x7f0a01e3;

  public static final int fragment_container_view_tag = 0x7f0a01e4;

  public static final int fullscreenButton = 0x7f0a01e5;

  public static final int fullscreenIcon = 0x7f0a01e6;

  public static final int ghost_view = 0x7f0a01e7;

  public static final int ghost_view_holder = 0x7f0a01e8;

  public static final int glide_custom_view_target_tag = 0x7f0a01e9;

  public static final int gone = 0x7f0a01ea;

  public static final int gradientView = 0x7f0a01eb;

  public static final int graph = 0x7f0a01ec;

  public static final int graphContent = 0x7f0a01ed;

  public static final int graphSubtitle = 0x7f0a01ee;

  public static final int graphValue = 0x7f0a01ef;

  public static final int graphValueLabel = 0x7f0a01f0;

  public static final int graph_wrap = 0x7f0a01f1;

  public static final int group_divider = 0x7f0a01f2;

  public static final int grouping = 0x7f0a01f3;

  public static final int groups = 0x7f0a01f4;

  public static final int gtmSubTitle = 0x7f0a01f5;

  public static final int gtmTitle = 0x7f0a01f6;

  public static final int gtmToolButton = 0x7f0a01f7;

  public static final int guestButton = 0x7f0a01f8;

  public static final int guestTitleView = 0x7f0a01f9;

  /**
   * guideLine, guide_line and guideline are three separate constants with the values 0x7f0a01fa,
   * 0x7f0a01ff and 0x7f0a0200. They differ only in case and underscores, and they are not
   * interchangeable.
   */
  public static final int guideLine = 0x7f0a01fa;

  public static final int guideLineFavorite = 0x7f0a01fb;

  public static final int guideLineHideView = 0x7f0a01fc;

  public static final int guideLineLeft = 0x7f0a01fd;

  public static final int guideLineRight = 0x7f0a01fe;

  public static final int guide_line = 0x7f0a01ff;

  public static final int guideline = 0x7f0a0200;

  public static final int hardware = 0x7f0a0201;

  public static final int header = 0x7f0a0202;

  public static final int headerBar = 0x7f0a0203;

  public static final int headerContent = 0x7f0a0204;

  public static final int headerImage = 0x7f0a0205;

  public static final int headerImageView = 0x7f0a0206;

  public static final int header_title = 0x7f0a0207;

  public static final int headlineTextView = 0x7f0a0208;

  public static final int helloFragment = 0x7f0a0209;

  public static final int hideViewContent = 0x7f0a020a;

  public static final int hideable = 0x7f0a020b;

  public static final int home = 0x7f0a020c;

  public static final int homeAsUp = 0x7f0a020d;

  public static final int homePlaceholder = 0x7f0a020e;

  public static final int honorRequest = 0x7f0a020f;

  public static final int horizontal = 0x7f0a0210;

  public static final int icon = 0x7f0a0211;

  public static final int iconArrow = 0x7f0a0212;

  public static final int iconCalendar = 0x7f0a0213;

  public static final int iconFolder = 0x7f0a0214;

  public static final int iconImageView = 0x7f0a0215;

  public static final int iconPlay = 0x7f0a0216;

  public static final int iconPlayer = 0x7f0a0217;

  public static final int icon_group = 0x7f0a0218;

  public static final int icon_only = 0x7f0a0219;

  public static final int iconsContent = 0x7f0a021a;

  public static final int ifRoom = 0x7f0a021b;

  public static final int ignore = 0x7f0a021c;

  public static final int ignoreRequest = 0x7f0a021d;

  public static final int image = 0x7f0a021e;

  public static final int imageBackground = 0x7f0a021f;

  public static final int imageButton = 0x7f0a0220;

  public static final int imageContent = 0x7f0a0221;

  public static final int imageInterview = 0x7f0a0222;

  public static final int imageNews = 0x7f0a0223;

  public static final int imageRoundRec = 0x7f0a0224;

  public static final int imageSearch = 0x7f0a0225;

  public static final int imageSelected = 0x7f0a0226;

  public static final int imageUnselected = 0x7f0a0227;

  public static final int imageView = 0x7f0a0228;

  public static final int imageView2 = 0x7f0a0229;

  public static final int image_content = 0x7f0a022a;

  public static final int image_reading_time = 0x7f0a022b;

  public static final int imperativeTextView = 0x7f0a022c;

  public static final int imperativesView = 0x7f0a022d;

  public static final int inTextView = 0x7f0a022e;

  /**
   * indicatorLayout (0x7f0a0230) and indicator_layout (0x7f0a0231) sit next to each other but are
   * distinct values. Choosing the wrong spelling gives a different identifier without any compile
   * error, because both names exist.
   */
  public static final int indicator = 0x7f0a022f;

  public static final int indicatorLayout = 0x7f0a0230;

  public static final int indicator_layout = 0x7f0a0231;

  public static final int industriesTabLayout = 0x7f0a0232;

  public static final int industriesTextView = 0x7f0a0233;

  public static final int industry = 0x7f0a0234;

  public static final int industryTextView = 0x7f0a0235;

  public static final int industryTitle = 0x7f0a0236;

  public static final int info = 0x7f0a0237;

  public static final int infoImageView = 0x7f0a0238;

  public static final int infoTextView = 0x7f0a0239;

  public static final int intercalary_text = 0x7f0a023a;

  public static final int interviewButton = 0x7f0a023b;

  public static final int interviewDescription = 0x7f0a023c;

  public static final int interviewGroup = 0x7f0a023d;

  public static final int interviewIcon = 0x7f0a023e;

  public static final int interviewImageView = 0x7f0a023f;

  public static final int interviewInformation = 0x7f0a0240;

  public static final int interviewPlayButton = 0x7f0a0241;

  public static final int interviewPlayLabel = 0x7f0a0242;

  public static final int interviewText = 0x7f0a0243;

  public static final int interviewTitle = 0x7f0a0244;

  public static final int interviewTitleTextView = 0x7f0a0245;

  public static final int invisible = 0x7f0a0246;

  public static final int inward = 0x7f0a0247;

  public static final int italic = 0x7f0a0248;

  public static final int itemImage = 0x7f0a0249;

  public static final int itemView = 0x7f0a024a;

  public static final int item_touch_helper_previous_elevation = 0x7f0a024b;

  public static final int jumpToEnd = 0x7f0a024c;

  public static final int jumpToStart = 0x7f0a024d;

  public static final int keywordTextView = 0x7f0a024e;

  public static final int label = 0x7f0a024f;

  public static final int label2TextView = 0x7f0a0250;

  public static final int labelExample = 0x7f0a0251;

  public static final int labelGroup = 0x7f0a0252;

  public static final int labelName = 0x7f0a0253;

  public static final int labelTextView = 0x7f0a0254;

  public static final int label_subtitle = 0x7f0a0255;

  public static final int labeled = 0x7f0a0256;

  public static final int languageContent = 0x7f0a0257;

  public static final int largeLabel = 0x7f0a0258;

  public static final int lastNameTextView = 0x7f0a0259;

  public static final int layout = 0x7f0a025a;

  public static final int left = 0x7f0a025b;

  public static final int leftButton = 0x7f0a025c;

  public static final int leftToRight = 0x7f0a025d;

  public static final int light = 0x7f0a025e;

  public static final int likeButton = 0x7f0a025f;

  /**
   * line1 and line3 take the consecutive values 0x7f0a0260 and 0x7f0a0261. A value can never be
   * derived from the digit in a name, because values depend only on a name's position in the
   * sorted list.
   */
  public static final int line1 = 0x7f0a0260;

  public static final int line3 = 0x7f0a0261;

  public static final int lineView = 0x7f0a0262;

  public static final int linear = 0x7f0a0263;

  public static final int linearLayout = 0x7f0a0264;

  public static final int linearLayout2 = 0x7f0a0265;

  public static final int listDescribe = 0x7f0a0266;

  public static final int listMode = 0x7f0a0267;

  public static final int listTitle = 0x7f0a0268;

  public static final int list_item = 0x7f0a0269;

  public static final int loadingLayout = 0x7f0a026a;

  public static final int loadingText = 0x7f0a026b;

  public static final int loadingView = 0x7f0a026c;

  public static final int locationContent = 0x7f0a026d;

  public static final int locationEvent = 0x7f0a026e;

  public static final int locationTextView = 0x7f0a026f;

  public static final int locationView = 0x7f0a0270;

  public static final int logo = 0x7f0a0271;

  public static final int logoAudioBackground = 0x7f0a0272;

  public static final int logoutButton = 0x7f0a0273;

  public static final int logoutSection = 0x7f0a0274;

  public static final int lottieAnimation = 0x7f0a0275;

  public static final int lottieContent = 0x7f0a0276;

  public static final int lottieHomeNews = 0x7f0a0277;

  public static final int lottieLoader = 0x7f0a0278;

  public static final int lottie_favorite = 0x7f0a0279;

  public static final int lottie_layer_name = 0x7f0a027a;

  public static final int lottie_text = 0x7f0a027b;

  public static final int main = 0x7f0a027c;

  public static final int mainContainer = 0x7f0a027d;

  public static final int mainCoordinator = 0x7f0a027e;

  public static final int mainIndustryContent = 0x7f0a027f;

  public static final int mainLinearLayout = 0x7f0a0280;

  public static final int mainOfferContent = 0x7f0a0281;

  public static final int mainSearchContent = 0x7f0a0282;

  public static final int mainTopicContent = 0x7f0a0283;

  public static final int manageButton = 0x7f0a0284;

  public static final int masked = 0x7f0a0285;

  public static final int material_clock_display = 0x7f0a0286;

  public static final int material_clock_face = 0x7f0a0287;

  public static final int material_clock_hand = 0x7f0a0288;

  public static final int material_clock_period_am_button = 0x7f0a0289;

  public static final int material_clock_period_pm_button = 0x7f0a028a;

  public static final int material_clock_period_toggle = 0x7f0a028b;

  public static final int material_hour_text_input = 0x7f0a028c;

  public static final int material_hour_tv = 0x7f0a028d;

  public static final int material_label = 0x7f0a028e;

  public static final int material_minute_text_input = 0x7f0a028f;

  public static final int material_minute_tv = 0x7f0a0290;

  public static final int material_textinput_timepicker = 0x7f0a0291;

  public static final int material_timepicker_cancel_button = 0x7f0a0292;

  public static final int material_timepicker_container = 0x7f0a0293;

  public static final int material_timepicker_edit_text = 0x7f0a0294;

  public static final int material_timepicker_mode_button = 0x7f0a0295;

  public static final int material_timepicker_ok_button = 0x7f0a0296;

  public static final int material_timepicker_view = 0x7f0a0297;

  public static final int material_value_index = 0x7f0a0298;

  public static final int maxTime = 0x7f0a0299;

  public static final int mediaPodcast = 0x7f0a029a;

  public static final int media_actions = 0x7f0a029b;

  public static final int media_controller_compat_view_tag = 0x7f0a029c;

  public static final int message = 0x7f0a029d;

  public static final int micButton = 0x7f0a029e;

  public static final int middle = 0x7f0a029f;

  public static final int middleTextView = 0x7f0a02a0;

  public static final int mini = 0x7f0a02a1;

  public static final int monthName = 0x7f0a02a2;

  public static final int monthTextView = 0x7f0a02a3;

  public static final int month_grid = 0x7f0a02a4;

  public static final int month_navigation_bar = 0x7f0a02a5;

  public static final int month_navigation_fragment_toggle = 0x7f0a02a6;

  public static final int month_navigation_next = 0x7f0a02a7;

  public static final int month_navigation_previous = 0x7f0a02a8;

  public static final int month_title = 0x7f0a02a9;

  public static final int moodboardImageView = 0x7f0a02aa;

  public static final int motion_base = 0x7f0a02ab;

  public static final int moveButton = 0x7f0a02ac;

  public static final int mtrl_anchor_parent = 0x7f0a02ad;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a02ae;

  public static final int mtrl_calendar_days_of_week = 0x7f0a02af;

  public static final int mtrl_calendar_frame = 0x7f0a02b0;

  public static final int mtrl_calendar_main_pane = 0x7f0a02b1;

  public static final int mtrl_calendar_months = 0x7f0a02b2;

  public static final int mtrl_calendar_selection_frame = 0x7f0a02b3;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a02b4;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a02b5;

  public static final int mtrl_card_checked_layer_id = 0x7f0a02b6;

  public static final int mtrl_child_content_container = 0x7f0a02b7;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a02b8;

  public static final int mtrl_motion_snapshot_view = 0x7f0a02b9;

  public static final int mtrl_picker_fullscreen = 0x7f0a02ba;

  public static final int mtrl_picker_header = 0x7f0a02bb;

  public static final int mtrl_picker_header_selection_text = 0x7f0a02bc;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a02bd;

  public static final int mtrl_picker_header_toggle = 0x7f0a02be;

  public static final int mtrl_picker_text_input_date = 0x7f0a02bf;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a02c0;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a02c1;

  public static final int mtrl_picker_title_text = 0x7f0a02c2;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a02c3;

  public static final int multiply = 0x7f0a02c4;

  public static final int myWinButton = 0x7f0a02c5;

  public static final int name2TextView = 0x7f0a02c6;

  public static final int nameButton = 0x7f0a02c7;

  public static final int nameContent = 0x7f0a02c8;

  public static final int nameEntry = 0x7f0a02c9;

  public static final int nameField = 0x7f0a02ca;

  public static final int nameTextView = 0x7f0a02cb;

  public static final int navHostFragment = 0x7f0a02cc;

  public static final int nav_controller_view_tag = 0x7f0a02cd;

  public static final int nav_host_fragment_container = 0x7f0a02ce;

  public static final int navigateToRecapPage = 0x7f0a02cf;

  public static final int navigateToSubmitPage = 0x7f0a02d0;

  public static final int navigation_header_container = 0x7f0a02d1;

  public static final int negativeButton = 0x7f0a02d2;

  public static final int never = 0x7f0a02d3;

  public static final int newNewsIcon = 0x7f0a02d4;

  public static final int newsCategory = 0x7f0a02d5;

  public static final int newsCount = 0x7f0a02d6;

  public static final int newsDescriptionTextView = 0x7f0a02d7;

  public static final int newsImageView = 0x7f0a02d8;

  public static final int newsItemCount = 0x7f0a02d9;

  public static final int newsItemLabel = 0x7f0a02da;

  public static final int newsLabel = 0x7f0a02db;

  public static final int newsList = 0x7f0a02dc;

  public static final int newsTitle = 0x7f0a02dd;

  public static final int newsTitleTextView = 0x7f0a02de;

  public static final int newsTopicShowMore = 0x7f0a02df;

  public static final int newsTopicTitleTextView = 0x7f0a02e0;

  public static final int nextButton = 0x7f0a02e1;

  public static final int noBookingImage = 0x7f0a02e2;

  public static final int noResultView = 0x7f0a02e3;

  public static final int noScroll = 0x7f0a02e4;

  public static final int none = 0x7f0a02e5;

  public static final int normal = 0x7f0a02e6;

  public static final int notification_background = 0x7f0a02e7;

  public static final int notification_main_column = 0x7f0a02e8;

  public static final int notification_main_column_container = 0x7f0a02e9;

  public static final int off = 0x7f0a02ea;

  public static final int offerContent = 0x7f0a02eb;

  public static final int offerGroup = 0x7f0a02ec;

  public static final int offerList = 0x7f0a02ed;

  public static final int offerTitle = 0x7f0a02ee;

  public static final int offerTitleTextView = 0x7f0a02ef;

  public static final int offersContent = 0x7f0a02f0;

  public static final int on = 0x7f0a02f1;

  public static final int onBoardingNextStep = 0x7f0a02f2;

  public static final int on_boarding_nav_graph = 0x7f0a02f3;

  public static final int onboardingDialog = 0x7f0a02f4;

  public static final int one = 0x7f0a02f5;

  public static final int opportunityContent = 0x7f0a02f6;

  public static final int opportunityEntry = 0x7f0a02f7;

  public static final int opportunityField = 0x7f0a02f8;

  public static final int opportunityGroup = 0x7f0a02f9;

  public static final int opportunityId = 0x7f0a02fa;

  public static final int opportunityIdTextView = 0x7f0a02fb;

  public static final int opportunityName = 0x7f0a02fc;

  public static final int opportunityNameTextView = 0x7f0a02fd;

  public static final int opportunityTitle = 0x7f0a02fe;

  public static final int outline = 0x7f0a02ff;

  public static final int outward = 0x7f0a0300;

  public static final int packed = 0x7f0a0301;

  public static final int pageContent = 0x7f0a0302;

  public static final int page_indicator = 0x7f0a0303;

  public static final int parallax = 0x7f0a0304;

  public static final int parent = 0x7f0a0305;

  public static final int parentPanel = 0x7f0a0306;

  public static final int parentRelative = 0x7f0a0307;

  public static final int parent_matrix = 0x7f0a0308;

  public static final int password_toggle = 0x7f0a0309;

  public static final int path = 0x7f0a030a;

  public static final int landeVioContent = 0x7f0a030b;

  public static final int landeVioTextView = 0x7f0a030c;

  public static final int landeVioTitle = 0x7f0a030d;

  public static final int landeVioTitleTextView = 0x7f0a030e;

  public static final int pathRelative = 0x7f0a030f;

  public static final int pauseImage = 0x7f0a0310;

  public static final int peekHeight = 0x7f0a0311;

  public static final int percent = 0x7f0a0312;

  public static final int perfectMatchButton = 0x7f0a0313;

  public static final int perfectMatchTitle = 0x7f0a0314;

  public static final int pin = 0x7f0a0315;

  public static final int pinContent = 0x7f0a0316;

  public static final int pinTextView = 0x7f0a0317;

  /**
   * placeHolder (0x7f0a0318) sorts before placeholder (0x7f0a0319) because an uppercase H has a
   * lower code than a lowercase h. The two names differ only in that letter but are distinct
   * identifiers.
   */
  public static final int placeHolder = 0x7f0a0318;

  public static final int placeholder = 0x7f0a0319;

  public static final int playIcon = 0x7f0a031a;

  public static final int playPauseButton = 0x7f0a031b;

  public static final int playTextView = 0x7f0a031c;

  public static final int plus_moins_content = 0x7f0a031d;

  public static final int podcastAccess = 0x7f0a031e;

  public static final int popularQueriesContent = 0x7f0a031f;

  public static final int position = 0x7f0a0320;

  public static final int positiveButton = 0x7f0a0321;

  public static final int postLayout = 0x7f0a0322;

  public static final int potentialRouteList = 0x7f0a0323;

  public static final int potentialTitle = 0x7f0a0324;

  public static final int potentialTitleView = 0x7f0a0325;

  public static final int potentialsTitle = 0x7f0a0326;

  public static final int previousButton = 0x7f0a0327;

  public static final int proceedButton = 0x7f0a0328;

  public static final int profileButton = 0x7f0a0329;

  public static final int profileImageView = 0x7f0a032a;

  public static final int profilePhotoContent = 0x7f0a032b;

  public static final int progressBar = 0x7f0a032c;

  public static final int progressView = 0x7f0a032d;

  public static final int progress_circular = 0x7f0a032e;

  public static final int progress_horizontal = 0x7f0a032f;

  public static final int queryImageView = 0x7f0a0330;

  public static final int queryMumbaiTextView = 0x7f0a0331;

  public static final int queryNYTextView = 0x7f0a0332;

  public static final int queryParisTextView = 0x7f0a0333;

  public static final int queryTextView = 0x7f0a0334;

  public static final int questionNumber = 0x7f0a0335;

  public static final int questionTextView = 0x7f0a0336;

  public static final int quote = 0x7f0a0337;

  public static final int quoteBackground = 0x7f0a0338;

  public static final int quoteCircleIcon = 0x7f0a0339;

  public static final int quoteIcon = 0x7f0a033a;

  public static final int quoteLayout = 0x7f0a033b;

  public static final int quoteLayoutGroup = 0x7f0a033c;

  public static final int radio = 0x7f0a033d;

  public static final int ratio = 0x7f0a033e;

  public static final int readMoreButton = 0x7f0a033f;

  public static final int readingInfo = 0x7f0a0340;

  public static final int reading_information = 0x7f0a0341;

  public static final int rectangles = 0x7f0a0342;

  public static final int recyclerContent = 0x7f0a0343;

  public static final int recyclerView = 0x7f0a0344;

  public static final int recyclerViewContent = 0x7f0a0345;

  public static final int reference = 0x7f0a0346;

  public static final int relatedArticleTextView = 0x7f0a0347;

  public static final int relatedNsoList = 0x7f0a0348;

  public static final int relatedOfferList = 0x7f0a0349;

  public static final int relatedOffersListView = 0x7f0a034a;

  public static final int relevantGroup = 0x7f0a034b;

  public static final int relevantInterviewSubtitle = 0x7f0a034c;

  public static final int relevantInterviewTitle = 0x7f0a034d;

  public static final int relevantInterviewsContent = 0x7f0a034e;

  public static final int resetAllOnBoardings = 0x7f0a034f;

  public static final int resetExpertDisplayPage = 0x7f0a0350;

  public static final int resetFavoriteOnBoardings = 0x7f0a0351;

  public static final int resetNewsBdd = 0x7f0a0352;

  public static final int resetRgpd = 0x7f0a0353;

  public static final int resetSectorOnBoardings = 0x7f0a0354;

  public static final int resetStoryOnBoardings = 0x7f0a0355;

  public static final int restart = 0x7f0a0356;

  public static final int retry_button = 0x7f0a0357;

  public static final int reverse = 0x7f0a0358;

  public static final int reverseSawtooth = 0x7f0a0359;

  public static final int revokeButton = 0x7f0a035a;

  public static final int rgpdButton = 0x7f0a035b;

  public static final int rgpdSection = 0x7f0a035c;

  public static final int right = 0x7f0a035d;

  public static final int rightButton = 0x7f0a035e;

  public static final int rightToLeft = 0x7f0a035f;

  public static final int right_icon = 0x7f0a0360;

  public static final int right_side = 0x7f0a0361;

  public static final int rootConstraint = 0x7f0a0362;

  public static final int rootFrameLayout = 0x7f0a0363;

  public static final int rootParentVideo = 0x7f0a0364;

  public static final int rootView = 0x7f0a0365;

  /**
   * roundRectView1 through roundRectView3 are consecutive, from 0x7f0a0366 to 0x7f0a0368, so
   * roundRectViewN equals roundRectView1 plus N minus 1 for these three.
   */
  public static final int roundRectView1 = 0x7f0a0366;

  public static final int roundRectView2 = 0x7f0a0367;

  public static final int roundRectView3 = 0x7f0a0368;

  public static final int rounded = 0x7f0a0369;

  public static final int row_index_key = 0x7f0a036a;

  public static final int saveButton = 0x7f0a036b;

  public static final int saveTheDateContent = 0x7f0a036c;

  public static final int saveTheDateLabel = 0x7f0a036d;

  public static final int save_non_transition_alpha = 0x7f0a036e;

  public static final int save_overlay_view = 0x7f0a036f;

  public static final int sawtooth = 0x7f0a0370;

  public static final int scale = 0x7f0a0371;

  public static final int scale_down = 0x7f0a0372;

  public static final int screen = 0x7f0a0373;

  public static final int scroll = 0x7f0a0374;

  public static final int scrollIndicatorDown = 0x7f0a0375;

  public static final int scrollIndicatorUp = 0x7f0a0376;

  public static final int scrollView = 0x7f0a0377;

  public static final int scrollable = 0x7f0a0378;

  public static final int scroller_view = 0x7f0a0379;

  public static final int search_badge = 0x7f0a037a;

  public static final int search_bar = 0x7f0a037b;

  public static final int search_button = 0x7f0a037c;

  public static final int search_close_btn = 0x7f0a037d;

  public static final int search_edit_frame = 0x7f0a037e;

  public static final int search_go_btn = 0x7f0a037f;

  public static final int search_mag_icon = 0x7f0a0380;

  public static final int search_plate = 0x7f0a0381;

  public static final int search_src_text = 0x7f0a0382;

  public static final int search_voice_btn = 0x7f0a0383;

  public static final int searchedText = 0x7f0a0384;

  public static final int searchedTextContainer = 0x7f0a0385;

  public static final int secondDate = 0x7f0a0386;

  public static final int section = 0x7f0a0387;

  public static final int sectionIcon = 0x7f0a0388;

  public static final int sectionSubtitle = 0x7f0a0389;

  /**
   * sectionTitle (0x7f0a038a) and section_title (0x7f0a038b) follow the same pattern as the other
   * camel-case and underscore pairs: adjacent values that are not interchangeable.
   */
  public static final int sectionTitle = 0x7f0a038a;

  public static final int section_title = 0x7f0a038b;

  public static final int sectorAcronym = 0x7f0a038c;

  public static final int sectorButton = 0x7f0a038d;

  public static final int sectorFragment = 0x7f0a038e;

  public static final int sectorLabel = 0x7f0a038f;

  public static final int sectorTag = 0x7f0a0390;

  public static final int sectorTextView = 0x7f0a0391;

  public static final int sectorView = 0x7f0a0392;

  public static final int sectors = 0x7f0a0393;

  public static final int selectClientAction = 0x7f0a0394;

  public static final int selectOpportunityAction = 0x7f0a0395;

  public static final int select_dialog_listview = 0x7f0a0396;

  public static final int selected = 0x7f0a0397;

  public static final int selectedButton = 0x7f0a0398;

  public static final int selection_type = 0x7f0a0399;

  public static final int sendButton = 0x7f0a039a;

  public static final int shapeImageView = 0x7f0a039b;

  public static final int share = 0x7f0a039c;

  public static final int shortcut = 0x7f0a039d;

  public static final int showAllCSSButton = 0x7f0a039e;

  public static final int showAllUseCaseButton = 0x7f0a039f;

  public static final int showCustom = 0x7f0a03a0;

  public static final int showHome = 0x7f0a03a1;

  public static final int showTitle = 0x7f0a03a2;

  public static final int sin = 0x7f0a03a3;

  public static final int skipButton = 0x7f0a03a4;

  public static final int skipCollapsed = 0x7f0a03a5;

  public static final int slide = 0x7f0a03a6;

  public static final int smallLabel = 0x7f0a03a7;

  public static final int snack = 0x7f0a03a8;

  public static final int snackScrollView = 0x7f0a03a9;

  public static final int snackbar_action = 0x7f0a03aa;

  public static final int snackbar_text = 0x7f0a03ab;

  public static final int snap = 0x7f0a03ac;

  public static final int snapMargins = 0x7f0a03ad;

  public static final int software = 0x7f0a03ae;

  public static final int source = 0x7f0a03af;

  public static final int sources = 0x7f0a03b0;

  public static final int spacer = 0x7f0a03b1;

  public static final int special_effects_controller_view_tag = 0x7f0a03b2;

  public static final int speedControllerButton = 0x7f0a03b3;

  public static final int speedLabel = 0x7f0a03b4;

  public static final int spherical_gl_surface_view = 0x7f0a03b5;

  public static final int spline = 0x7f0a03b6;

  public static final int split_action_bar = 0x7f0a03b7;

  public static final int spread = 0x7f0a03b8;

  public static final int spread_inside = 0x7f0a03b9;

  public static final int square = 0x7f0a03ba;

  public static final int src_atop = 0x7f0a03bb;

  public static final int src_in = 0x7f0a03bc;

  public static final int src_over = 0x7f0a03bd;

  public static final int standard = 0x7f0a03be;

  /**
   * star1 through star5 are consecutive, so starN equals star1 plus N minus 1. Example: star5 is
   * 0x7f0a03bf plus 4, giving 0x7f0a03c3. starsComponent comes right after them, because s sorts
   * after every digit.
   */
  public static final int star1 = 0x7f0a03bf;

  public static final int star2 = 0x7f0a03c0;

  public static final int star3 = 0x7f0a03c1;

  public static final int star4 = 0x7f0a03c2;

  public static final int star5 = 0x7f0a03c3;

  public static final int starsComponent = 0x7f0a03c4;

  public static final int start = 0x7f0a03c5;

  public static final int startHorizontal = 0x7f0a03c6;

  public static final int startToEnd = 0x7f0a03c7;

  public static final int startVertical = 0x7f0a03c8;

  public static final int staticLayout = 0x7f0a03c9;

  public static final int staticPostLayout = 0x7f0a03ca;

  public static final int statusBarSafeArea = 0x7f0a03cb;

  public static final int status_bar_latest_event_content = 0x7f0a03cc;

  public static final int stop = 0x7f0a03cd;

  public static final int storyHeaderView = 0x7f0a03ce;

  public static final int stretch = 0x7f0a03cf;

  public static final int subTitle = 0x7f0a03d0;

  public static final int submenuarrow = 0x7f0a03d1;

  public static final int submitButton = 0x7f0a03d2;

  public static final int submitLockedPage = 0x7f0a03d3;

  public static final int submitPage = 0x7f0a03d4;

  public static final int submit_area = 0x7f0a03d5;

  public static final int subtitle = 0x7f0a03d6;

  public static final int subtitle1 = 0x7f0a03d7;

  public static final int subtitle2 = 0x7f0a03d8;

  public static final int subtitleSectorPage = 0x7f0a03d9;

  public static final int subtitleTextView = 0x7f0a03da;

  public static final int suggestionTextView = 0x7f0a03db;

  public static final int summaryButton = 0x7f0a03dc;

  public static final int supportButton = 0x7f0a03dd;

  public static final int surface_view = 0x7f0a03de;

  public static final int swap = 0x7f0a03df;

  public static final int swipeRefresh = 0x7f0a03e0;

  public static final int switchContent = 0x7f0a03e1;

  public static final int tabBar = 0x7f0a03e2;

  public static final int tabMode = 0x7f0a03e3;

  public static final int tabTitle = 0x7f0a03e4;

  public static final int tagBackground = 0x7f0a03e5;

  public static final int tagImageView = 0x7f0a03e6;

  public static final int tagQuery = 0x7f0a03e7;

  public static final int tagSectorList = 0x7f0a03e8;

  public static final int tagTextView = 0x7f0a03e9;

  /**
   * The tag_ names form a sorted run from 0x7f0a03ea to 0x7f0a03f1. They are ordinary int
   * constants like every other here, and nothing in this class gives them any special handling.
   */
  public static final int tag_accessibility_actions = 0x7f0a03ea;

  public static final int tag_accessibility_clickable_spans = 0x7f0a03eb;

  public static final int tag_accessibility_heading = 0x7f0a03ec;

  public static final int tag_accessibility_pane_title = 0x7f0a03ed;

  public static final int tag_screen_reader_focusable = 0x7f0a03ee;

  public static final int tag_transition_group = 0x7f0a03ef;

  public static final int tag_unhandled_key_event_manager = 0x7f0a03f0;

  public static final int tag_unhandled_key_listeners = 0x7f0a03f1;

  public static final int tags = 0x7f0a03f2;

  public static final int tagsList = 0x7f0a03f3;

  public static final int templateIndicator = 0x7f0a03f4;

  public static final int test_checkbox_android_button_tint = 0x7f0a03f5;

  public static final int test_checkbox_app_button_tint = 0x7f0a03f6;

  public static final int test_radiobutton_android_button_tint = 0x7f0a03f7;

  public static final int test_radiobutton_app_button_tint = 0x7f0a03f8;

  /**
   * text, text1, text2 and text3 take four consecutive values from 0x7f0a03f9, so textN equals
   * text plus N for N from 1 to 3. text_content and the other underscore names come after textTop,
   * because the underscore sorts after every letter.
   */
  public static final int text = 0x7f0a03f9;

  public static final int text1 = 0x7f0a03fa;

  public static final int text2 = 0x7f0a03fb;

  public static final int text3 = 0x7f0a03fc;

  public static final int textBlocContent = 0x7f0a03fd;

  public static final int textBlocTitle = 0x7f0a03fe;

  public static final int textButton = 0x7f0a03ff;

  public static final int textEnd = 0x7f0a0400;

  public static final int textField = 0x7f0a0401;

  public static final int textFieldContainer = 0x7f0a0402;

  public static final int textId = 0x7f0a0403;

  public static final int textPlaceHolder = 0x7f0a0404;

  public static final int textSpacerNoButtons = 0x7f0a0405;

  public static final int textSpacerNoTitle = 0x7f0a0406;

  public static final int textStart = 0x7f0a0407;

  public static final int textTop = 0x7f0a0408;

  public static final int text_content = 0x7f0a0409;

  public static final int text_date_reading = 0x7f0a040a;

  public static final int text_input_end_icon = 0x7f0a040b;

  public static final int text_input_error_icon = 0x7f0a040c;

  public static final int text_input_start_icon = 0x7f0a040d;

  public static final int text_item_content = 0x7f0a040e;

  public static final int text_item_type = 0x7f0a040f;

  public static final int text_reading_time = 0x7f0a0410;

  public static final int textinput_counter = 0x7f0a0411;

  public static final int textinput_error = 0x7f0a0412;

  public static final int textinput_helper_text = 0x7f0a0413;

  public static final int textinput_placeholder = 0x7f0a0414;

  public static final int textinput_prefix_text = 0x7f0a0415;

  public static final int textinput_suffix_text = 0x7f0a0416;

  public static final int texts_invalid = 0x7f0a0417;

  public static final int texture_view = 0x7f0a0418;

  public static final int thinWorm = 0x7f0a0419;

  public static final int thumbnail = 0x7f0a041a;

  public static final int time = 0x7f0a041b;

  public static final int timeContent = 0x7f0a041c;

  public static final int tipsContainer = 0x7f0a041d;

  public static final int title = 0x7f0a041e;

  public static final int titleBottomSheet = 0x7f0a041f;

  public static final int titleContainer = 0x7f0a0420;

  public static final int titleContent = 0x7f0a0421;

  public static final int titleCounterTextView = 0x7f0a0422;

  public static final int titleDividerNoCustom = 0x7f0a0423;

  public static final int titleLabel = 0x7f0a0424;

  public static final int titlePage = 0x7f0a0425;

  public static final int titlePinTextView = 0x7f0a0426;

  public static final int titleSectorPage = 0x7f0a0427;

  public static final int titleText = 0x7f0a0428;

  public static final int titleTextView = 0x7f0a0429;

  public static final int titleToolBar = 0x7f0a042a;

  public static final int title_template = 0x7f0a042b;

  public static final int toggle = 0x7f0a042c;

  /**
   * toolBar (0x7f0a042d) and toolbar (0x7f0a042f) are different identifiers, separated by
   * toolBarTitle. Mixing them up compiles without complaint but refers to a different value.
   */
  public static final int toolBar = 0x7f0a042d;

  public static final int toolBarTitle = 0x7f0a042e;

  public static final int toolbar = 0x7f0a042f;

  public static final int toolbarImageView = 0x7f0a0430;

  public static final int top = 0x7f0a0431;

  public static final int topNews = 0x7f0a0432;

  public static final int topPanel = 0x7f0a0433;

  public static final int topicImageView = 0x7f0a0434;

  public static final int topicImageView2 = 0x7f0a0435;

  public static final int topicTitle = 0x7f0a0436;

  public static final int topicTitleTextView = 0x7f0a0437;

  public static final int totalTextView = 0x7f0a0438;

  public static final int touch_outside = 0x7f0a0439;

  public static final int transitionToEnd = 0x7f0a043a;

  public static final int transitionToStart = 0x7f0a043b;

  public static final int transition_current_scene = 0x7f0a043c;

  public static final int transition_layout_save = 0x7f0a043d;

  public static final int transition_position = 0x7f0a043e;

  public static final int transition_scene_layoutid_cache = 0x7f0a043f;

  public static final int transition_transform = 0x7f0a0440;

  public static final int translationContent = 0x7f0a0441;

  public static final int triangle = 0x7f0a0442;

  public static final int typeLabel = 0x7f0a0443;

  public static final int uiNoDayAvailable = 0x7f0a0444;

  public static final int unchecked = 0x7f0a0445;

  /**
   * underLine, underLinedLabel, underline and underlineContent take four consecutive values from
   * 0x7f0a0446. underLine and underline differ only in the case of the L, and they are distinct
   * identifiers.
   */
  public static final int underLine = 0x7f0a0446;

  public static final int underLinedLabel = 0x7f0a0447;

  public static final int underline = 0x7f0a0448;

  public static final int underlineContent = 0x7f0a0449;

  public static final int uniform = 0x7f0a044a;

  public static final int unitEnd = 0x7f0a044b;

  public static final int unitStart = 0x7f0a044c;

  public static final int unlabeled = 0x7f0a044d;

  public static final int up = 0x7f0a044e;

  public static final int urlLabel = 0x7f0a044f;

  public static final int useCaseGrid = 0x7f0a0450;

  public static final int useCaseTitle = 0x7f0a0451;

  public static final int useLogo = 0x7f0a0452;

  public static final int valueEnd = 0x7f0a0453;

  public static final int valueStart = 0x7f0a0454;

  public static final int versionTextView = 0x7f0a0455;

  public static final int vertical = 0x7f0a0456;

  public static final int video = 0x7f0a0457;

  public static final int videoNews = 0x7f0a0458;

  public static final int videoParent = 0x7f0a0459;

  public static final int videoView = 0x7f0a045a;

  public static final int video_decoder_gl_surface_view = 0x7f0a045b;

  /**
   * viewDot (0x7f0a045c) and view_dot (0x7f0a045f) are separated by the viewPager names. Like the
   * other case and underscore pairs, they do not refer to the same identifier.
   */
  public static final int viewDot = 0x7f0a045c;

  public static final int viewPager = 0x7f0a045d;

  public static final int viewPagerIndicator = 0x7f0a045e;

  public static final int view_dot = 0x7f0a045f;

  public static final int view_offset_helper = 0x7f0a0460;

  public static final int view_tree_lifecycle_owner = 0x7f0a0461;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0462;

  public static final int view_tree_view_model_store_owner = 0x7f0a0463;

  public static final int visible = 0x7f0a0464;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0465;

  public static final int warningFragment = 0x7f0a0466;

  public static final int webView = 0x7f0a0467;

  public static final int when_playing = 0x7f0a0468;

  public static final int wide = 0x7f0a0469;

  public static final int winDetailView = 0x7f0a046a;

  public static final int winRecapFragment = 0x7f0a046b;

  public static final int winSelectClient = 0x7f0a046c;

  public static final int withText = 0x7f0a046d;

  public static final int withinBounds = 0x7f0a046e;

  public static final int worm = 0x7f0a046f;

  public static final int wormDot = 0x7f0a0470;

  public static final int wrap = 0x7f0a0471;

  public static final int wrap_content = 0x7f0a0472;

  public static final int yearEnd = 0x7f0a0473;

  public static final int yearStart = 0x7f0a0474;

  public static final int zero_corner_chip = 0x7f0a0475;

  /**
   * zoom holds the highest value, 0x7f0a0476, which closes the run. 0x476 is 1142, so adding one
   * for the entry at 0x7f0a0000 gives 1143 constants with no gaps.
   */
  public static final int zoom = 0x7f0a0476;

  /**
   * The private constructor takes no arguments and does nothing. Declaring it stops the compiler
   * from adding a public default constructor, so other classes cannot create instances.
   */
  private R$id() {}
}
