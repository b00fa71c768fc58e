/*
 * Transfer object with the same fields as ContractRelieveEntity, passed between callers and the
 * relieve service. targetCost reads its id, tenant, bill code, org, project and contract id. Its
 * dates use the same Jackson pattern and GMT+8 zone as the entity.
 */
package com.lorlalio.business.proother.relieve.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ContractRelieveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectiveDate;

    private Long contractId;

    private Long orgId;

    private Long projectId;

    private String signatureStatus;

    private Integer draftType;

    private Integer filingStatus;

    private Integer performanceStatus;
}
