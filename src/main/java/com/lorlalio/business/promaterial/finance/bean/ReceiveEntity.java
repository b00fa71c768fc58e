/*
 * Maps one row of ejc_promaterial_receive: money received on a contract, with its project,
 * organisation, unit name, employee, amount and date. The receive type and way are both held as
 * ids. ReceiveInvoiceEntity and ReceiveQuteDetailEntity rows point back to it through receiveId.
 */
package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A receipt of money on a contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_receive")
public class ReceiveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;
    private Integer billState;
    private String billCode;
    private String contractName;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private String receiveUnitName;
    private Long employeeId;
    private String employeeName;
    private BigDecimal receiveMny;
    private Long receiveType;
    private Long receiveWay;
    private Date receiveDate;
}
