/*
 * Service for change payment entities; it declares nothing beyond the generic base service it
 * extends.
 */
package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProotherChangePaymentService extends IBaseService<ChangePaymentEntity> {
}
