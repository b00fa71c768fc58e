/*
 * Row of ejc_prosub_contract_relieve describing a contract's relieve bill, with Lombok accessors;
 * BaseEntity supplies the shared columns.
 */
package com.lorlalio.business.contract.relieve.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prosub_contract_relieve")
public class ContractRelieveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Date effectiveDate;

    /**
     * signatureStatus is text while filingStatus is a number, and ContractRelieveVO keeps the same
     * types.
     */
    private String signatureStatus;

    private String billCode;

    private Integer filingStatus;

    private Long orgId;

    private Long projectId;
}
