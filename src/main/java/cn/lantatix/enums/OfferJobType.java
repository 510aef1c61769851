/*
 * Three constants, recruiting, ongoing and finish, whose ordinals follow declaration order.
 */
package cn.lantatix.enums;

public enum OfferJobType {
    recruiting,
    ongoing,
    finish
}
