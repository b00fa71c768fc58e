/*
 * Service contract for scrap bills, adding nothing to IBaseService.
 */
package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.AssetScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetScrapService extends IBaseService<AssetScrapEntity> {

}
