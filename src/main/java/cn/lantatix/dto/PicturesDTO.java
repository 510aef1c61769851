/*
 * Parses the picture list returned after pictures were added, nested under data.pictures beside
 * the inherited status.
 */
package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.Picture;

/**
 * The picture list after pictures were added.
 */
public class PicturesDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Picture> pictures;

        public List<Picture> getPictures() {
            return pictures;
        }
    }
}
