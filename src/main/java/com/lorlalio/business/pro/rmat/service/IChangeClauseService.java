/*
 * Binds the generic base service to ChangeClauseEntity and declares no further operations.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeClauseService extends IBaseService<ChangeClauseEntity> {

}
