/*
 * Row of ejc_bid_platform that describes a trading platform, its states and its upload file count,
 * together with the PlatformLockEntity rows that belong to it.
 */
package com.lorlalio.business.lock.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易平台：开通的锁在子表 ejc_bid_platform_lock（pid）
 */
@Data
@TableName("ejc_bid_platform")
public class PlatformEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String createUserName;

    private String updateUserName;

    private Long orgId;

    private String platformName;

    private String platformShortName;

    private String platformRegisterState;

    private String platformState;

    private Integer uploadFileNum;

    /**
     * Not a column. The framework's SubEntity annotation names the platformLockService bean and
     * the pid field, which matches PlatformLockEntity.pid. The list starts empty, not null, when
     * the entity is built with new.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "platformLockService", pidName = "pid")
    private List<PlatformLockEntity> platformLockList = new ArrayList<>();
}
