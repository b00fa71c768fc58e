/*
 * Reads and deletes master plan detail rows: two methods pass their arguments straight to the
 * mapper, and getByProjectId builds its own filter and runs it through the inherited list.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.business.promaterial.plan.mapper.MasterPlanDetailMapper;
import com.lorlalio.business.promaterial.plan.service.IMasterPlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 总计划明细: the material rows of a project's master plan, which the material plans' price control
 * compares with.
 */
@Service("masterPlanDetailService")
public class MasterPlanDetailServiceImpl extends BaseServiceImpl<MasterPlanDetailMapper, MasterPlanDetailEntity> implements IMasterPlanDetailService {

    @Override
    public void delByPlanIdAndDetailIds(List<Long> delDetailIds, Long planId) {
        baseMapper.delByPlanIdAndDetailIds(delDetailIds, planId);
    }

    /**
     * The rows of the project's approved master plans of the type.
     */
    @Override
    public List<MasterPlanDetailEntity> getByProjectId(Long projectId, Integer type) {
        QueryWrapper<MasterPlanDetailEntity> wrapper = new QueryWrapper<>();
        // apply binds projectId and type as parameters {0} and {1} rather than pasting them into
        // the SQL text, so a null type becomes plan_type = null, which matches no row.
        wrapper.eq("dr", 0).apply("plan_id in (select id from ejc_promaterial_master_plan where dr = 0 and bill_state in (1, 3)"
                + " and project_id = {0} and plan_type = {1})", projectId, type);
        // No matching row gives an empty list, so the price map built from it by the material plan
        // check is then empty too.
        return super.list(wrapper);
    }

    @Override
    public List<Map> getDetailLastNum(List<Long> detailIds) {
        // The map keys come from the mapper's query.
        return baseMapper.getDetailLastNum(detailIds);
    }
}
