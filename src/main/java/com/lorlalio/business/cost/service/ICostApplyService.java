/*
 * Service contract for CostApplyEntity that adds one per-cost-type budget check on an incoming
 * cost application to IBaseService.
 */
package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.CostApplyEntity;
import com.lorlalio.business.cost.vo.CostApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICostApplyService extends IBaseService<CostApplyEntity> {
    /**
        * 功能描述:费用申请校验 累计费用申请金额及报销金额总和不能超出该项目预算金额
        * @param saveOrUpdateVO
        */
    void checkCostBudget(CostApplyVO saveOrUpdateVO);
}
