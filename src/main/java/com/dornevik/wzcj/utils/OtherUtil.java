package com.dornevik.wzcj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dornevik.wzcj.constants.Const;
import com.dornevik.wzcj.models.VideoControl;
import com.dornevik.wzcj.view.ToastDialog2;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing, the daily ad counters with the choice of the next ad, the ad-play reports and
 * the short message dialog.
 */
public class OtherUtil {
    private static final String TAG = "OtherUtil";
    private static final String SERVER_URL = "https://api.example/app/";

    /**
     * The sign string: every entry with a value, keys in sorted order, each as "key=value&". The
     * caller appends the key suffix and hashes the whole with HMACSHA1.
     */
    public static String buildSignString(Map<String, Object> params) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null) {
                content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        return content.toString();
    }

    /**
     * Stores the daily counters in the "myTime" preferences the editor belongs to.
     */
    public static void saveDailyCounts(SharedPreferences.Editor editor) {
        editor.putInt("playCount", Const.playCount);
        editor.putInt("cur_playCount", Const.curPlayCount);
        editor.putInt("FullCount", Const.fullCount);
        editor.putBoolean("isAllOver", Const.isAllOver);
        editor.putInt("shareCount", Const.shareCount);
        editor.commit();
    }

    /**
     * Zeroes the daily counters when the day of the last reset ("oldTime") is not today, then
     * picks the next ad (Const.curVideo) and whether ads are on (Const.videoEnabled).
     */
    public static void resetDailyCounts(SharedPreferences preferences) {
        long now = System.currentTimeMillis();
        if (!isSameDay(preferences.getLong("oldTime", 0L), now)) {
            Const.playCount = 0;
            Const.curPlayCount = 0;
            Const.fullCount = 0;
            Const.isAllOver = false;
            Const.shareCount = 0;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("oldTime", now);
            saveDailyCounts(editor);
        }
        Const.curVideo = chooseAdType();
        // The 902 config turns ads off by a zero daily maximum.
        Const.videoEnabled = Const.topChan == null || Const.topMax > 0;
        LogsUtil.log(TAG, "curVideo:" + Const.curVideo + " videoEnabled:" + Const.videoEnabled);
    }

    private static boolean isSameDay(long time1, long time2) {
        Calendar day1 = Calendar.getInstance();
        day1.setTimeInMillis(time1);
        Calendar day2 = Calendar.getInstance();
        day2.setTimeInMillis(time2);
        return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)
                && day1.get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 0 when today's ads are used up; otherwise the platform for this play (the 902 config's first
     * channel on even plays, its second on odd ones), 1 for CSJ and 2 for YLH, or the other one
     * when its daily cap is reached; with both capped, 3 (full-screen) if the config allows it,
     * else 0. A cap of 0 means no cap.
     */
    private static int chooseAdType() {
        boolean noneLeft = Const.currentUser != null && Const.currentUser.getNad() <= 0;
        if (noneLeft || (Const.topMax > 0 && Const.curPlayCount >= Const.topMax)) {
            return 0;
        }
        String platform = Const.curPlayCount % 2 == 0 ? Const.topChan : Const.secondChan;
        int type = "YLH".equals(platform) ? 2 : 1;
        boolean csjFull = Const.cMax > 0 && Const.playCount >= Const.cMax;
        boolean ylhFull = Const.yMax > 0
                && Const.curPlayCount - Const.playCount >= Const.yMax;
        if (csjFull && ylhFull) {
            return Const.isFull == 1 ? 3 : 0;
        }
        if (type == 1 && csjFull) {
            return 2;
        }
        if (type == 2 && ylhFull) {
            return 1;
        }
        return type;
    }

    /**
     * Reports an ad watched to the end (cmd 203: scene, platform "CSJ"/"YLH", type 1 reward video
     * or 2 full-screen); the answer tells how many ads the user may still watch today.
     */
    public static void fetchVideoControl(int scene, String chan, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", 203);
        params.put("scene", scene);
        params.put("chan", chan);
        params.put("type", type);
        post(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(TAG, "fetchVideoControl:" + response.body());
                VideoControl control = new Gson().fromJson(response.body(), VideoControl.class);
                if (control.getErr() == 0 && Const.currentUser != null) {
                    Const.currentUser.setNad(control.getNad());
                }
            }
        });
    }

    /**
     * Phone sign-in record (cmd 304); op 2 records one ad watched.
     */
    public static void sendPhoneRecord(int op) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", 304);
        params.put("op", op);
        post(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(TAG, "sendPhoneRecord:" + response.body());
            }
        });
    }

    /**
     * Reports that the user reached a point of the app (cmd 106).
     */
    public static void initPoint(Context context, String point) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", 106);
        params.put("point", point);
        post(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogsUtil.log(TAG, "initPoint:" + response.body());
            }
        });
    }

    private static void post(Map<String, Object> params, StringCallback callback) {
        params.put("sid", Const.currentToken);
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        params.put("sign", HMACSHA1.sign(buildSignString(params) + "key=YOUR_SIGN_KEY"));
        String data = new Gson().toJson(params);
        LogsUtil.log(TAG, "date:" + data);
        OkGo.<String>post(SERVER_URL).tag(TAG).upJson(data).execute(callback);
    }

    /**
     * A short message in a dialog that either button closes.
     */
    public static void showToastDialog(Context context, Activity activity, String message) {
        final ToastDialog2 dialog = new ToastDialog2(context, activity);
        dialog.setMessage(message);
        dialog.setOnListener(new ToastDialog2.OnListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
