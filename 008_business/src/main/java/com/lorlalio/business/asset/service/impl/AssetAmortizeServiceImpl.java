/*
 * Spring service for AssetAmortizeEntity whose behaviour comes entirely from BaseServiceImpl,
 * bound to AssetAmortizeMapper.
 */
package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetAmortizeEntity;
import com.lorlalio.business.asset.mapper.AssetAmortizeMapper;
import com.lorlalio.business.asset.service.IAssetAmortizeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name assetAmortizeService, so it can be injected by that name.
 */
@Service("assetAmortizeService")
public class AssetAmortizeServiceImpl extends BaseServiceImpl<AssetAmortizeMapper, AssetAmortizeEntity> implements IAssetAmortizeService {


}
