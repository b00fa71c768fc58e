/*
 * Service for asset allot-out detail entities; it adds nothing to the framework's generic base
 * service.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAllotOutDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetAllotOutDetailService extends IBaseService<AssetAllotOutDetailEntity> {
}
