/*
 * Service contract for MeasureDetailEntity that adds two lookups of a last work number, one for a
 * single relationId and relationDetailId pair and one batched over a list of ids.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.MeasureDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IMeasureDetailService extends IBaseService<MeasureDetailEntity> {
    BigDecimal queryLastWorkNum(Long relationId, Long relationDetailId);

    /**
     * Batched form of queryLastWorkNum; results come back as a map keyed by each Long id, each
     * paired with a BigDecimal.
     */
    Map<Long, BigDecimal> queryLastWorkNumByIds(List<Long> ids);

}
