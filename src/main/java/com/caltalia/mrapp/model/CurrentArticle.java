/*
 * Holds one article's title, image id, three text parts and ad type in static fields shared across
 * the whole process, each starting as an empty string; the getters only read them, while the
 * public fields can be written by any code.
 */
package com.caltalia.mrapp.model;

public class CurrentArticle {

    public static String articleTitle = "";

    public static String articleImageId = "";

    public static String articlePartOne = "";

    public static String articlePartTwo = "";

    public static String articlePartThree = "";

    public static String articleAdType = "";


    public static String getArticleTitle() {
        return articleTitle;
    }

    public static String getArticleImageId() {
        return articleImageId;
    }

    public static String getArticlePartOne() {
        return articlePartOne;
    }

    public static String getArticlePartTwo() {
        return articlePartTwo;
    }

    public static String getArticlePartThree() {
        return articlePartThree;
    }

    public static String getArticleAdType() {
        return articleAdType;
    }

}
