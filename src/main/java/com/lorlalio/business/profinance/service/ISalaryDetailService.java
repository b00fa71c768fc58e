/*
 * Service contract for SalaryDetailEntity, adding one write-back that takes a list of paid salary
 * pay apply detail VOs.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.SalaryDetailEntity;
import com.lorlalio.business.profinance.vo.SalaryPayApplyDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISalaryDetailService extends IBaseService<SalaryDetailEntity> {

    /**
     * 付款成功的工资支付申请明细反写其来源工资单明细
     */
    void writeBackSalaryDetail(List<SalaryPayApplyDetailVO> paidDetails);
}
