/*
 * Exposes the demand plan detail mapper's queries to other services. Every method passes its
 * arguments unchanged to the mapper method of the same name and returns the result as it is.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.order.vo.OrderDetailVO;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.mapper.PlanDetailMapper;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.business.promaterial.plan.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 需用计划明细
 */
@Service("planDetailService")
public class PlanDetailServiceImpl extends BaseServiceImpl<PlanDetailMapper, PlanDetailEntity> implements IPlanDetailService {

    @Override
    public List<PlanDetailVO> geMaterialDetail(Page<PlanDetailVO> page, QueryWrapper queryWrapper) {
        // The mapper gets both the page and the wrapper, so paging and filtering both happen in
        // its query.
        return baseMapper.geMaterialDetail(page, queryWrapper);
    }

    @Override
    public List<OrderDetailVO> queryMaterialDetail(Long projectId, Long materialId) {
        return baseMapper.queryMaterialDetail(projectId, materialId);
    }

    @Override
    public BigDecimal getSurplusNumsSum(Long projectId, Long materialId) {
        return baseMapper.getSurplusNumsSum(projectId, materialId);
    }

    @Override
    public List<Map<String, Object>> countDetailTotalNum(Long planId, List<Long> detailIds, Long projectId) {
        // Feeds masterPlanNumCtrl in the plan service. It reads materialId, totalPlanNum and
        // masterPlanNum from each map and fails on a null materialId or masterPlanNum, while a
        // null totalPlanNum counts as zero.
        return baseMapper.countDetailTotalNum(planId, detailIds, projectId);
    }

    @Override
    public List<Map<String, Object>> countDetailTotalNumByMonth(Long planId, List<Long> detailIds, Long projectId) {
        // Feeds monthPlanNumCtrl, which expects the same three keys. There, masterPlanNum is the
        // quantity that the running total is compared against once it is scaled by the role value.
        return baseMapper.countDetailTotalNumByMonth(planId, detailIds, projectId);
    }
}
