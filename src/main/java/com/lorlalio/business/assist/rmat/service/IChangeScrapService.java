/*
 * Service for scrap change entities, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ChangeScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeScrapService extends IBaseService<ChangeScrapEntity> {
}
