/*
 * Service contract for other settlement rows: the base service operations plus a lookup of every
 * row belonging to one settle id.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISettleOtherService extends IBaseService<SettleOtherEntity> {
    List<SettleOtherEntity> queryListBySettleId(Long settleId);
}
