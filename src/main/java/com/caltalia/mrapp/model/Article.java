/*
 * Holds one article: an id, a title, an image address, three text parts and the ad type that picks
 * which ad network goes with it. The constructor sets every field and there are no setters, so an
 * article never changes after it is built.
 */
package com.caltalia.mrapp.model;

public class Article {

    private int id;
    private String title;
    private String imgUrl;
    /**
     * A part may be an empty string. The tests' facebook row has an empty part two, and the
     * article screen then hides that part's card.
     */
    private String part_one;
    private String part_two;
    private String part_three;
    private String adType;

    public Article(int id, String title, String imgUrl, String partOne, String partTwo,
                   String partThree, String adType) {
        this.id = id;
        this.title = title;
        this.imgUrl = imgUrl;
        this.part_one = partOne;
        this.part_two = partTwo;
        this.part_three = partThree;
        this.adType = adType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPart_one() {
        return part_one;
    }

    public String getPart_two() {
        return part_two;
    }

    public String getPart_three() {
        return part_three;
    }

    public String getAdType() {
        return adType;
    }
}
