/*
 * Service contract for RestituteMaintainEntity that adds nothing to the inherited IBaseService
 * methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.RestituteMaintainEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteMaintainService extends IBaseService<RestituteMaintainEntity> {

}
