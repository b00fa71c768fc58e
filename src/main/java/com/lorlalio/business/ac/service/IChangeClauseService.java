/*
 * Service contract for ChangeClauseEntity records, adding nothing to the inherited IBaseService
 * methods.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeClauseService extends IBaseService<ChangeClauseEntity> {

}
