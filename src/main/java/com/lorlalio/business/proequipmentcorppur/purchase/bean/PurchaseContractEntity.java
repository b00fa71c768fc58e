/*
 * Maps one row of the purchase-contract table through MyBatis-Plus. Each persisted field names its
 * column explicitly, and the detail lines hang off the contract as a sub-entity list that is not
 * stored in this table.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_contract, an equipment purchase contract, with the
 * columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_contract")
public class PurchaseContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_name")
    private String contractName;

    /** PerformanceStatusEnum's code. */
    @TableField("contract_performance_state")
    private String contractPerformanceState;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("sign_date")
    private Date signDate;

    @TableField("target_result_id")
    private Long targetResultId;

    @TableField("first_party_id")
    private Long firstPartyId;

    @TableField("first_party_name")
    private String firstPartyName;

    @TableField("main_contract_id")
    private Long mainContractId;

    @TableField("main_contract_code")
    private String mainContractCode;

    @TableField("main_contract_name")
    private String mainContractName;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("draft_type")
    private String draftType;

    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("contract_file_path")
    private String contractFilePath;

    /**
     * A Boolean wrapper, so a null column stays null instead of turning into false.
     */
    @TableField("contract_file_sync_flag")
    private Boolean contractFileSyncFlag;

    /**
     * Holds the attachment id of the watermarked copy, separate from contractFileId for the
     * unmarked file.
     */
    @TableField("watermark_contract_file_id")
    private Long watermarkContractFileId;

    @TableField("signature_status")
    private String signatureStatus;

    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("filing_status")
    private Integer filingStatus;

    @TableField("filing_ref")
    private Integer filingRef;

    @TableField("change_contract_signature_status")
    private Integer changeContractSignatureStatus;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    /**
     * exist = false keeps this list out of the SQL for this table. SubEntity names the detail
     * service and contractId as the parent key. It starts as an empty list, so a new instance
     * never holds null here unless a caller sets it.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "purchaseContractDetailedService", pidName = "contractId")
    private List<PurchaseContractDetailedEntity> detailList = new ArrayList<>();
}
