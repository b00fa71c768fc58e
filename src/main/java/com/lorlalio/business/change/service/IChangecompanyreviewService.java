package com.lorlalio.business.change.service;

import com.lorlalio.business.busniessplan.vo.CompanyReviewVO;
import com.lorlalio.business.change.bean.ChangecompanyreviewEntity;
import com.lorlalio.business.change.vo.ChangecompanyreviewVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;

/**
 * The service of the company review change bills.
 */
public interface IChangecompanyreviewService extends IBaseService<ChangecompanyreviewEntity> {

    /**
     * Saves a change bill of a review; a new one marks the review as changing (change state "2").
     */
    CommonResponse<ChangecompanyreviewVO> saveChange(ChangecompanyreviewVO saveOrUpdateVO);

    /**
     * Deletes change bills and puts their reviews back to the change state they had before.
     */
    CommonResponse<String> deleteCompanyReview(List<CompanyReviewVO> vos);

}
