/*
 * Service contract for AssetInEntity; it adds nothing to IBaseService.
 */
package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.AssetInEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetInService extends IBaseService<AssetInEntity> {

}
