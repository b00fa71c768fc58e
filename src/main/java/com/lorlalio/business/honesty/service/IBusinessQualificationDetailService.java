/*
 * Service contract for BusinessQualificationDetailEntity. It declares no methods beyond those
 * IBaseService already provides.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.BusinessQualificationDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBusinessQualificationDetailService extends IBaseService<BusinessQualificationDetailEntity> {
}
