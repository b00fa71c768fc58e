/*
 * Service of the cost plan rows, with the inherited operations plus saving a batch plan's rows and
 * answering the plan's control rules.
 */
package com.lorlalio.business.tender.cost.service;

import com.lorlalio.business.promaterial.plan.vo.BatPlanVO;
import com.lorlalio.business.tender.cost.bean.CostPlanDetailEntity;
import com.lorlalio.business.tender.cost.vo.PlanControlRuleDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ICostPlanDetailService extends IBaseService<CostPlanDetailEntity> {

    /**
     * 保存批量计划交来的计划行（删除行除外），答复计划的控制规则：一条规则覆盖计划现有的全部行
     */
    List<PlanControlRuleDetailVO> saveOrUpdateBatch(BatPlanVO batPlanVO);
}
