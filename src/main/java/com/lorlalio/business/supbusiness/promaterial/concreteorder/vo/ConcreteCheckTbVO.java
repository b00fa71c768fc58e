/*
 * Holds a concrete acceptance bill in the form the construction side pushes it, with
 * Lombok-generated accessors and an equality that also compares BaseVO's fields. It matches
 * ConcreteCheckVO field for field except that the rows sit under checkDetailList instead of
 * concreteCheckDetailList, so a copy that pairs fields by name leaves the rows behind.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.vo;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 混凝土验收单 as the construction side pushes it (suppliers' side): the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConcreteCheckTbVO extends BaseVO {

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
    private Date checkDate;
    private Integer supplierSignStatus;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date supOperateTime;
    /**
     * Rows use the entity type directly rather than a VO.
     */
    private List<ConcreteCheckDetailEntity> checkDetailList;
}
