/*
 * Maps one contract row through MyBatis-Plus, with the table named by @TableName and each field
 * mapped to a column by the library's default naming. The party, project and amount fields are the
 * ones TemporaryContractVO also carries, and pushContract reads those from the VO when it builds a
 * contract pool entry.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_temporary_contract, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_temporary_contract")
public class TemporaryContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String contractPerformanceState;

    private Integer contractState;

    private Integer changeStatus;

    private String signatureState;

    private Date effectiveDate;

    private String draftType;

    private Long contractFileId;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private String contractFile;

    private Long signedFileId;

    private Integer changeContractSignatureStatus;

    private String billCode;

    private String contractName;

    private Long projectId;

    private Long orgId;

    private Long parentOrgId;

    /**
     * supplierId and supplierName become party B of the pool entry when the matching VO is pushed.
     */
    private Long supplierId;

    private String supplierName;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;
}
