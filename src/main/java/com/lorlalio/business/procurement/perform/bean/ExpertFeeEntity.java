/*
 * Maps the expert fee header in table ejc_procurement_expert_fee. It declares no columns of its
 * own beyond what BaseEntity supplies. Its detail rows come through the list bound to
 * expertFeeDetailService.
 */
package com.lorlalio.business.procurement.perform.bean;

import java.util.ArrayList;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import lombok.Data;

/**
 * 专家费：its rows copy the expert extraction records they pay for.
 */
@Data
@TableName("ejc_procurement_expert_fee")
public class ExpertFeeEntity extends BaseEntity {

    /**
     * Fixed serial version for stable serialization across recompiles.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Not a column; it starts as an empty list, so a new fee header can take detail rows without a
     * null check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "expertFeeDetailService")
    private List<ExpertFeeDetailEntity> expertFeeDetailList = new ArrayList<>();
}
