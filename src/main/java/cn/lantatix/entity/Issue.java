package cn.lantatix.entity;

/**
 * A question of the help list; only its title is shown.
 */
public class Issue {

    private String title;

    public String getTitle() {
        return title;
    }
}
