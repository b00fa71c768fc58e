package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;

/**
 * A flow record of a subcontractor change bill: one row a status change (flowType: the new status, or the kind of
 * change).
 */
@Data
@TableName("ejc_supplier_sub_change_flow")
public class SupplierChangeFlowEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_id")
    private Long changeId;

    @TableField("flow_type")
    private String flowType;

    @TableField("operator_id")
    private Long operatorId;

    @TableField("operator_name")
    private String operatorName;

    @TableField("operate_time")
    private Date operateTime;
}
