package io.galvafen.opensdk.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * A Sina Weibo share: text and a local image.
 */
@Getter
@Setter
public class SinaWeiboShare {
    private String content;
    private String imagePath;
}
