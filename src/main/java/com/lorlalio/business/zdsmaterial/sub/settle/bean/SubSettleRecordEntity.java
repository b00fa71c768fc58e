package com.lorlalio.business.zdsmaterial.sub.settle.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包结算操作记录: a step of a settlement (settleStatus, ZDSMaterialCommonEnums 业务环节_*) and who took it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_settle_record")
public class SubSettleRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;
    private Integer settleStatus;
    private Long employeeId;
    private String employeeCode;
    private String employeeName;
}
