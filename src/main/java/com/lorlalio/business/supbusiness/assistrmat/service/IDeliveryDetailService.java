package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 发货单明细
 */
public interface IDeliveryDetailService extends IBaseService<DeliveryDetailEntity> {
}
