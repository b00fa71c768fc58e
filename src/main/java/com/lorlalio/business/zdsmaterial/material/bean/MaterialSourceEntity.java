/*
 * Maps one source record of a material in ejc_material_material_source: the business bill that
 * brought the material in, identified by type, bill id, code and detail line. It also holds the
 * bill's PC link, its org, its creator and its creation time. The material controller groups these
 * rows by materialId into each listed material's sourceList.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 物资来源：推来一种物资的业务单据（及其明细行）
 */
@Data
@TableName("ejc_material_material_source")
public class MaterialSourceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //物资id
    @TableField("material_id")
    private Long materialId;

    //来源单据类型
    @TableField("bill_type")
    private String billType;

    /**
     * Display name of billType.
     */
    @TableField("bill_type_name")
    private String billTypeName;

    //来源单据id、编码、明细行id
    @TableField("source_pid")
    private Long sourcePid;

    @TableField("source_bill_code")
    private String sourceBillCode;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    //来源单据的 PC 端地址
    @TableField("source_bill_pc_url")
    private String sourceBillPcUrl;

    @TableField("source_org_name")
    private String sourceOrgName;

    @TableField("source_create_user_code")
    private String sourceCreateUserCode;

    @TableField("source_create_user_name")
    private String sourceCreateUserName;

    @TableField("source_create_time")
    private Date sourceCreateTime;
}
