package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料合同：合同文件服务回传的合同文件（文件id、在线地址）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zypms_material_contract")
public class MaterialContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 合同文件id
     */
    @TableField("contract_file_id")
    private Long contractFileId;

    /**
     * 合同文件在线地址
     */
    @TableField("contract_file_path")
    private String contractFilePath;
}
