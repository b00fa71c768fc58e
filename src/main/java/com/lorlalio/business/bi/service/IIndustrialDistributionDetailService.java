/*
 * Service contract for IndustrialDistributionDetailEntity that defines nothing beyond the generic
 * operations of IBaseService.
 */
package com.lorlalio.business.bi.service;

import com.lorlalio.business.bi.bean.IndustrialDistributionDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IIndustrialDistributionDetailService extends IBaseService<IndustrialDistributionDetailEntity> {

}
