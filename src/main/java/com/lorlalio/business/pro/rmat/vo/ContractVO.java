/*
 * Lombok @Data value object on BaseVO that holds a contract's listing data: bill state, code,
 * name, the amounts contractMny and contractTaxMny, status codes, sign date, supplement flag, and
 * ids with names for the supplier, organisation, parent organisation and project.
 */
package com.lorlalio.business.pro.rmat.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ContractVO extends BaseVO {

    private Integer billState;

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer changeStatus;

    private BigDecimal contractMny;

    private String contractName;

    private BigDecimal contractTaxMny;

    private Integer performanceStatus;

    private Date signDate;

    private Integer signatureStatus;

    private Integer supplementFlag;

    private Long supplierId;

    private String supplierName;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long parentOrgId;

    private String parentOrgName;
}
