/*
 * Service contract for PlanDetailEntity. Its extra methods take the same arguments and return the
 * same types as the matching PlanDetailMapper methods: a paged detail query, per-material order
 * details, a BigDecimal figure and two per-row total queries.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.order.vo.OrderDetailVO;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IPlanDetailService extends IBaseService<PlanDetailEntity> {
    List<PlanDetailVO> geMaterialDetail(Page<PlanDetailVO> page, QueryWrapper queryWrapper);

    List<OrderDetailVO> queryMaterialDetail(Long projectId, Long materialId);

    BigDecimal getSurplusNumsSum(Long projectId, Long materialId);

    /**
     * Each result row is a map keyed by column label.
     */
    List<Map<String,Object>> countDetailTotalNum(Long planId, List<Long> detailIds, Long projectId);

    /**
     * Same arguments and result shape as countDetailTotalNum, matching
     * PlanDetailMapper.countDetailTotalNumByMonth.
     */
    List<Map<String,Object>> countDetailTotalNumByMonth(Long planId, List<Long> detailIds, Long projectId);
}
