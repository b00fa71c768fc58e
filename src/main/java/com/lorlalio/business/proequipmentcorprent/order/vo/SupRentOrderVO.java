/*
 * A supplier-side rent order that holds SupRentOrderDetailVO lines. It shares most fields with
 * RentOrderVO but has no org, project id, contract name or employee fields, so those values have
 * no place here.
 */
package com.lorlalio.business.proequipmentcorprent.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of SupRentOrder that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer receiveState;

    /**
     * Starts empty, yet the Lombok setter accepts null.
     */
    private List<SupRentOrderDetailVO> rentOrderDetailList = new ArrayList<>();

    private String receiveReason;

    private Integer deliverState;

    private Integer orderFlag;

    private String billCode;

    private String equipmentName;

    private String systemId;

    private Long commitId;

    private String rentType;

    private String projectName;

    private String supplierName;

    private Long supplierId;

    private Long contractId;

    private Integer billState;
}
