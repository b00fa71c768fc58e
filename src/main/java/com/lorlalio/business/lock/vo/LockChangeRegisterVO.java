/*
 * View object that mirrors LockChangeRegisterEntity. It has only Lombok getters and setters, with
 * no equals, hashCode or toString.
 */
package com.lorlalio.business.lock.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * CA锁延期变更：终审后锁（lockId）的有效日期改为 deadline
 */
@Getter
@Setter
public class LockChangeRegisterVO extends BaseVO {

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
     * Written and read as yyyy-MM-dd in GMT+8, so an instant after 16:00 UTC shows as the next day
     * and the time part is dropped. A value read from JSON becomes midnight GMT+8 of that day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date deadline;
}
