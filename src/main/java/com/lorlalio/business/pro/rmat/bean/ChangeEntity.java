/*
 * Holds one contract change bill, mapped by MyBatis-Plus to table ejc_prormat_change, with Lombok
 * generating its accessors. On approval the change callback reads changeDraftType and
 * changeFileId. On withdrawal it clears commitDate and watermarkContractChangeFileId before
 * saving.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.math.BigDecimal;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_change")
public class ChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * Compared with the DraftTypeEnum codes: "3" (offline signing) sends approval through the full
     * effective-save path.
     */
    private String changeDraftType;

    private Long changeFileId;

    private String changeFilePath;

    private Date commitDate;

    private Long contractId;

    private String performanceStatus;

    private Integer signatureStatus;

    private Long watermarkContractChangeFileId;

    private Integer billState;

    private Date changeDate;

    private Integer changeVersion;

    private BigDecimal contractMny;

    private String contractName;

    private BigDecimal contractTaxMny;

    private Long mainContractId;
}
