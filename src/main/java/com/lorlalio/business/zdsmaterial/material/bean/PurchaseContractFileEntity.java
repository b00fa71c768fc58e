/*
 * Maps one attachment of a purchase contract in ejc_material_purchase_contract_file. mainId points
 * to the contract, and the file is referenced by its id, name and address instead of being stored
 * in the row.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 采购合同附件
 */
@Data
@TableName("ejc_material_purchase_contract_file")
public class PurchaseContractFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //合同id
    @TableField("main_id")
    private Long mainId;

    //附件id
    @TableField("file_id")
    private Long fileId;

    //附件名称
    @TableField("file_name")
    private String fileName;

    //附件地址
    @TableField("file_url")
    private String fileUrl;
}
