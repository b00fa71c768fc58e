/*
 * Maps ejc_prormat_need_plan with only BaseEntity's columns; planDetailList is not a column and,
 * unlike the lists of other heads here, carries no @SubEntity.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_need_plan")
public class NeedPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    private List<NeedPlanDetailEntity> planDetailList;
}
