/*
 * Implements IAssetScrapDetailService entirely through BaseServiceImpl with
 * AssetScrapDetailMapper; the bean name assetScrapDetailService must stay equal to the serviceName
 * in AssetScrapEntity's @SubEntity.
 */
package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetScrapDetailEntity;
import com.lorlalio.business.asset.mapper.AssetScrapDetailMapper;
import com.lorlalio.business.asset.service.IAssetScrapDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("assetScrapDetailService")
public class AssetScrapDetailServiceImpl extends BaseServiceImpl<AssetScrapDetailMapper, AssetScrapDetailEntity> implements IAssetScrapDetailService {

}
