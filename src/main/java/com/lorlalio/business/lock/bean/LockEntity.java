/*
 * Row of ejc_bid_lock that holds a lock's name, its state as free text and its expiry deadline.
 */
package com.lorlalio.business.lock.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import java.util.Date;

/**
 * CA锁库存储：锁的状态（在库、借用）与有效日期
 */
@Data
@TableName("ejc_bid_lock")
public class LockEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String lockName;

    /**
     * A String rather than an enum, so any value is accepted.
     */
    private String lockState;

    private Date deadline;
}
