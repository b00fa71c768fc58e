package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatFeeApplyFileDetailService extends IBaseService<MatFeeApplyFileDetailEntity> {

    /**
     * Same signature shape as the fee apply detail lookup, but returns file detail rows.
     */
    Map<Long, List<MatFeeApplyFileDetailEntity>> getAllBySettleIds(List<Long> settleIds);
}
