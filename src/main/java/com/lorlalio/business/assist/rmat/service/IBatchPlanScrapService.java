/*
 * Service for batch plan scrap entities, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.BatchPlanScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBatchPlanScrapService extends IBaseService<BatchPlanScrapEntity> {
}
