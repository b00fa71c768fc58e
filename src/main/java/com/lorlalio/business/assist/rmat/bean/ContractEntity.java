/*
 * MyBatis-Plus entity for table ejc_assistrmat_contract. It holds a contract's code, name,
 * supplier, org and sign date, along with two money amounts and integer flags for bill, change,
 * performance, signature and supplement state.
 */
package com.lorlalio.business.assist.rmat.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_contract")
public class ContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Integer changeStatus;

    /**
     * contractMny and contractTaxMny are BigDecimal, the same type as the same-named fields in
     * ChangeEntity, so they copy across without conversion.
     */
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
}
