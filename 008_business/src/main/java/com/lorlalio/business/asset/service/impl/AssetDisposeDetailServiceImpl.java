/*
 * Spring service for AssetDisposeDetailEntity whose behaviour comes entirely from BaseServiceImpl,
 * bound to AssetDisposeDetailMapper.
 */
package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetDisposeDetailEntity;
import com.lorlalio.business.asset.mapper.AssetDisposeDetailMapper;
import com.lorlalio.business.asset.service.IAssetDisposeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name assetDisposeDetailService, so it can be injected by that name.
 */
@Service("assetDisposeDetailService")
public class AssetDisposeDetailServiceImpl extends BaseServiceImpl<AssetDisposeDetailMapper, AssetDisposeDetailEntity> implements IAssetDisposeDetailService {


}
