/*
 * Base CRUD service for change clause entities, declaring no methods of its own.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.ChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeClauseService extends IBaseService<ChangeClauseEntity> {

}
