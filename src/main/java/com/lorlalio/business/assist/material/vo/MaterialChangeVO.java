/*
 * Carries one contract change: the change bill, the committing user, the change file references
 * and a copy of the contract's name, amounts, sign date and supplier. The change rows travel as
 * entities in detailList. Lombok generates the accessors, and equals and hashCode include BaseVO's
 * fields.
 */
package com.lorlalio.business.assist.material.vo;

import com.lorlalio.business.assist.material.bean.MaterialChangeDetailEntity;
import java.util.List;
import java.math.BigDecimal;
import java.util.Date;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer changeDraftType;

    private Long changeFileId;

    private String changeFilePath;

    /**
     * Jackson writes and reads this date as yyyy-MM-dd in GMT+8, so any time of day is dropped and
     * a parsed value lands at midnight in that zone. signDate below follows the same rule.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Long contractId;

    private Integer performanceStatus;

    private Integer signatureStatus;

    private Long watermarkContractChangeFileId;

    private String contractName;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date signDate;

    private Long supplierId;

    private String supplierName;

    private Long orgId;

    private List<MaterialChangeDetailEntity> detailList;
}
