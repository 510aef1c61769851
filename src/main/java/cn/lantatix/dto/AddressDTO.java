package cn.lantatix.dto;

/**
 * Answer to changing the technician's city; only the status is read.
 */
public class AddressDTO extends BaseDTO {
}
