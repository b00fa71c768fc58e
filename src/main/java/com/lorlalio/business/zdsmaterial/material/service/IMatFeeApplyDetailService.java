package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatFeeApplyDetailService extends IBaseService<MatFeeApplyDetailEntity> {

    /**
     * Batch lookup over many settlement ids in one call, with the result grouped into lists under
     * Long keys.
     */
    Map<Long, List<MatFeeApplyDetailEntity>> getAllBySettleIds(List<Long> settleIds);
}
