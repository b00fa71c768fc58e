/*
 * Service for repair change entities, declaring nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ChangeRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeRepairService extends IBaseService<ChangeRepairEntity> {
}
