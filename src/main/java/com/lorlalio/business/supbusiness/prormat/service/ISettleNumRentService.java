/*
 * Service contract for SettleNumRentEntity that adds nothing to the inherited IBaseService
 * methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.SettleNumRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleNumRentService extends IBaseService<SettleNumRentEntity> {

}
