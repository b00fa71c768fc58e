/*
 * Spring bean assetAllotOutDetailService that serves asset allot-out detail entities through the
 * framework's base service implementation and AssetAllotOutDetailMapper, with no logic of its own.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAllotOutDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.AssetAllotOutDetailMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAllotOutDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("assetAllotOutDetailService")
public class AssetAllotOutDetailServiceImpl extends BaseServiceImpl<AssetAllotOutDetailMapper, AssetAllotOutDetailEntity> implements IAssetAllotOutDetailService {
}
