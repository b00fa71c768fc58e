/*
 * Service contract for CorporateAwardsEntity. It is empty and relies on IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.CorporateAwardsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICorporateAwardsService extends IBaseService<CorporateAwardsEntity> {
}
