/*
 * Service contract for sending salary bills and the social security, housing fund and tax amounts
 * to the finance intermediate database, and for the follow-up on their detail lines.
 */
package com.lorlalio.business.financeintegration.PMSalary.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzEntity;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzDetailVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMSbgjjgsVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPMSalarySystemService extends IBaseService<PMGzEntity> {

    /**
     * Takes one bill with its per-person lines in detailList.
     */
    CommonResponse<PMGzVO> salaryTakeEffect(PMGzVO pmGzVO);

    CommonResponse<PMGzVO> salaryAbandonOrClose(PMGzVO pmGzVO);

    void sendUpdateMessage(List<PMGzDetailVO> pmGzDetailVOList);

    CommonResponse<String> salaryPayApplyTimingTask();

    CommonResponse<PMSbgjjgsVO> sbTakeEffect(PMSbgjjgsVO pmSbgjjgsVO);

    /**
     * Acts on detail lines given by id and answers with a JSONObject rather than a typed VO.
     */
    CommonResponse<JSONObject> changeSalaryDetailState(List<String> detailIds);

    /**
     * dateStr uses the yyyy-MM-dd form that the mapper query of the same name expects.
     */
    List<PMGzDetailVO> dailyFinanceInfo(String dateStr);
}
