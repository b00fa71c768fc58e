package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a total plan (totalId), in a tree by parentId and ordered by treeIndex; changeType 2 is a line a change decreased.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_total_plan_detail")
public class TotalPlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("total_id")
    private Long totalId;

    @TableField("parent_id")
    private Long parentId;

    @TableField("tree_index")
    private String treeIndex;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_department_id")
    private Long projectDepartmentId;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("material_type_name")
    private String materialTypeName;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_name")
    private String materialName;

    @TableField("change_type")
    private Integer changeType;
}
