/*
 * Binds the generic IBaseService operations to RestituteMaintainEntity and declares no methods of
 * its own.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RestituteMaintainEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteMaintainService extends IBaseService<RestituteMaintainEntity> {

}
