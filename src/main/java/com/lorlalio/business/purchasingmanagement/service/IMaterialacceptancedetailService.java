/*
 * Service interface for MaterialacceptancedetailEntity that declares nothing itself; every call
 * goes to a method inherited from IBaseService.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.MaterialacceptancedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialacceptancedetailService extends IBaseService<MaterialacceptancedetailEntity> {
}
