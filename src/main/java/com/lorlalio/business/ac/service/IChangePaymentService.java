/*
 * Service contract for ChangePaymentEntity records, with no methods beyond those of IBaseService.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangePaymentService extends IBaseService<ChangePaymentEntity> {

}
