// Stand-in for B4A's Regex keyword over java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Regex {
    public static final int CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;

    public static MatcherWrapper Matcher(String pattern, String text) {
        return AbsObjectWrapper.ConvertToWrapper(new MatcherWrapper(), Pattern.compile(pattern).matcher(text));
    }

    public static String Replace2(String pattern, int options, String text, String replacement) {
        return Pattern.compile(pattern, options).matcher(text).replaceAll(replacement);
    }

    public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
        public boolean Find() {
            return getObject().find();
        }

        public String Group(int i) {
            return getObject().group(i);
        }

        public String getMatch() {
            return getObject().group();
        }
    }
}
