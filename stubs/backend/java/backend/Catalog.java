// Stand-in for the app's backend server: the catalogue (games, skins, CD-key items and their key stock,
// texts, version, ad config, daily caps and amounts) that the real server kept in its database.
// Loaded from stubs/backend/catalog.json, or from the file named by the system property backend.catalog.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

final class Catalog {

    static final String PROPERTY = "backend.catalog";
    static final String DEFAULT_PATH = "stubs/backend/catalog.json";

    List<Game> games;
    List<CdkItem> cdkeys;
    CdkConfig cdkeyConfig;
    ShareDoc share;
    Version version;
    AdConfig adConfig;
    Rewards rewards;
    StartCards startCards;
    List<Prize> marquee;

    static final class Game {
        int id;
        String title;
        List<Skin> skins;
    }

    static final class Skin {
        String pic;
        int price;
        int hot;
    }

    static final class CdkItem {
        int gameid;
        String title;
        int price;
        String pic;
        String exurl;
        int hot;
        List<String> stock;
    }

    static final class CdkConfig {
        String rule;
        String qqguide;
        String wxguide;
        String qqurl;
        String wxurl;
    }

    static final class ShareDoc {
        int id;
        int type;
        String title;
        String describe;
        String img;
        String url;
    }

    static final class Version {
        /** Newest version code of the app, compared with the request's vercode. */
        String newest;
        /** 0 = forced update, 1 = the user may ignore it. */
        int ignore;
    }

    static final class AdConfig {
        String topChan;
        int topMax;
        String firstChan;
        int cMax;
        int yMax;
        int isFull;
        String secondChan;
        String adSort;
    }

    static final class Rewards {
        int videoWzb;
        int videoWzbDailyMax;
        int[] signWzb;
        int shareWzb;
        int shareDailyMax;
        int videoCoin;
        int videoCoinDailyMax;
        int phoneNeedAd;
        int newUserWzb;
        int newUserCoin;
        int iphonesign;
    }

    static final class StartCards {
        List<Integer> c18;
        List<Integer> c28;
        List<Integer> c108;
    }

    static final class Prize {
        String account;
        String amount;
        String time;
    }

    /** Reads the catalogue from the backend.catalog property's path, else from DEFAULT_PATH. */
    static Catalog load() {
        String name = System.getProperty(PROPERTY);
        Path path = Paths.get(name != null && !name.isEmpty() ? name : DEFAULT_PATH);
        Catalog c;
        try (Reader in = new InputStreamReader(Files.newInputStream(path), StandardCharsets.UTF_8)) {
            c = new Gson().fromJson(in, Catalog.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the backend catalogue " + path.toAbsolutePath(), e);
        }
        if (c == null || c.games == null || c.games.isEmpty()) {
            throw new IllegalStateException("the backend catalogue " + path + " needs at least one game");
        }
        if (c.cdkeys == null) c.cdkeys = new ArrayList<>();
        if (c.marquee == null) c.marquee = new ArrayList<>();
        if (c.cdkeyConfig == null) c.cdkeyConfig = new CdkConfig();
        if (c.share == null) c.share = new ShareDoc();
        if (c.version == null) c.version = new Version();
        if (c.adConfig == null) c.adConfig = new AdConfig();
        if (c.rewards == null) c.rewards = new Rewards();
        if (c.rewards.signWzb == null || c.rewards.signWzb.length == 0) c.rewards.signWzb = new int[]{10};
        if (c.rewards.phoneNeedAd < 1) c.rewards.phoneNeedAd = 1;
        if (c.startCards == null) c.startCards = new StartCards();
        for (CdkItem item : c.cdkeys) {
            if (item.stock == null) item.stock = new ArrayList<>();
        }
        return c;
    }
}
