/*
 * Service contract for SettleDailyRentEntity, adding nothing beyond the operations inherited from
 * the base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleDailyRentService extends IBaseService<SettleDailyRentEntity> {
}
