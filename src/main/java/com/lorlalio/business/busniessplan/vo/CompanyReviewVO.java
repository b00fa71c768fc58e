package com.lorlalio.business.busniessplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A company review as its change bills name it (IChangecompanyreviewService.deleteCompanyReview).
 */
public class CompanyReviewVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
