/*
 * Regex helpers that find each match of a content pattern in source, then the first match of a tag
 * pattern inside it. The tag is either reported through Finder or swapped for Replacer's text.
 */
package com.pridezo.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static void find(String source, String regxContent, String regxTag, Finder finder,
                            Object... args) {
        Pattern pattern = Pattern.compile(regxContent);
        Pattern tagPattern = Pattern.compile(regxTag);
        Matcher matcher = pattern.matcher(source);
        // Only the first tag inside each content match is reported, and content matches with no
        // tag are skipped.
        while (matcher.find()) {
            String oneContent = matcher.group();
            Matcher tagMatcher = tagPattern.matcher(oneContent);
            if (tagMatcher.find()) {
                String tag = tagMatcher.group();
                finder.onFound(tag);
            }
        }
    }

    public static String replace(String source, String replaceContent, String regxTag,
                                 Replacer replacer, Object... args) {
        Pattern pattern = Pattern.compile(replaceContent);
        Pattern tagPattern = Pattern.compile(regxTag);
        Matcher matcher = pattern.matcher(source);
        String replaceSource = source;
        StringBuilder replaceSourceBuilder = new StringBuilder(replaceSource);
        // Matching runs on the unchanged source, so offset carries the total length change of
        // earlier replacements over to positions in the builder.
        int offset = 0;
        while (matcher.find()) {
            String oneContent = matcher.group();
            Matcher tagMatcher = tagPattern.matcher(oneContent);
            if (tagMatcher.find()) {
                String tag = tagMatcher.group();
                int tagLength = tag.length();
                String replaceStr = replacer.replaceWith(tag, args);
                // Example: source a{x}b{y} with content \{\w\} and tag \w. The first match spans 1
                // to 4 and tag x spans 1 to 2 inside it, so i is 2 and j is 3. Replacing x with
                // hello makes offset 4, so y at source index 6 maps to builder index 10.
                int i = matcher.start() + tagMatcher.start() + offset;
                // This equals matcher.start() plus the tag's end within the match, so only the tag
                // is replaced and the surrounding content stays.
                int j = matcher.end() - (oneContent.length() - tagMatcher.end()) + offset;
                replaceSourceBuilder.replace(i, j, replaceStr);
                offset += replaceStr.length() - tagLength;
            }
        }
        replaceSource = replaceSourceBuilder.toString();
        return replaceSource;
    }

    public interface Replacer {
        String replaceWith(String tag, Object... args);
    }

    public interface Finder {
        void onFound(String tag, Object... args);
    }

    public static String notNullStr(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }

}
