package com.lorlalio.business.weigh.weigh.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 称重数据: a weigh result pushed by a weighing system (thirdWeighId + sourceSystem) for a
 * delivery detail (sourceId "CL&<id>" or "HNT&<id>"); checkId: the acceptance that took it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_weigh_weigh")
public class WeighEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String thirdWeighId;
    private String sourceSystem;
    private String sourceId;
    private Long checkId;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long contractId;
    private String contractCode;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private Long materialTypeId;
    private String materialTypeName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String spec;
    private String unit;
    private Long unitId;
}
