package cn.lantatix.dto;

import cn.lantatix.entity.Order;

/**
 * A page of the technician's orders.
 */
public class OrderDTO extends BaseDTO {

    private Order data;

    public Order getData() {
        return data;
    }
}
