/*
 * Mirrors PickReturnEntity field for field, with sourceId as a String. Its lines are typed as
 * PickReturnDetailEntity, so the VO and the entity share the same line type.
 */
package com.lorlalio.business.zdssupbusiness.picout.vo;

import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * The page's and the far side's view of PickReturnEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PickReturnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Integer confirmStatus;

    private Long contractId;

    private Long orgId;

    private List<PickReturnDetailEntity> pickReturnDetailList;

    private Integer signStatus;

    private String sourceId;

    private String sourceSystemId;

    private Integer sourceType;

    private Long supOrgId;
}
