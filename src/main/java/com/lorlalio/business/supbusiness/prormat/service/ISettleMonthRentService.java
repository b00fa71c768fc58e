/*
 * Service contract for SettleMonthRentEntity that adds nothing to the inherited IBaseService
 * methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.SettleMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleMonthRentService extends IBaseService<SettleMonthRentEntity> {

}
