/*
 * Service contract for cost detail rows; CostDetailApi calls these methods, and
 * CostDetailServiceImpl implements them over CostDetailMapper.
 */
package com.lorlalio.business.procost.service;

import com.lorlalio.business.procost.bean.CostDetailEntity;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface ICostDetailService extends IBaseService<CostDetailEntity> {

    /** 单据推送的成本明细替换其（sourceId）原有明细 */
    void saveCostDetail(List<CostDetailVO> voList);

    /**
     * Removes every row whose sourceId matches; a bill with no rows changes nothing.
     */
    void deleteBySourceId(Long sourceId);

    /**
     * Applies one status to every row of the bill at once.
     */
    void updateEffectiveStatus(Long sourceId, Integer effectiveStatus);

    /** 项目各月（yyyy-MM，期间或发生日期）生效成本的合计 */
    Map<String, BigDecimal> getCostMonth(Long projectId);
}
