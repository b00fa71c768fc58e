/*
 * Base CRUD service for change entities, declaring no methods of its own.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.ChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeService extends IBaseService<ChangeEntity> {

}
