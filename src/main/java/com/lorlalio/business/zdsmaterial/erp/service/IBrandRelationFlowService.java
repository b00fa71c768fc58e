/*
 * Binds IBaseService to BrandRelationFlowEntity with no methods beyond the inherited ones.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationFlowEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBrandRelationFlowService extends IBaseService<BrandRelationFlowEntity> {
}
