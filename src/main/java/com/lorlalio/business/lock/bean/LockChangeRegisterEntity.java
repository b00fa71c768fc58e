/*
 * Row of ejc_bid_lock_change_register: a bill that names a lock by id and name, the applying
 * organisation and its purpose, and the requested deadline.
 */
package com.lorlalio.business.lock.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import java.util.Date;

/**
 * CA锁延期变更：终审后锁（lockId）的有效日期改为 deadline
 */
@Data
@TableName("ejc_bid_lock_change_register")
public class LockChangeRegisterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String createUserName;

    private String updateUserName;

    private Long orgId;

    private String applyPurposes;

    private String applyOrgName;

    private Long lockId;

    private String lockName;

    /**
     * Stored with its time part; only LockChangeRegisterVO cuts it to a day when writing JSON.
     */
    private Date deadline;
}
