/*
 * Extends the payroll CRUD service with several groups of calls: queries that return pushed
 * finance rows for a month and company, handling of the finance payment-result message, updates of
 * actual amounts keyed by a companyIdAndMonth string, two take-effect actions per bill id, and a
 * lookup of one pushed row by code and idCard.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzDetailVO;
import com.lorlalio.business.salary.bean.PayrollEntity;
import com.lorlalio.business.salary.bean.PushcwEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface IPayrollService extends IBaseService<PayrollEntity> {

    List<PushcwEntity> getActualMny(Date month, Long companyId);

    List<PushcwEntity> getAcActualMny(Date month, Long companyId);

    List<PushcwEntity> getIdCardActualMny(Date month, Long companyId);

    /** 财务的工资付款结果（PMGzDetailVO 的 JSON 数组） */
    void handMQMessage(String salaryPayApplyResultMsg);

    void updateActualMnyDetail(String companyIdAndMonth);

    void updateActualMny(String companyIdAndMonth);

    /**
     * Takes results that are already parsed, with the element type that handMQMessage's JSON array
     * holds.
     */
    void updateActualMnyByResultList(List<PMGzDetailVO> resultList);

    CommonResponse<String> salaryTakeEffect(Long billId);

    CommonResponse<String> salaryTakeEffectSbgjj(Long billId);

    PushcwEntity getPushCwEntity(String code, String idCard);
}
