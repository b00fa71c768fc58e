/*
 * Service contract for SettleRepairEntity, adding nothing beyond the operations inherited from the
 * base service.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleRepairService extends IBaseService<SettleRepairEntity> {
}
