/*
 * Generic CRUD service for PushcwEntity rows, adding no methods of its own.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.PushcwEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPushcwService extends IBaseService<PushcwEntity> {
}
