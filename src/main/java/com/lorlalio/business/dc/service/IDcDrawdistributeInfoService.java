/*
 * Service contract for drawing distribution records that extends IBaseService with
 * printDataDispose, which takes a batch of Long ids and returns nothing.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawdistributeInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 图纸分发实体
 */
public interface IDcDrawdistributeInfoService extends IBaseService<DcDrawdistributeInfoEntity> {

    void printDataDispose(List<Long> ids);
}
