/*
 * Service contract for SettleRepairEntity that adds nothing to the inherited IBaseService methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.SettleRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleRepairService extends IBaseService<SettleRepairEntity> {

}
