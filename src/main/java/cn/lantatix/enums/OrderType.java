/*
 * Three constants with ordinals in declaration order: undetermin 0, confirm 1, finish 2.
 */
package cn.lantatix.enums;

public enum OrderType {
    undetermin,confirm,finish;
}
