/*
 * Stores a batch plan's rows for cost control and derives the plan's control rule from what is
 * stored. In one transaction it writes each live row sent, then joins the ids of all the plan's
 * stored rows into one rule.
 */
package com.lorlalio.business.tender.cost.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.promaterial.plan.vo.BatPlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.BatPlanVO;
import com.lorlalio.business.tender.cost.bean.CostPlanDetailEntity;
import com.lorlalio.business.tender.cost.mapper.CostPlanDetailMapper;
import com.lorlalio.business.tender.cost.service.ICostPlanDetailService;
import com.lorlalio.business.tender.cost.vo.PlanControlRuleDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("costPlanDetailService")
public class CostPlanDetailServiceImpl extends BaseServiceImpl<CostPlanDetailMapper, CostPlanDetailEntity> implements ICostPlanDetailService {

    /**
     * Rolled back on any Exception, so a failure undoes every row already written in this call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<PlanControlRuleDetailVO> saveOrUpdateBatch(BatPlanVO batPlanVO) {
        if (batPlanVO.getBatPlanDetailList() != null) {
            for (BatPlanDetailVO detail : batPlanVO.getBatPlanDetailList()) {
                // Skips rows without an id and rows marked del. A del row stored earlier stays in
                // the table, and in the rule, until TenderCostApi.delete removes it.
                if (detail.getId() == null || "del".equals(detail.getRowState())) {
                    continue;
                }
                CostPlanDetailEntity row = new CostPlanDetailEntity();
                // The entity reuses the plan row's own id, so the same plan row sent again
                // addresses the same stored row.
                row.setId(detail.getId());
                row.setPlanId(batPlanVO.getId());
                saveOrUpdate(row, false);
            }
        }
        // Reads all of the plan's stored rows with dr 0, in id order, not only the rows of this
        // call; rows 3 and 1 sent while row 5 is stored give 1, 3, 5.
        List<String> ids = list(Wrappers.<CostPlanDetailEntity>lambdaQuery().eq(CostPlanDetailEntity::getPlanId, batPlanVO.getId())
                .eq(CostPlanDetailEntity::getDr, 0).orderByAsc(CostPlanDetailEntity::getId)).stream()
                .map(row -> row.getId().toString()).collect(Collectors.toList());
        List<PlanControlRuleDetailVO> rules = new ArrayList<>();
        // No rows give an empty list; otherwise there is one rule, for example with planIds
        // "1,3,5".
        if (!ids.isEmpty()) {
            PlanControlRuleDetailVO rule = new PlanControlRuleDetailVO();
            rule.setPlanIds(String.join(",", ids));
            rules.add(rule);
        }
        return rules;
    }
}
