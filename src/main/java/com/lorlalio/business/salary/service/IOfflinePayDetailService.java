/*
 * Generic CRUD service for OfflinePayDetailEntity rows, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.OfflinePayDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOfflinePayDetailService extends IBaseService<OfflinePayDetailEntity> {
}
