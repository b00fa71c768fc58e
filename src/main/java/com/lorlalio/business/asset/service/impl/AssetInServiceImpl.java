/*
 * Spring service for AssetInEntity whose behaviour comes entirely from BaseServiceImpl, bound to
 * AssetInMapper.
 */
package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetInEntity;
import com.lorlalio.business.asset.mapper.AssetInMapper;
import com.lorlalio.business.asset.service.IAssetInService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as assetInService, a different bean from the assetIn hooks.
 */
@Service("assetInService")
public class AssetInServiceImpl extends BaseServiceImpl<AssetInMapper, AssetInEntity> implements IAssetInService {


}
