/*
 * View object that mirrors LockUseRegisterEntity. It has only Lombok getters and setters, with no
 * equals, hashCode or toString.
 */
package com.lorlalio.business.lock.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * CA锁使用登记：借用的锁（lockId），归还时间变了锁回到在库
 */
@Getter
@Setter
public class LockUseRegisterVO extends BaseVO {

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
     * Written as a day in GMT+8, so an instant after 16:00 UTC shows as the next day. An incoming
     * yyyy-MM-dd value is read as midnight GMT+8, which loses any return hour.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date returnTime;
}
