package com.lorlalio.business.contract.freeze.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * Freeze or unfreeze bill of a subcontract: performanceStatus is the contract status it asks for
 * (5 frozen, 2 performing).
 */
@Data
@TableName("ejc_contract_freeze")
public class FreezeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;

    private Integer performanceStatus;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}
