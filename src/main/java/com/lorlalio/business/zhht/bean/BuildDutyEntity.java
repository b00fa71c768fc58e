/*
 * MyBatis-Plus entity for table ejc_targetcost_build_duty, holding a bill code, bill state, org id
 * and project id. Lombok's equals and hashCode also cover BaseEntity's fields.
 */
package com.lorlalio.business.zhht.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 目标责任成本编制：一个项目的目标责任成本单，其材料、设备、劳务、专业分包与汇总明细以各自的 *DutyId 指向它
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_targetcost_build_duty")
public class BuildDutyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long projectId;
}
