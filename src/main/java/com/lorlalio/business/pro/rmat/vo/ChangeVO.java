/*
 * Lombok @Data value object on BaseVO that carries a change bill's data: its code and draft type,
 * the change file id and path, commit date, linked contract id, performance and signature status
 * codes, a watermark file id and the two contract amounts.
 */
package com.lorlalio.business.pro.rmat.vo;

import java.math.BigDecimal;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String changeDraftType;

    private Long changeFileId;

    private String changeFilePath;

    private Date commitDate;

    private Long contractId;

    private Integer performanceStatus;

    private Integer signatureStatus;

    private Long watermarkContractChangeFileId;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;
}
