package com.lorlalio.business.progress.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 纠偏单 VO, the row type of RiskCorrectionMapper's queries; no part reads its members.
 */
public class RiskCorrectionVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
