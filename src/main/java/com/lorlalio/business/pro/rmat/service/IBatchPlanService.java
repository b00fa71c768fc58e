/*
 * Extends the BatchPlanEntity base service with view-object operations: saving through BatchPlanVO
 * and reading one plan's detail by id.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.BatchPlanEntity;
import com.lorlalio.business.pro.rmat.vo.BatchPlanVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBatchPlanService extends IBaseService<BatchPlanEntity> {

    BatchPlanVO saveOrUpdate(BatchPlanVO vo);

    BatchPlanVO queryDetail(Long id);

    /**
     * All bill codes in one call share the single billType passed with them.
     */
    void updateBatPlanByQuoteType(List<String> billCodes, Integer billType);
}
