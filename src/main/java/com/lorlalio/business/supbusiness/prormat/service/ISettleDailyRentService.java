/*
 * Service contract for SettleDailyRentEntity that adds nothing to the inherited IBaseService
 * methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.SettleDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleDailyRentService extends IBaseService<SettleDailyRentEntity> {

}
