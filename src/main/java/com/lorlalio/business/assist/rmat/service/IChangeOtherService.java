/*
 * Service for other change entities, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ChangeOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeOtherService extends IBaseService<ChangeOtherEntity> {
}
