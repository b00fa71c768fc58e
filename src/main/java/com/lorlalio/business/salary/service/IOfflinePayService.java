/*
 * Generic CRUD service for OfflinePayEntity rows, adding no methods of its own.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.OfflinePayEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOfflinePayService extends IBaseService<OfflinePayEntity> {
}
