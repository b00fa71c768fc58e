package com.lorlalio.business.proequipmentcorprent.order.service;

import com.lorlalio.business.proequipmentcorprent.order.bean.RentOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 企业租赁订单明细接口类
 *
 */
public interface IRentOrderDetailService extends IBaseService<RentOrderDetailEntity> {

}
