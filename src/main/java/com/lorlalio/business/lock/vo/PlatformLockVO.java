/*
 * View object that mirrors PlatformLockEntity field for field, with only getters and setters
 * generated; pid holds the parent platform's id.
 */
package com.lorlalio.business.lock.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;

/**
 * 交易平台的锁开通：平台（pid）的名称与状态随平台保存
 */
@Getter
@Setter
public class PlatformLockVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long pid;

    private Long orgId;

    private String lockName;

    private String platformName;

    private String platformShortName;

    private String platformRegisterState;

    private String platformState;
}
