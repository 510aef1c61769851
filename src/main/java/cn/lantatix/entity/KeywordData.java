/*
 * Gson model of the hot search keywords: the "keyword" array is read into Keyword items, each
 * holding only a name.
 */
package cn.lantatix.entity;

import java.util.List;

/**
 * 热门搜索关键字.
 */
public class KeywordData {

    private List<Keyword> keyword;

    public List<Keyword> getKeyword() {
        return keyword;
    }

    public static class Keyword {

        private String name;

        public String getName() {
            return name;
        }
    }
}
