/*
 * Service contract for AssetOutDetailEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.asset.service;

import com.lorlalio.business.asset.bean.AssetOutDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAssetOutDetailService extends IBaseService<AssetOutDetailEntity> {

}
