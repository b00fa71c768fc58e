/*
 * Binds IBaseService to MaterialsignEntity and declares no methods, so callers have only the
 * inherited ones.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.MaterialsignEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialsignService extends IBaseService<MaterialsignEntity> {
}
