package com.dornevik.wzcj.constants;

import com.dornevik.wzcj.models.CDKeyConfigBean;
import com.dornevik.wzcj.models.CardBean;
import com.dornevik.wzcj.models.UserBean;

import java.util.List;

/**
 * Process-wide values shared by the screens.
 */
public class Const {

    /** Channel the app is published on; only "NORMAL" shows the user agreement at launch. */
    public static String channelCode = "NORMAL";
    /** Sent as openid at registration; empty until the user gives a phone number. */
    public static String userPhone = "";
    /** true skips the splash ad after registration. */
    public static boolean autoLoginEnabled;

    /** Ad slot ids: CSJ reward-video code id and YLH (GDT) reward-video position id. */
    public static String inviteCode = "YOUR_REWARD_CODE_ID";
    public static String shareCode = "YOUR_REWARD_POS_ID";
    /** User id handed to the ad slots. */
    public static int coinCount;

    /** Registration (cmd 101): the user, session id, coins, games. */
    public static UserBean currentUser;
    public static String currentToken;
    public static int pendingCount;
    public static int totalCount;
    public static int successCode;
    public static List<UserBean.CfgBean.GamesBean> gameList;

    /** Cards from assets/cards.json and the one being shown. */
    public static CardBean cardInfo;
    public static CardBean.CardsBean currentCard;
    public static int cardGroupSize;
    public static boolean skipRefresh;

    /** CD-key rules (cmd 509). */
    public static CDKeyConfigBean cdKeyConfig;

    /** Ad play config (cmd 902): topChan, secondChan, firstChan, topMax, cMax, yMax, isFull. */
    public static String primaryAdPlatform;
    public static String fallbackAdPlatform;
    public static String secondaryAdPlatform;
    public static int retryCount;
    public static int tertiaryLimit;
    public static int quaternaryLimit;
    public static int startIndex;

    /**
     * Ad to play next, chosen by OtherUtil.resetDailyCounts: 0 none left today, 1 CSJ reward
     * video, 2 YLH reward video, 3 full-screen video.
     */
    public static int loginType;
    /** false: rewards are granted without an ad. */
    public static boolean soundEnabled = true;

    /** Daily counters kept in prefs "myTime": playCount, FullCount, cur_playCount, isAllOver, shareCount. */
    public static int firstCounter;
    public static int secondCounter;
    public static int thirdCounter;
    public static boolean firstFlag;
    public static int weekCount;

    public static boolean thirdFlag;
    public static boolean vipEnabled;
}
