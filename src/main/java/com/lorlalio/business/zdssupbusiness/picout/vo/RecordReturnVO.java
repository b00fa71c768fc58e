/*
 * Mirrors RecordReturnEntity field for field, keeping sourceId as a Long and the same
 * pickReturnDetailList name for RecordReturnDetailEntity lines. A name-based copy between the two
 * therefore matches every field declared here, the lines included.
 */
package com.lorlalio.business.zdssupbusiness.picout.vo;

import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * The page's and the far side's view of RecordReturnEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RecordReturnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private List<RecordReturnDetailEntity> pickReturnDetailList;

    private String projectCode;

    private Long projectId;

    private String projectName;

    private Long sourceId;

    private Integer sourceType;

    private String subContractCode;

    private Long subContractId;

    private String subContractName;

    private Long subSupplierId;

    private String subSupplierName;
}
