/*
 * Service contract for drawing recycle records that extends IBaseService with recycle, which acts
 * on a batch of Long ids and returns nothing to the caller.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawrecycleInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 图纸回收实体
 */
public interface IDcDrawrecycleInfoService extends IBaseService<DcDrawrecycleInfoEntity> {
    void recycle(List<Long> ids);

}
