/*
 * Carries a contract's header data for display: its code and name, the amounts with and without
 * tax, the supplier and organization, and the state, change, performance, signature, supplement
 * and push flags.
 */
package com.lorlalio.business.assist.material.vo;

import java.math.BigDecimal;
import java.util.Date;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billPushFlag;

    private Integer changeStatus;

    private BigDecimal contractMny;

    private String contractName;

    private BigDecimal contractTaxMny;

    private Integer performanceStatus;

    /**
     * Serialized by Jackson as yyyy-MM-dd in GMT+8, so any time of day is lost on output.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date signDate;

    private Integer signatureStatus;

    private Integer supplementFlag;

    private Long supplierId;

    private String supplierName;

    private Long orgId;

    private String orgName;

    private Integer billState;
}
