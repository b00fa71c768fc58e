/*
 * Maps one ejc_assistmaterial_change row for a contract given by contractId, copying the
 * contract's name, amounts, sign date and supplier onto the change itself. Its detail lines are
 * not stored in a column; the SubEntity field names materialChangeDetailService and changeId, a
 * field that MaterialChangeDetailEntity declares.
 */
package com.lorlalio.business.assist.material.bean;

import java.util.List;
import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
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

    /**
     * Unlike signDate, commitDate has no JsonFormat, so its JSON form follows the application's
     * Jackson defaults rather than yyyy-MM-dd.
     */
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

    @TableField("contract_name")
    private String contractName;

    /**
     * Both amounts are BigDecimal so money keeps an exact decimal scale; contractTaxMny is stored
     * beside contractMny and is not derived from it here.
     */
    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("sign_date")
    private Date signDate;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("org_id")
    private Long orgId;

    /**
     * exist = false stops MyBatis-Plus from reading or writing a column for this list, so a plain
     * select leaves it null unless something else fills it.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "materialChangeDetailService", pidName = "changeId")
    private List<MaterialChangeDetailEntity> detailList;
}
