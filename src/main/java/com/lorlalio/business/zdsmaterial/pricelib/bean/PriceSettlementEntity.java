package com.lorlalio.business.zdsmaterial.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 价格库-结算明细 (材料多规格结算): a bill of the price library with its code (rule Invoice_Open_Apply_Code), the
 * company and the project department it belongs to.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_price_settlement")
public class PriceSettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long orgId;
    private Long projectDepartmentId;
}
