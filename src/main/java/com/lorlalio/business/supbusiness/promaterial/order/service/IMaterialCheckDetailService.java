/*
 * Service contract for check detail records that offers only the generic IBaseService operations.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialCheckDetailService extends IBaseService<MaterialCheckDetailEntity> {
}
