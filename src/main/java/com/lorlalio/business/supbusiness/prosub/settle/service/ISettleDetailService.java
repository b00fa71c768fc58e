/*
 * Service contract for settlement detail rows: the base service operations plus a lookup of every
 * row belonging to one settle id.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISettleDetailService extends IBaseService<SettleDetailEntity> {
    List<SettleDetailEntity> queryListBySettleId(Long settleId);
}
