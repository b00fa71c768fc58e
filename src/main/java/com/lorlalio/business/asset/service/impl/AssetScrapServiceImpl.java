/*
 * Implements IAssetScrapService entirely through BaseServiceImpl with AssetScrapMapper, under the
 * bean name assetScrapService, and adds no logic of its own.
 */
package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetScrapEntity;
import com.lorlalio.business.asset.mapper.AssetScrapMapper;
import com.lorlalio.business.asset.service.IAssetScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("assetScrapService")
public class AssetScrapServiceImpl extends BaseServiceImpl<AssetScrapMapper, AssetScrapEntity> implements IAssetScrapService {

}
