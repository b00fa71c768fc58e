/*
 * Service for other check entities, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.CheckOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICheckOtherService extends IBaseService<CheckOtherEntity> {
}
