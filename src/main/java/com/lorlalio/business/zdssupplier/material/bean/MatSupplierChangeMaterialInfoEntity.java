/*
 * Maps one supply line of a supplier change bill through MyBatis-Plus with Lombok accessors, tied
 * to the bill by changeId and to its archive line by sourceDetailId.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;

import lombok.Data;

/**
 * 物资供应商变更单的供货行；sourceDetailId 为其来自的档案供货行，品牌 id 按文本存放。
 */
@Data
@TableName("ejc_supplier_material_change_material_info")
public class MatSupplierChangeMaterialInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_id")
    private Long changeId;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("material_id")
    private Long materialId;

    /**
     * brandId is a String here, unlike the Long brandId on the access bill's supply line, so
     * values moved between the two need converting.
     */
    @TableField("brand_id")
    private String brandId;

    @TableField("brand_name")
    private String brandName;

    @TableField("brand_sid")
    private String brandSid;

    @TableField("property_value")
    private String propertyValue;

    @TableField("affiliated_manufacturer")
    private String affiliatedManufacturer;

    @TableField("affiliated_project_id")
    private Long affiliatedProjectId;

    @TableField("affiliated_project_name")
    private String affiliatedProjectName;

    @TableField("certification")
    private String certification;

    /**
     * startTime and terminalTime are java.util.Date values, and nothing in this class checks that
     * the start comes first.
     */
    @TableField("start_time")
    private Date startTime;

    @TableField("terminal_time")
    private Date terminalTime;

    @TableField("source_detail_id")
    private Long sourceDetailId;
}
