package cn.lantatix.dto;

/**
 * Answer to publishing a demand; only the status is read.
 */
public class PublishDemandDTO extends BaseDTO {
}
