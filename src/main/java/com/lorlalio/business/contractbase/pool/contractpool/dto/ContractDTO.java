/*
 * Carries one contract of a supplier or head user as a flat result row, filled by the pool
 * mapper's contract-list queries. The rows are returned unchanged by getContractList and
 * getContractListByHeadUser.
 */
package com.lorlalio.business.contractbase.pool.contractpool.dto;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;


/**
 * 供应商的一份合同
 */
@Data

public class ContractDTO {

    private Long contractId;

    private String contractCode;

    private String contractName;

    private String sourceType;

    private String sourceTypeName;

    private String projectName;

    private String partyaName;

    private String partybName;

    private String headUserName;

    private BigDecimal contractTaxMny;

    private Date signDate;

    private String performanceStatus;
}
