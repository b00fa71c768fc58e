/*
 * Service contract for SalaryPayApplyEntity, adding a handler for a raw String message and another
 * that takes one entity.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.SalaryPayApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISalaryPayApplyService extends IBaseService<SalaryPayApplyEntity> {

    /**
     * 处理财务系统经消息队列回传的工人工资付款结果（PMSalaryPayApplyDetailVO 数组）
     */
    void handMQMessage(String salaryPayApplyResultMsg);

    /**
     * 垫付类工资支付申请终审后，全部明细按已支付处理
     */
    void handSalaryData(SalaryPayApplyEntity entity);
}
