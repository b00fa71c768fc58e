package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 变更付款条款
 */
public interface IChangePaymentService extends IBaseService<ChangePaymentEntity> {

}
