/*
 * Holds integer view IDs, the values layouts assign to views and that code passes to findViewById
 * to reach them. Names cover ad views, server lists, connection status, rating prompts, settings
 * and dialogs; one ID can be attached to views in several layouts, so a lookup only finds the view
 * inside the tree it is called on. Each value carries type byte 0x09 under package byte 0x7F, and
 * all are compile-time constants inlined into readers.
 */
package com.hs.crystal;

public final class R$id {
  /**
   * 2131296328 is 0x7F090048, so adClick is entry 0x48 of the id type; the entries adClick to
   * adTitle run from 0x48 to 0x4E without gaps.
   */
  public static final int adClick = 2131296328;

  public static final int adContent = 2131296329;

  public static final int adIcon = 2131296330;

  public static final int adLayout = 2131296331;

  public static final int adMedia = 2131296332;

  public static final int adTip = 2131296333;

  public static final int adTitle = 2131296334;

  /**
   * appIcon skips from 0x4E to 0x5B, so these IDs are not a dense sequence and must not be
   * computed by offset.
   */
  public static final int appIcon = 2131296347;

  public static final int appName = 2131296348;

  public static final int appraiseIcon = 2131296349;

  public static final int appraiseTipTxt = 2131296350;

  public static final int back = 2131296361;

  public static final int baoShi = 2131296362;

  public static final int betterConnection = 2131296368;

  public static final int betterConnectionLinkName = 2131296369;

  public static final int betterConnectionTitle = 2131296370;

  public static final int bgAppraise = 2131296371;

  public static final int bgBetterConnection = 2131296372;

  public static final int bgCool = 2131296373;

  public static final int bgImg = 2131296374;

  public static final int bgNotGood = 2131296375;

  public static final int bgSuggestLink = 2131296376;

  public static final int bgTryAgain = 2131296377;

  public static final int bgVpnInfo = 2131296378;

  public static final int btnMaps = 2131296392;

  public static final int btnReconnect = 2131296393;

  public static final int btnSettings = 2131296394;

  /**
   * Generic names such as cancel, content, message and title are ordinary IDs; findViewById on a
   * dialog or activity returns a match under that root, or null if there is none.
   */
  public static final int cancel = 2131296400;

  public static final int chooseList = 2131296417;

  public static final int circle = 2131296419;

  public static final int close = 2131296425;

  public static final int content = 2131296443;

  public static final int contentHome = 2131296444;

  public static final int controlBg = 2131296448;

  public static final int coolIcon = 2131296449;

  public static final int coolTxt = 2131296450;

  public static final int copy = 2131296452;

  public static final int currentTime = 2131296457;

  public static final int deviceName = 2131296475;

  public static final int deviceTitle = 2131296476;

  public static final int durationName = 2131296497;

  public static final int durationTitle = 2131296498;

  public static final int exit = 2131296512;

  public static final int goIt = 2131296537;

  public static final int groupTip = 2131296541;

  /**
   * guideline2 is a view ID like any other here; nothing in the number marks it as a guideline.
   */
  public static final int guideline2 = 2131296546;

  public static final int icon = 2131296553;

  public static final int ipName = 2131296573;

  public static final int ipTitle = 2131296574;

  /**
   * line1 to line4 hold consecutive IDs 0x7F09014B to 0x7F09014E, yet each should still be named
   * directly rather than reached by adding to line1.
   */
  public static final int line1 = 2131296587;

  public static final int line2 = 2131296588;

  public static final int line3 = 2131296589;

  public static final int line4 = 2131296590;

  public static final int loading = 2131296594;

  public static final int message = 2131296620;

  public static final int nativeAdView = 2131296655;

  public static final int notGoodIcon = 2131296672;

  public static final int notGoodTxt = 2131296673;

  public static final int notifSwitch = 2131296674;

  public static final int oval = 2131296686;

  public static final int progressK = 2131296709;

  public static final int reconnectStatus = 2131296716;

  public static final int reconnectSuggest = 2131296717;

  public static final int refresh = 2131296720;

  public static final int round = 2131296727;

  public static final int securityName = 2131296751;

  public static final int securityTitle = 2131296752;

  public static final int select = 2131296753;

  public static final int serverName = 2131296757;

  public static final int serverTitle = 2131296758;

  public static final int startConnected = 2131296789;

  /**
   * startIndex is a view ID, while R$layout.activity_start_index is a layout ID; they differ in
   * type byte, 0x09 against 0x0C, so they are not interchangeable.
   */
  public static final int startIndex = 2131296791;

  public static final int startTouchTip = 2131296793;

  public static final int suggestLinkIcon = 2131296802;

  public static final int suggestLinkName = 2131296803;

  public static final int suggestLinkY = 2131296804;

  public static final int suggestTipTxt = 2131296805;

  public static final int sure = 2131296807;

  public static final int timeName = 2131296840;

  public static final int timeTitle = 2131296841;

  public static final int tipIcon = 2131296842;

  public static final int title = 2131296843;

  public static final int topLayout = 2131296848;

  public static final int tryAgain = 2131296859;

  public static final int tryAgainLinkName = 2131296860;

  public static final int tryAgainTitle = 2131296861;

  public static final int userId = 2131296875;

  public static final int userIdNum = 2131296876;

  public static final int value = 2131296878;

  public static final int vpnConnectedTime = 2131296888;

  public static final int vpnConnectionBg = 2131296889;

  public static final int vpnConnectionList = 2131296890;

  public static final int vpnConnectionTitle = 2131296891;

  public static final int vpnDelay = 2131296892;

  public static final int vpnGeneralBg = 2131296893;

  public static final int vpnGeneralList = 2131296894;

  public static final int vpnGeneralTitle = 2131296895;

  public static final int vpnInfoBg = 2131296896;

  public static final int vpnInfoList = 2131296897;

  public static final int vpnInfoName = 2131296898;

  public static final int vpnInfoNetStatus = 2131296899;

  public static final int vpnInfoTipIcon = 2131296900;

  public static final int vpnInfoTipTxt = 2131296901;

  public static final int vpnInfoYouJ = 2131296902;

  public static final int vpnMaps = 2131296903;

  public static final int vpnServerIcon = 2131296904;

  public static final int vpnServerMapIcon = 2131296905;

  public static final int vpnServerTxt = 2131296906;

  public static final int webMaps = 2131296909;

  /**
   * webView names a view, while R$layout.activity_web_view names a layout; the two values differ
   * and must not be swapped.
   */
  public static final int webView = 2131296910;

  /**
   * youJ, at 0x7F09029C, is the highest view ID in the class.
   */
  public static final int youJ = 2131296924;

  /**
   * The private constructor leaves the class as a namespace of constants only; nothing can create
   * an instance.
   */
  private R$id() {}
}
