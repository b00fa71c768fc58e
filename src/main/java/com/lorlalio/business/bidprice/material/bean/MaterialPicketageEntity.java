/*
 * Material picketage row that MaterialPicketageServiceImpl reads for its approval, rollback and
 * message hooks, and whose contract totals it overwrites.
 */
package com.lorlalio.business.bidprice.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 材料定标单：定标的询价单、定价类型（1 物资，2 租赁物资）、已签合同数与金额
 */
@Data
@TableName("ejc_zypms_bidprice_material_picketage")
public class MaterialPicketageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * Receiver of the approval message; when this is null, no message is sent.
     */
    private Long createUserId;

    private Long inquiryId;

    private Integer pricingType;

    private Integer contractSign;

    private BigDecimal contractSignMny;
}
