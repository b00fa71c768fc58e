/*
 * Extends the generic base service for linker entrust entities with a removal and a grouped
 * lookup, both keyed by linker id.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntrustEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 联系人授权接口
 */
public interface IMatLinkerEntrustService extends IBaseService<MatLinkerEntrustEntity> {
    boolean removeByLinkerId(Long linkerId);

    /**
     * The map keys are Longs, the same type as the elements of linkerIds.
     */
    Map<Long, List<MatLinkerEntrustEntity>> queryMapByLinkerIds(List<Long> linkerIds);
}
