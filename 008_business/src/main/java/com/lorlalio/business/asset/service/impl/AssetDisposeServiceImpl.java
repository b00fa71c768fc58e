/*
 * Spring service for AssetDisposeEntity whose behaviour comes entirely from BaseServiceImpl, bound
 * to AssetDisposeMapper.
 */
package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetDisposeEntity;
import com.lorlalio.business.asset.mapper.AssetDisposeMapper;
import com.lorlalio.business.asset.service.IAssetDisposeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name assetDisposeService, so it can be injected by that name.
 */
@Service("assetDisposeService")
public class AssetDisposeServiceImpl extends BaseServiceImpl<AssetDisposeMapper, AssetDisposeEntity> implements IAssetDisposeService {


}
