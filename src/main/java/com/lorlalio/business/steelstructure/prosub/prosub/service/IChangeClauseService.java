/*
 * Declares the change clause service with only the inherited base operations.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.ChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeClauseService extends IBaseService<ChangeClauseEntity> {
}
