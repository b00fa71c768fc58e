/*
 * Binds IBaseService to BrandApplyEntity and declares no extra methods of its own.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.BrandApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBrandApplyService extends IBaseService<BrandApplyEntity> {

}
