package com.teltanor.tool.utils.log;

import android.util.Log;

import com.teltanor.tool.utils.log.inner.Tree;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日志工具：按LogConfig决定是否输出，输出交给plant种下的Tree
 */
public class LogUtil {
    private static final LogConfig LOG_CONFIG = new LogConfig();
    private static final List<Tree> TREES = new CopyOnWriteArrayList<>();

    // %d{pattern}, %t, %c or %c{n}
    private static final Pattern TAG_TOKEN = Pattern.compile("%d\\{([^}]*)\\}|%t|%c(?:\\{(-?\\d+)\\})?");

    private static final String BORDER_TOP = "╔════════════════════════════════════════════";
    private static final String BORDER_LEFT = "║ ";
    private static final String BORDER_BOTTOM = "╚════════════════════════════════════════════";

    public static LogConfig getLogConfig() {
        return LOG_CONFIG;
    }

    public static void plant(Tree tree) {
        TREES.add(tree);
    }

    public static void d(String message) {
        log(Log.DEBUG, message);
    }

    public static void i(String message) {
        log(Log.INFO, message);
    }

    public static void e(String message) {
        log(Log.ERROR, message);
    }

    /**
     * Written only when logging is allowed and the level is at least the configured one.
     */
    private static void log(int priority, String message) {
        if (!LOG_CONFIG.isAllowLog() || priority < LOG_CONFIG.getLevel() || TREES.isEmpty()) {
            return;
        }
        String tag = buildTag();
        String text = LOG_CONFIG.isShowBorders() ? addBorders(message) : message;
        for (Tree tree : TREES) {
            tree.log(priority, tag, text);
        }
    }

    /**
     * The prefix, then "-" and the formatted tag pattern. With no pattern the calling class's simple
     * name is used.
     */
    private static String buildTag() {
        String pattern = LOG_CONFIG.getFormatTag();
        String formatted = (pattern == null || pattern.isEmpty())
                ? shortenClassName(callerClassName(), 1)
                : formatTag(pattern);
        String prefix = LOG_CONFIG.getTagPrefix();
        if (prefix == null || prefix.isEmpty()) {
            return formatted;
        }
        return prefix + "-" + formatted;
    }

    private static String formatTag(String pattern) {
        Matcher matcher = TAG_TOKEN.matcher(pattern);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String token = matcher.group();
            String replacement;
            if (token.startsWith("%d")) {
                replacement = new SimpleDateFormat(matcher.group(1), Locale.getDefault()).format(new Date());
            } else if (token.equals("%t")) {
                replacement = Thread.currentThread().getName();
            } else {
                int parts = matcher.group(2) == null ? 0 : Integer.parseInt(matcher.group(2));
                replacement = shortenClassName(callerClassName(), parts);
            }
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * parts 0 keeps the full name, n > 0 keeps the last n dot-separated parts, n < 0 drops the first
     * -n parts. At least the last part always stays, e.g. -5 on "com.a.b.Main" gives "Main".
     */
    private static String shortenClassName(String className, int parts) {
        String[] names = className.split("\\.");
        int from;
        if (parts > 0) {
            from = Math.max(0, names.length - parts);
        } else {
            from = Math.min(-parts, names.length - 1);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < names.length; i++) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(names[i]);
        }
        return sb.toString();
    }

    /**
     * The first class on the stack that is not LogUtil or the thread machinery.
     */
    private static String callerClassName() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stack) {
            String name = element.getClassName();
            if (!name.equals(LogUtil.class.getName()) && !name.equals(Thread.class.getName())
                    && !name.startsWith("dalvik.system.VMStack")) {
                return name;
            }
        }
        return LogUtil.class.getName();
    }

    private static String addBorders(String message) {
        StringBuilder sb = new StringBuilder(BORDER_TOP).append('\n');
        for (String line : String.valueOf(message).split("\n")) {
            sb.append(BORDER_LEFT).append(line).append('\n');
        }
        return sb.append(BORDER_BOTTOM).toString();
    }
}
