/*
 * Binds IBaseService to FreighttransferEntity and declares nothing further, so callers use only
 * the inherited operations.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.FreighttransferEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFreighttransferService extends IBaseService<FreighttransferEntity> {
}
