/*
 * Spring service for asset detail entities that takes all its behaviour from BaseServiceImpl, tied
 * to AssetDetailMapper through its type parameters.
 */
package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetDetailEntity;
import com.lorlalio.business.asset.mapper.AssetDetailMapper;
import com.lorlalio.business.asset.service.IAssetDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * This bean name differs from the assetDetail workflow bean, so the two can exist in the same
 * context.
 */
@Service("assetDetailService")
public class AssetDetailServiceImpl extends BaseServiceImpl<AssetDetailMapper, AssetDetailEntity> implements IAssetDetailService {
}
