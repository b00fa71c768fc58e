/*
 * Service for asset scrap detail entities; it adds nothing to the framework's generic base
 * service.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetScrapDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetScrapDetailService extends IBaseService<AssetScrapDetailEntity> {
}
