/*
 * Describes a rent order whose equipment lines sit in rentOrderDetailList. Lombok generates the
 * accessors and toString, and its equality compares the BaseVO fields and the whole detail list.
 */
package com.lorlalio.business.proequipmentcorprent.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentOrder that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so reads need no null check, but the generated setter can still
     * store null.
     */
    private List<RentOrderDetailVO> rentOrderDetailList = new ArrayList<>();

    private String rentType;

    private Long supplierId;

    private Integer orderFlag;

    private String billCode;

    private String equipmentName;

    /**
     * An Integer wrapper, so it may be null, and unboxing a null throws.
     */
    private Integer receiveState;

    private Integer deliverState;

    private String systemId;

    private Long commitId;

    private String projectName;

    private String supplierName;

    private Long contractId;

    private Integer billState;

    private String receiveReason;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String contractName;

    private String employee;
}
