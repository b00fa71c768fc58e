package com.lorlalio.business.promaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * <p>
 * 实体类
 * </p>
 */
@Getter
@Setter
@TableName("pm_labor_flow")
public class PmLaborFlowEntity extends BaseEntity {

    /**
     * Fixed serialization version. Keep it unless compatibility should break.
     */
    private static final long serialVersionUID = 1L;

    /**
     * plan_id and detail_id are String keys. pm_plan_id and pm_detail_id are separate Long
     * columns.
     */
    @TableField("plan_id")
    private String planId;
    @TableField("pm_plan_id")
    private Long pmPlanId;
    @TableField("detail_id")
    private String detailId;
    @TableField("pm_detail_id")
    private Long pmDetailId;
    @TableField("pm_type")
    private Integer pmType;
    @TableField("labor_material_name")
    private String laborMaterialName;
    /**
     * Note ids are Long wrappers so they can stay null, as the converter leaves them for new
     * records.
     */
    @TableField("note_id")
    private Long noteId;
    @TableField("pm_note_id")
    private Long pmNoteId;
    @TableField("approve_time")
    private Date approveTime;
    /**需要计划单据明细主键*/
    @TableField("require_plan_detail_id")
    private Long requirePlanDetailId;

    @TableField("store_surplus_id")
    private Long storeSurplusId;

    /** 处理类型，不入库 */
    @TableField(exist = false)
    private String handleType;

}
