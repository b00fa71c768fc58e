/*
 * Row of ejc_bid_lock_use_register that records one use of a lock for a named project. The lock is
 * referenced by lockId, with its name, property and model held alongside.
 */
package com.lorlalio.business.lock.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import java.util.Date;

/**
 * CA锁使用登记：借用的锁（lockId），归还时间变了锁回到在库
 */
@Data
@TableName("ejc_bid_lock_use_register")
public class LockUseRegisterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String createUserName;

    private String updateUserName;

    private Long orgId;

    private String projectName;

    private Long lockId;

    private String lockName;

    private String lockProperty;

    private String lockModel;

    /**
     * Null until set; LockUseRegisterVO writes it to JSON as a day only.
     */
    private Date returnTime;
}
