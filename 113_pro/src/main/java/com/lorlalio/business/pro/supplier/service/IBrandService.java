/*
 * Service contract for BrandEntity that adds nothing beyond the generic IBaseService operations.
 */
package com.lorlalio.business.pro.supplier.service;

import com.lorlalio.business.pro.supplier.bean.BrandEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBrandService extends IBaseService<BrandEntity> {

}
