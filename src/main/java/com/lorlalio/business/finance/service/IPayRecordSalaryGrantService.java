/*
 * Declares the salary-grant service over PayRecordSalaryGrantEntity. It extends the IBaseService
 * template with a write-back of labour salary paid amounts from a pay record and its grant rows,
 * two paged VO queries filtered by salary month, grant payment with and without a contract, and an
 * Excel import. The import works directly on the servlet request and response.
 */
package com.lorlalio.business.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.business.finance.bean.PayRecordSalaryGrantEntity;
import com.lorlalio.business.finance.service.IPayRecordSalaryGrantService;
import com.lorlalio.business.finance.vo.PayRecordSalaryGrantVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IPayRecordSalaryGrantService extends IBaseService<PayRecordSalaryGrantEntity> {

    /**
     * The pay apply id, its record entity and the grant rows travel together, and isAdd tells the
     * implementation which direction of write-back is meant.
     */
    void writeBackLaborSalarySumPayMny(Long payapplyId, PayRecordEntity entity, List<PayRecordSalaryGrantEntity> payRecordSalaryGrantList, boolean isAdd);

    List<PayRecordSalaryGrantVO> querySalaryGrantVOPage(QueryWrapper wrapper, String salaryMonth, Page<PayRecordSalaryGrantVO> page);

    /**
     * Same inputs as the page query above, plus the worker ids that narrow the rows to one team's
     * workers.
     */
    List<PayRecordSalaryGrantVO> queryTeamSalaryGrantList(QueryWrapper wrapper, String salaryMonth, Page<PayRecordSalaryGrantVO> page, List<Long> workerIds);

    /**
     * The record and both flags are handed over as they are, and the boolean result is the
     * implementation's outcome for the grant.
     */
    boolean payForGrant(PayRecordEntity entity, boolean hasContract, boolean isBatchPay);

    /**
     * Reads the upload straight from the request and may write to the response, so it is tied to a
     * servlet call.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    boolean payForGrantNoCantract(PayRecordEntity entity, boolean hasContract, boolean isBatchPay);
}
