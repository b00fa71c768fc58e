package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.budget.vo.PlanCostVO;
import com.lorlalio.business.budget.vo.PlanProfitVO;
import com.lorlalio.business.plan.bean.BudgetPlanEntity;
import com.lorlalio.business.sub.vo.SubProjectSettleNumVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 项目施工计划Mapper接口
 */
@Mapper
public interface BudgetPlanMapper extends BaseCrudMapper<BudgetPlanEntity> {

    /** 成本控制：tenantId、orgIds、yyearMonth */
    List<PlanCostVO> getCost(Map<String, Object> map);

    /** 毛利对比：tenantId、orgIds、yyearMonth */
    List<PlanProfitVO> getProfit(Map<String, Object> map);

    /** 分包结算工程量和金额，按项目 */
    List<SubProjectSettleNumVO> getSubSettleNum(@Param("projectIds") List<Long> projectIds);
}
