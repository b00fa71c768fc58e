/*
 * Maps a contract change bill row through MyBatis-Plus and names the contract it changes by
 * contractId. When TemporaryContractChangeServiceImpl makes the change effective, it copies
 * contractName, contractMny and contractTaxMny onto that contract. It then stamps signatureState
 * and effectiveDate, and the commit fields too when committing.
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
 * A row of ejc_proequipmentcorp_temporary_contract_change, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_temporary_contract_change")
public class TemporaryContractChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Integer billState;

    /**
     * Must name an existing TemporaryContractEntity, or effectiveSaveWriteContract returns an
     * error.
     */
    private Long contractId;

    private String changeDraftType;

    private String signatureState;

    private String code;

    private Long signedFileId;

    private String contractName;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private Date effectiveDate;
}
