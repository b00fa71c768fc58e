/*
 * Service contract for RestituteMaintainEntity, declaring no operations of its own beyond those
 * inherited from the base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteMaintainEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteMaintainService extends IBaseService<RestituteMaintainEntity> {
}
