/*
 * Service for asset allot-out bills; it adds nothing to the framework's generic base service.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAllotOutEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetAllotOutService extends IBaseService<AssetAllotOutEntity> {
}
