/*
 * Service for asset adjustment detail entities; it adds nothing to the framework's generic base
 * service.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAdjustDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetAdjustDetailService extends IBaseService<AssetAdjustDetailEntity> {
}
