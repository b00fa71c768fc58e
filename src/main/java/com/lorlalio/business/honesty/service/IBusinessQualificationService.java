/*
 * Service contract for BusinessQualificationEntity. All of its operations are inherited from
 * IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.BusinessQualificationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBusinessQualificationService extends IBaseService<BusinessQualificationEntity> {
}
