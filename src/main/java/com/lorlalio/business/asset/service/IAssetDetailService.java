/*
 * Service contract for asset detail entities, adding nothing beyond IBaseService.
 */
package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.AssetDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetDetailService extends IBaseService<AssetDetailEntity> {

}
