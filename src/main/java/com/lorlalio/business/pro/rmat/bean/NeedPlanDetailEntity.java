/*
 * Maps a need-plan line of ejc_prormat_need_plan_detail with nums and surplusNums, both
 * BigDecimal; equals and hashCode also cover BaseEntity's fields through callSuper.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_need_plan_detail")
public class NeedPlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal nums;

    private BigDecimal surplusNums;
}
