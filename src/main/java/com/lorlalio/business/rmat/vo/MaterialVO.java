/*
 * Holds one row of a material stock tree: a material in a store, under a contract, org and
 * supplier, with its counts in three units and two MaterialFlowVO lists. Rows nest through
 * children and parentId. @Data gives only plain accessors, so whoever builds a row must fill every
 * count; none is derived.
 */
package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;
import java.util.List;

import java.io.Serializable;
import lombok.Data;

@Data
public class MaterialVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 行的键（仓库、物资等拼成） */
    private String id;

    private BigDecimal assistNum;

    /**
     * A second MaterialFlowVO list, kept apart from flowList.
     */
    private List<MaterialFlowVO> beginList;

    private BigDecimal checkedNum;

    private String contractId;

    private String contractRmatMethod;

    private String contractRmatMethodName;

    private List<MaterialFlowVO> flowList;

    private BigDecimal losedNum;

    private String materialCode;

    private Long materialId;

    private String materialName;

    private Long materialTypeId;

    private BigDecimal outReturnNum;

    private BigDecimal refNum;

    private String rentCalculationType;

    private BigDecimal rentNum;

    private String rentTypeName;

    private BigDecimal restitutedNum;

    private BigDecimal startedNum;

    private BigDecimal stopedNum;

    private Long storeId;

    private BigDecimal tempLoseNum;

    private BigDecimal tempRestNum;

    private BigDecimal transScale;

    private String useStatus;

    private String useStatusName;

    private Long assistUnitId;

    private String assistUnitName;

    private String contractCode;

    private String contractName;

    private String materialTypeName;

    private BigDecimal numM;

    private String orgCode;

    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String sourceType;

    private String spec;

    private String storeName;

    private Long supplierId;

    private String supplierName;

    private Long unitId;

    private String unitName;

    /**
     * Rows nest with no depth limit. equals, hashCode and toString walk the children, so a row
     * must never sit in its own subtree.
     */
    private List<MaterialVO> children;

    /**
     * exitAdd is a Boolean that starts false, so getExitAdd() returns false until it is set.
     * setExitAdd(null) can still make it null.
     */
    private Boolean exitAdd = false;


    private Long materialSourceId;

    private BigDecimal num;

    private String parentId;

    private Long projectId;

    private BigDecimal realNum;

    private BigDecimal realTransScale;

    private Long realUnitId;

    private String realUnitName;

    /**
     * refFlag is a primitive boolean, so Lombok names its getter isRefFlag() and the value can
     * never be null.
     */
    private boolean refFlag;

    private BigDecimal rentTransScale;

    private Long rentUnitId;

    private String rentUnitName;

    private Integer signRowType;

    private String infoId;

}
