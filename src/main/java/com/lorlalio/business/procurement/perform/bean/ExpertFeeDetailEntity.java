package com.lorlalio.business.procurement.perform.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 专家费明细：sourceMainId is the expert extraction record, effectiveDate its effective date when copied.
 */
@Data
@TableName("ejc_procurement_expert_fee_detail")
public class ExpertFeeDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long sourceMainId;

    private Date effectiveDate;
}
