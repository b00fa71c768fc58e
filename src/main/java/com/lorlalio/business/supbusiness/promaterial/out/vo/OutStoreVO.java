/*
 * Repeats the fields of OutStoreEntity in a value object that extends BaseVO instead of BaseEntity
 * and has no table mapping; Lombok supplies accessors and an equals/hashCode that also call
 * BaseVO's.
 */
package com.lorlalio.business.supbusiness.promaterial.out.vo;

import com.lorlalio.business.supbusiness.promaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出库单 (suppliers' side): the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutStoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;
    private String systemId;
    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String memo;
    private String storeName;
    private Integer signStatus;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date supOperateTime;
    /**
     * The lines keep the table-mapped OutStoreSubEntity type, so any change to that entity also
     * changes the shape of this object.
     */
    private List<OutStoreSubEntity> outStoreSubList;
}
