package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetScrapDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetScrapDetailMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetScrapDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName AssetScrapDetailServiceImpl
 */
@Service("assetScrapDetailService")
public class AssetScrapDetailServiceImpl extends BaseServiceImpl<AssetScrapDetailMapper, AssetScrapDetailEntity> implements IAssetScrapDetailService {
}
