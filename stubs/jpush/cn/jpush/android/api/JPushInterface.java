// Stand-in for JPush/JCore push SDK (a device/service SDK that can't run here): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * There is no push service here: the calls note what was asked (started, alias, debug mode). An alias is set
 * on the push server (https://push.example/v3/alias, the backend stand-in in runs and tests), whose answer's
 * "code" is the status the callback gets on the main thread; no answer at all gives 6002 (timeout).
 */
public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;
    private static Set<String> tags;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags, final TagAliasCallback callback) {
        alias = newAlias;
        tags = newTags;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 6002;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL("https://push.example/v3/alias").openConnection();
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(("alias=" + URLEncoder.encode(String.valueOf(newAlias), "UTF-8")).getBytes("UTF-8"));
                    }
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    try (InputStream in = c.getInputStream()) {
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) answer.write(buf, 0, n);
                    }
                    Matcher code = Pattern.compile("\"code\"\\s*:\\s*(\\d+)").matcher(answer.toString("UTF-8"));
                    if (code.find()) status = Integer.parseInt(code.group(1));
                } catch (IOException e) {
                    // no push server reached: a timeout
                }
                final int result = status;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.gotResult(result, newAlias, newTags);
                    }
                });
            }
        }, "jpush").start();
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
