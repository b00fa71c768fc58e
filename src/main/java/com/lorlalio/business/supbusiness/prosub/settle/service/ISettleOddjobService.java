/*
 * Service contract for settlement odd-job rows: the base service operations plus a lookup of every
 * row belonging to one settle id.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleOddjobEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISettleOddjobService extends IBaseService<SettleOddjobEntity> {
    List<SettleOddjobEntity> queryListBySettleId(Long settleId);
}
