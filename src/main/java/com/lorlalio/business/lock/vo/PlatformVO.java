/*
 * View object for a platform, with its locks as PlatformLockVO children. Unlike PlatformEntity, it
 * has getters and setters but no equals, hashCode or toString.
 */
package com.lorlalio.business.lock.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易平台：开通的锁在子表 ejc_bid_platform_lock（pid）
 */
@Getter
@Setter
public class PlatformVO extends BaseVO {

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
     * Starts as an empty list rather than null and carries no SubEntity link, so the caller must
     * fill it.
     */
    private List<PlatformLockVO> platformLockList = new ArrayList<>();
}
