package com.lorlalio.business.zdsmaterial.plan.control.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.control.mapper.ControlPlanSumDetailMapper;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanSumDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 物资总控计划汇总明细
 */
@Service("controlPlanSumDetailService")
public class ControlPlanSumDetailServiceImpl extends BaseServiceImpl<ControlPlanSumDetailMapper, ControlPlanSumDetailEntity> implements IControlPlanSumDetailService {

    /**
     * The sum rows of the projects (projectId), orgs (orgIds) and categories (categoryIds) given, as ledger rows.
     */
    @Override
    public List<PurchaseAnalysisVo> getList(Map<String, Object> params) {
        return baseMapper.getList(params);
    }

    /**
     * What the approved control plan changes added to each material's planned quantity (materialIds).
     */
    @Override
    public List<PurchaseAnalysisVo> countChangeNum(Map<String, Object> params) {
        return baseMapper.countChangeNum(params);
    }

    /**
     * The rows of the given sums (their projects), one a material, for the export.
     */
    @Override
    public List<JSONObject> querySubByPlanIds(List<Long> planIds, List<Long> projectIds) {
        return baseMapper.querySubByPlanIds(planIds, projectIds);
    }
}
