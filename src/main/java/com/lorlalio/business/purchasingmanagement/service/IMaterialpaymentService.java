/*
 * Extends IBaseService for MaterialpaymentEntity without adding methods, so its operations are
 * only the inherited ones.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.MaterialpaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialpaymentService extends IBaseService<MaterialpaymentEntity> {
}
