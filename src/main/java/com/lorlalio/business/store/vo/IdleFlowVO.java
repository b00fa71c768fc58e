/*
 * Request object for idle-analysis flows, with fields matching IdleFlowEntity one for one.
 * IdleFlowServiceImpl maps a list of them into entity rows in one batch.
 */
package com.lorlalio.business.store.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 空闲分析流向信息
 */
@Data
public class IdleFlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long storeId;

    private String storeName;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    /**
     * Copied into the row as given; nothing in the service derives it from the type.
     */
    private Integer inOutFlag;

    private Integer inOutType;

    private String inOutTypeName;

    private Integer effectiveState;

    /**
     * The key that rollback deletes by, so every line of one source bill must carry the same
     * value.
     */
    private Long sourceId;

    private Long sourceDetailId;

    private String sourceBillCode;

    private Date sourceBillDate;

    private String sourceBillTypeName;

    private Long materialCategoryId;

    private String materialCategoryCode;

    private String materialCategoryName;

    private Long materialId;

    private String materialCode;

    private String materialName;

    private String materialSpec;

    private Long materialUnitId;

    private String materialUnitName;

    private Long brandId;

    private String brandName;

    /** 数量：入为正，出为负 */
    private BigDecimal num;
}
