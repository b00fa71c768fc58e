/*
 * Service contract for CostReimburseEntity that adds a budget check on an incoming reimbursement
 * to IBaseService, matching the check on cost applications.
 */
package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.CostReimburseEntity;
import com.lorlalio.business.cost.vo.CostReimburseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICostReimburseService extends IBaseService<CostReimburseEntity> {
    /**
        * 功能描述:费用报销校验 累计费用申请金额及报销金额总和不能超出该项目预算金额
        * @param saveOrUpdateVO
        */
    void checkCostBudget(CostReimburseVO saveOrUpdateVO);
}
