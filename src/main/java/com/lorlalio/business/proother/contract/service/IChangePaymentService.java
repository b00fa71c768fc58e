/*
 * Service for change payment rows, limited to the generic operations of IBaseService.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangePaymentService extends IBaseService<ChangePaymentEntity> {
}
