/*
 * Maps one row of table ejc_earlywarn_receiver, which links a warning through pid to one
 * receiver's id and name; the column names are given explicitly and the accessors are
 * hand-written.
 */
package com.lorlalio.business.center.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 预警接收人表
 */
@TableName("ejc_earlywarn_receiver")
public class EarlyWarnReceiverEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Explicit column names fix the mapping to these columns whatever naming-strategy setting
     * MyBatis-Plus uses.
     */
    @TableField("pid")
    private Long pid; // 预警id
    @TableField("receiver_id")
    private Long receiverId; // 接收人id
    @TableField("receiver_name")
    private String receiverName; // 接收人

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
}
