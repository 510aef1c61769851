package cn.lantatix.entity;

import cn.lantatix.dto.BaseDTO;

/**
 * Response of the job invitation; nothing is read beyond the status.
 */
public class SendInvitationDTO extends BaseDTO {
}
