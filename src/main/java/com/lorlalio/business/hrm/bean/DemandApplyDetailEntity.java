/*
 * Maps rows of ejc_hrm_demand_apply_detail through MyBatis-Plus; equals and hashCode cover
 * BaseEntity's fields as well as pid.
 */
package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A post line of a staffing demand apply.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_hrm_demand_apply_detail")
public class DemandApplyDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
}
