/*
 * Spring bean assetAdjustDetailService that serves asset adjustment detail entities through the
 * framework's base service implementation and AssetAdjustDetailMapper, with no logic of its own.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAdjustDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetAdjustDetailMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAdjustDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("assetAdjustDetailService")
public class AssetAdjustDetailServiceImpl extends BaseServiceImpl<AssetAdjustDetailMapper, AssetAdjustDetailEntity> implements IAssetAdjustDetailService {
}
