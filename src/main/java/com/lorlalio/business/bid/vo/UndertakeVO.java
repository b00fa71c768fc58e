/*
 * Value object for an undertaking registration bill. It holds the making organization, project,
 * area, contract, cost, days and quality, the jzs and xmnbcbr people, ywDate and year, a
 * supplement flag, and the creator and updater names. Lombok generates accessors, and
 * equals/hashCode include BaseVO's fields.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 承接登记
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UndertakeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long makeOrgId;

    private String makeOrgName;

    private String porjectName;

    private String areaName;

    private String contractName;

    private BigDecimal projectCost;

    private Integer days;

    private String projectQuality;

    private Long jzsId;

    private String jzsName;

    private Long xmnbcbrId;

    private String xmnbcbrName;

    private Date ywDate;

    private Integer year;

    private Integer supplementFlag;

    private String createUserName;

    private String updateUserName;
}
