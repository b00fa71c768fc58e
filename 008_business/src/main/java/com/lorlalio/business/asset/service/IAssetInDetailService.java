/*
 * Service contract for AssetInDetailEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.AssetInDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetInDetailService extends IBaseService<AssetInDetailEntity> {

}
