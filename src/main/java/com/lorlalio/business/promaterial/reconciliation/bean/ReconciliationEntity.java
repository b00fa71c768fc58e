/*
 * Maps to ejc_promaterial_reconciliation and implements SupSigned, so it can be passed to
 * SupSignInfo's signOn. ReconciliationServiceImpl does this before saving, which lets the supplier
 * operator fields and signStatus land in this table.
 */
package com.lorlalio.business.promaterial.reconciliation.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.promaterial.utils.SupSigned;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算清单（对账单）：与供应商对账的单据，供方签字后回写签字状态（1 已签字）、签字人与签字时间
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_reconciliation")
public class ReconciliationEntity extends BaseEntity implements SupSigned {

    private static final long serialVersionUID = 1L;

    private Integer signStatus;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;
}
