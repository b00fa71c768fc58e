/*
 * A flat row of values for a rent order export. Every field is a String, so the states and flags
 * are held as text rather than as the Integer codes that RentOrderVO uses.
 */
package com.lorlalio.business.proequipmentcorprent.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentOrderExport that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentOrderExportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String receiveState;

    private String deliverState;

    /**
     * No set of allowed values is enforced here.
     */
    private String orderFlag;

    private String billState;

    private String billCode;

    private String contractName;

    private String projectName;

    private String supplierName;

    private String equipmentName;

    private String employee;
}
