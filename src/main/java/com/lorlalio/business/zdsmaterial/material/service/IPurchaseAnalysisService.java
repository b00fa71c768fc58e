/*
 * Adds one operation to IBaseService for PurchaseAnalysisEntity. It takes no arguments and returns
 * nothing, so all of its inputs and effects stay inside the implementation.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseAnalysisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IPurchaseAnalysisService extends IBaseService<PurchaseAnalysisEntity> {

    void reloadMaterialData();
}
