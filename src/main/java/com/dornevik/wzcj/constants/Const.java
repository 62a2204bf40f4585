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
    public static String csjRewardCodeId = "YOUR_REWARD_CODE_ID";
    public static String gdtRewardPosId = "YOUR_REWARD_POS_ID";
    /** User id handed to the ad slots. */
    public static int userId;

    /** Registration (cmd 101): the user, session id, coins, games. */
    public static UserBean currentUser;
    public static String currentToken;
    public static int curWzb;
    public static int coin;
    public static int selectedGameId;
    public static List<UserBean.CfgBean.GamesBean> gameList;

    /** Cards from assets/cards.json and the one being shown. */
    public static CardBean cardInfo;
    public static CardBean.CardsBean currentCard;
    public static int cardGroupSize;
    public static boolean skipRefresh;

    /** CD-key rules (cmd 509). */
    public static CDKeyConfigBean cdKeyConfig;

    /** Ad play config (cmd 902): topChan, secondChan, firstChan, topMax, cMax, yMax, isFull. */
    public static String topChan;
    public static String secondChan;
    public static String firstChan;
    public static int topMax;
    public static int cMax;
    public static int yMax;
    public static int isFull;

    /**
     * Ad to play next, chosen by OtherUtil.resetDailyCounts: 0 none left today, 1 CSJ reward
     * video, 2 YLH reward video, 3 full-screen video.
     */
    public static int curVideo;
    /** false: rewards are granted without an ad. */
    public static boolean videoEnabled = true;

    /** Daily counters kept in prefs "myTime": playCount, FullCount, cur_playCount, isAllOver, shareCount. */
    public static int playCount;
    public static int fullCount;
    public static int curPlayCount;
    public static boolean isAllOver;
    public static int shareCount;

    public static boolean phoneSignDone;
    public static boolean phoneSignClicked;
}
