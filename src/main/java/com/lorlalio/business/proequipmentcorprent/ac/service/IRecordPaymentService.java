package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 备案付款条款子表
 */
public interface IRecordPaymentService extends IBaseService<RecordPaymentEntity> {

}
