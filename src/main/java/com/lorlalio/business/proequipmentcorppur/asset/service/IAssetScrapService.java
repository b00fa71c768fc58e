/*
 * Service for asset scrap bills; it adds nothing to the framework's generic base service.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetScrapService extends IBaseService<AssetScrapEntity> {
}
