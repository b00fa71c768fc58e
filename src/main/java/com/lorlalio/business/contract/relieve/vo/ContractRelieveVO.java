/*
 * Transfer form of the relieve bill, holding the same seven fields as ContractRelieveEntity with
 * matching names and types, so a name-based copy maps them one to one.
 */
package com.lorlalio.business.contract.relieve.vo;

import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ContractRelieveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long contractId;

    private Integer filingStatus;

    private Long orgId;

    private Long projectId;

    private Date effectiveDate;

    private String signatureStatus;
}
