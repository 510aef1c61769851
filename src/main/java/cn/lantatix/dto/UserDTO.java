package cn.lantatix.dto;

import cn.lantatix.entity.User;

/**
 * A user profile, also the answer to a profile edit.
 */
public class UserDTO extends BaseDTO {

    public User data;

    public User getData() {
        return data;
    }
}
