/*
 * Service contract for SettleMonthRentEntity, adding nothing beyond the operations inherited from
 * the base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleMonthRentService extends IBaseService<SettleMonthRentEntity> {
}
