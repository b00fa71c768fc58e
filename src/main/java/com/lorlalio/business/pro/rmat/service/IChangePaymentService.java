package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 签证付款明细服务接口类
 *
 */
public interface IChangePaymentService extends IBaseService<ChangePaymentEntity> {

}
