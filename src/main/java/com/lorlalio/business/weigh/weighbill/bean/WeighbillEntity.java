/*
 * Maps one row of ejc_weigh_weighbill. A row holds a weighing's code and date, its gross, tare and
 * net weights with their times, and the delivery and delivery detail it belongs to. It also
 * carries copied project, organization, contract, supplier and material details, plus checkStatus
 * and checkId.
 */
package com.lorlalio.business.weigh.weighbill.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 磅单: a weighing pushed by a weighbridge system (thirdWeighId + sourceSystem) for a delivery detail;
 * checkId: the acceptance that took it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_weigh_weighbill")
public class WeighbillEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String weightCode;
    private Date weightDate;
    private String thirdWeighId;
    private String sourceSystem;
    private String pmId;
    private String weightUnit;
    /**
     * BigDecimal keeps weights exact: 30.50 minus 12.25 gives exactly 18.25.
     */
    private BigDecimal grossWeight;
    private BigDecimal tareWeight;
    /**
     * Held as its own value next to the gross and tare weights; this class does not derive it from
     * them.
     */
    private BigDecimal netWeight;
    private Date grossTime;
    private Date tareTime;
    private Long deliveryId;
    private Long deliveryDetailId;
    private String deliveryCode;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long contractId;
    private String contractCode;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private Long materialTypeId;
    private String materialTypeName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String spec;
    private String unit;
    private Long unitId;
    private Integer checkStatus;
    private Long checkId;
}
