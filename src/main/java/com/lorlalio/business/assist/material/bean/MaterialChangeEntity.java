package com.lorlalio.business.assist.material.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_change")
public class MaterialChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("change_draft_type")
    private Integer changeDraftType;

    @TableField("change_file_id")
    private Long changeFileId;

    @TableField("change_file_path")
    private String changeFilePath;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("contract_id")
    private Long contractId;

    @TableField("performance_status")
    private Integer performanceStatus;

    @TableField("signature_status")
    private Integer signatureStatus;

    @TableField("watermark_contract_change_file_id")
    private Long watermarkContractChangeFileId;
}
