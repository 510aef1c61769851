package io.galvafen.opensdk.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * A WeChat (friends or moments) share: a web page with title, text and an image.
 */
@Getter
@Setter
public class WechatShare {
    private String title;
    private String content;
    private String titleUrl;
    private String imagePath;
    private String imageUrl;
}
