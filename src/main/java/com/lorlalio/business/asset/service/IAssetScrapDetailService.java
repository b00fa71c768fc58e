/*
 * Service contract for scrap-bill detail rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.AssetScrapDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetScrapDetailService extends IBaseService<AssetScrapDetailEntity> {

}
