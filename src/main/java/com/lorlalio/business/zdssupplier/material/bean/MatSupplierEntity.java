package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;

import lombok.Data;

/**
 * 物资供应商；coordination 为 "1" 时已生成协同租户 tenant（企业 systemId）。Only the columns the built callers use.
 */
@Data
@TableName("ejc_supplier_material")
public class MatSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("coordination")
    private String coordination;

    @TableField("tenant")
    private Long tenant;

    @TableField("system_id")
    private String systemId;

    @TableField(exist = false)
    private List<MatLinkerEntity> linkerList;
}
