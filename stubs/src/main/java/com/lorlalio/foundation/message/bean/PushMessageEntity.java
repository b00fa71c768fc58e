package com.lorlalio.foundation.message.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's message box: one row a message to one receiver.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_message_push")
public class PushMessageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("send_user_id")
    private Long sendUserId;
    @TableField("receiver_id")
    private String receiverId;
    @TableField("channel")
    private String channel;
    @TableField("msg_type")
    private String msgType;
    @TableField("subject")
    private String subject;
    @TableField("content")
    private String content;
    @TableField("pc_url")
    private String pcUrl;
    @TableField("mobile_url")
    private String mobileUrl;
}
