/*
 * Service contract for settlement picking rows: the base service operations plus a lookup of every
 * row belonging to one settle id.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettlePickingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISettlePickingService extends IBaseService<SettlePickingEntity> {
    List<SettlePickingEntity> queryListBySettleId(Long settleId);
}
