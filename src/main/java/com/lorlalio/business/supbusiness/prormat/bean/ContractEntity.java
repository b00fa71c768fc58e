/*
 * Maps a contract bill to table ejc_prormat_contract as header columns only, such as its amounts,
 * sign date and status fields, with no child list.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_prormat_contract")
public class ContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date billDate;
    private String sourceId;
    private String sourceSystemId;
    private Long supplierId;
    private String supplierName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long contractId;
    private String contractName;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private String firstPartyName;
    private String mainContractName;
    /**
     * contractMny and contractTaxMny are independent columns, and the class derives neither one
     * from the other.
     */
    private BigDecimal contractMny;
    private BigDecimal contractTaxMny;
    private Date signDate;
    private String rentCalculationType;
    private String performanceStatus;
    private Integer signatureStatus;
}
