/*
 * Service contract for SettleNumRentEntity, adding nothing beyond the operations inherited from
 * the base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleNumRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleNumRentService extends IBaseService<SettleNumRentEntity> {
}
