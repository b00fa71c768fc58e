/*
 * Service contract for settlement deduct rows: the base service operations plus a lookup of every
 * row belonging to one settle id.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleDeductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISettleDeductService extends IBaseService<SettleDeductEntity> {
    List<SettleDeductEntity> queryListBySettleId(Long settleId);
}
