/*
 * Spring service for AssetInDetailEntity whose behaviour comes entirely from BaseServiceImpl,
 * bound to AssetInDetailMapper.
 */
package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetInDetailEntity;
import com.lorlalio.business.asset.mapper.AssetInDetailMapper;
import com.lorlalio.business.asset.service.IAssetInDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name assetInDetailService, so it can be injected by that name.
 */
@Service("assetInDetailService")
public class AssetInDetailServiceImpl extends BaseServiceImpl<AssetInDetailMapper, AssetInDetailEntity> implements IAssetInDetailService {


}
