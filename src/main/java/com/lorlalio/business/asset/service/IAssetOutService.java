/*
 * Service contract for AssetOutEntity; it adds nothing to IBaseService.
 */
package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.AssetOutEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetOutService extends IBaseService<AssetOutEntity> {

}
