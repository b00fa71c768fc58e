/*
 * Service contract for single-plan detail rows on top of IBaseService. Five query methods share
 * their names and parameters with SinglePlanDetailMapper, and two write-back methods each take and
 * return maps from a Long id to a BigDecimal amount.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.order.vo.OrderDetailVO;
import com.lorlalio.business.promaterial.plan.bean.SinglePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.vo.SinglePlanDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface ISinglePlanDetailService extends IBaseService<SinglePlanDetailEntity> {

    List<SinglePlanDetailVO> geMaterialDetail(Page<SinglePlanDetailVO> page, QueryWrapper queryWrapper);

    List<OrderDetailVO> queryMaterialDetail(Long projectId, Long materialId);

    BigDecimal getSurplusNumsSum(Long projectId, Long materialId);

    /**
     * Rows come back as maps keyed by column name, like the mapper query of the same name.
     */
    List<Map<String,Object>> countDetailTotalNum(Long planId,List<Long> detailIds,Long projectId);

    List<Map<String,Object>> contractNumCtrl(Long planId, List<Long> ids, Long contractId);

    Map<Long, BigDecimal> writeBackOccupyNum(Map<Long, BigDecimal> needPlanDetailIds);

    Map<Long,BigDecimal> writeBackActualNum(Map<Long,BigDecimal> needWriteBackDetailIds);
}
