/*
 * Service type for MaterialpaymentdetailEntity; no members are declared here, and all of them come
 * from IBaseService.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.MaterialpaymentdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialpaymentdetailService extends IBaseService<MaterialpaymentdetailEntity> {
}
