/*
 * Binds IBaseService to BrandApplyDetailEntity and declares no extra methods of its own.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.BrandApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBrandApplyDetailService extends IBaseService<BrandApplyDetailEntity> {

}
