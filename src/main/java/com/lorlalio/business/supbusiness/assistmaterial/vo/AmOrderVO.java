/*
 * Holds an order header and its material lines for callers, as a Lombok data holder with no logic
 * of its own. Its equals and hashCode take in the BaseVO fields and the whole line list, so
 * comparing two orders compares every line.
 */
package com.lorlalio.business.supbusiness.assistmaterial.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An auxiliary material order as callers send and read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AmOrderVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;
    private String deliverState;
    private String disableState;
    private String receiveState;
    private Long supplierId;
    private String denialReason;
    private Long linkId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private String sourceId;
    private String sourceSystemId;
    private Long contractId;
    private String contractName;
    private Long projectId;
    private String projectName;
    private String supplierName;
    private String firstPartyName;
    private String linkName;
    /**
     * Starts as an empty ArrayList, so a fresh instance can take lines through add without a null
     * check; a setter call can still replace it with null.
     */
    private List<AmOrderDetailVO> orderDetailList = new ArrayList<>();
}
