/*
 * Service for change clause entities, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeClauseService extends IBaseService<ChangeClauseEntity> {
}
