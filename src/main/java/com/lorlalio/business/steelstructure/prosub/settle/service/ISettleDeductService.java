/*
 * Declares a service over SettleDeductEntity whose one added method lists rows filtered by type,
 * settle id and settle date.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.lorlalio.business.settle.bean.SettleDeductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ISettleDeductService extends IBaseService<SettleDeductEntity> {

    List<SettleDeductEntity> queryDeductList(Integer type, Long settleId, Date settleDate);
}
