/*
 * Row of ejc_bid_platform_lock: a lock opened on a platform, which points at its PlatformEntity
 * through pid and repeats the platform's name, short name and states.
 */
package com.lorlalio.business.lock.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 交易平台的锁开通：平台（pid）的名称与状态随平台保存
 */
@Data
@TableName("ejc_bid_platform_lock")
public class PlatformLockEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /**
     * Must hold the parent platform's id, because this is the field that PlatformEntity's
     * SubEntity annotation names.
     */
    private Long pid;

    private Long orgId;

    private String lockName;

    private String platformName;

    private String platformShortName;

    private String platformRegisterState;

    private String platformState;
}
