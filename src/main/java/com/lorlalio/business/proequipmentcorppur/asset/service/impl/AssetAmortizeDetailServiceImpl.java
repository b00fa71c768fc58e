/*
 * Spring bean assetAmortizeDetailService that serves asset amortization detail entities through
 * the framework's base service implementation and AssetAmortizeDetailMapper, with no logic of its
 * own.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAmortizeDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetAmortizeDetailMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAmortizeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("assetAmortizeDetailService")
public class AssetAmortizeDetailServiceImpl extends BaseServiceImpl<AssetAmortizeDetailMapper, AssetAmortizeDetailEntity> implements IAssetAmortizeDetailService {
}
