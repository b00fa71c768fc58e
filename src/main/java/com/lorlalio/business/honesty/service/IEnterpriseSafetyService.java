/*
 * Service contract for EnterpriseSafetyEntity. All of its operations come from IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.EnterpriseSafetyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEnterpriseSafetyService extends IBaseService<EnterpriseSafetyEntity> {
}
