package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetScrapEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetScrapMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName AssetScrapServiceImpl
 */
@Service("assetScrapService")
public class AssetScrapServiceImpl extends BaseServiceImpl<AssetScrapMapper, AssetScrapEntity> implements IAssetScrapService {
}
