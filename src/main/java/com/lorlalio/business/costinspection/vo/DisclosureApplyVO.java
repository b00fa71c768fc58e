/*
 * Carries a 交底申请 with the same fields as DisclosureApplyEntity: bill code and state, orgId,
 * disclosureType and usedFlag.
 */
package com.lorlalio.business.costinspection.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 交底申请
 */
@Data
public class DisclosureApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String disclosureType;

    private Integer usedFlag;
}
