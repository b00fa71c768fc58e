/*
 * Registers a Spring service bean named assetMaintainService that gets all its AssetMaintainEntity
 * persistence operations from BaseServiceImpl over AssetMaintainMapper and adds no methods of its
 * own.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetMaintainEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetMaintainMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetMaintainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assetMaintainService")
public class AssetMaintainServiceImpl  extends BaseServiceImpl<AssetMaintainMapper, AssetMaintainEntity> implements IAssetMaintainService {
}
