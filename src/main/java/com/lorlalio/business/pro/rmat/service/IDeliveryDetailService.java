package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 进场管理明细服务接口类
 *
 */
public interface IDeliveryDetailService extends IBaseService<DeliveryDetailEntity> {

}
