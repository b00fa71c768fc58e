package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.OrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 采购计划明细服务接口类
 *
 */
public interface IOrderDetailService extends IBaseService<OrderDetailEntity> {

}
