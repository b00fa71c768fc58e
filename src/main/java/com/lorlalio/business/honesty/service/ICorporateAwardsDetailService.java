/*
 * Service contract for CorporateAwardsDetailEntity. It adds nothing beyond the inherited
 * IBaseService operations.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.CorporateAwardsDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICorporateAwardsDetailService extends IBaseService<CorporateAwardsDetailEntity> {
}
