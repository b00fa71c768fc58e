package com.lorlalio.business.financeintegration.PMPayApply.service;

import com.lorlalio.business.financeintegration.PMPayApply.vo.PMSalaryPayApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * The workers' salary pay applies pushed to the finance intermediate database (PMGZFKSQSJMX).
 */
public interface IPMSalaryPayApplyService {

    /**
     * Stores the worker lines of an effective pay apply; an apply already stored is refused.
     */
    CommonResponse<PMSalaryPayApplyVO> salaryTakeEffect(PMSalaryPayApplyVO salaryPayApplyVO);

    /**
     * Deletes the lines of an abandoned or closed pay apply, unless the finance side has begun to pay one.
     */
    CommonResponse<PMSalaryPayApplyVO> salaryAbandonOrClose(PMSalaryPayApplyVO salaryPayApplyVO);

    /**
     * Sends the lines whose pay state changed since a day ago to the queue salaryPayResult.
     */
    CommonResponse<String> salaryPayApplyTimingTask();
}
