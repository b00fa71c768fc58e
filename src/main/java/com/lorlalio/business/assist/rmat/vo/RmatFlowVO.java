/*
 * A flat flow row that repeats the contract, material, material type, store, supplier and
 * organisation ids next to their codes and names. num and assistNum are two quantities, with
 * unitId, assistUnitId and transScale beside them. Nothing in this class derives one quantity from
 * the other. sourceType and sourceDetailId name the source of the row, and effectiveState and
 * detailDate are stored as given.
 */
package com.lorlalio.business.assist.rmat.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class RmatFlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal assistNum;

    private Long assistUnitId;

    private String assistUnitName;

    private String billTypeCode;

    private String contractCode;

    private Long contractId;

    private String contractName;

    private String contractRmatMethod;

    private Date detailDate;

    private Integer effectiveState;

    private String materialCode;

    private Long materialId;

    private String materialName;

    private Long materialTypeId;

    private String materialTypeName;

    private BigDecimal num;

    private String orgCode;

    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String rentCalculationType;

    private Long sourceDetailId;

    private String sourceType;

    private String spec;

    private Long storeId;

    private String storeName;

    private Long supplierId;

    private String supplierName;

    private BigDecimal transScale;

    private Long unitId;

    private String unitName;

    private String useStatus;
}
