/*
 * Service contract for settlement salary rows: the base service operations plus a lookup of every
 * row belonging to one settle id.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleSalaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISettleSalaryService extends IBaseService<SettleSalaryEntity> {
    List<SettleSalaryEntity> queryListBySettleId(Long settleId);
}
