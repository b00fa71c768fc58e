/*
 * Carries one relieve bill for a contract: its code, state, signature status and an effective
 * date. Jackson reads and writes the date as yyyy-MM-dd in GMT+8.
 */
package com.lorlalio.business.assist.material.vo;

import java.util.Date;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialContractRelieveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String billCode;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effectiveDate;

    private Integer signatureStatus;

    private Integer billState;
}
