package com.lorlalio.business.asset.service.impl;

import com.lorlalio.business.asset.bean.AssetsTypeEntity;
import com.lorlalio.business.asset.mapper.AssetsTypeMapper;
import com.lorlalio.business.asset.service.IAssetsTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * <p>
 *
 */
@Service("assetsTypeService")
public class AssetsTypeServiceImpl extends BaseServiceImpl<AssetsTypeMapper, AssetsTypeEntity> implements IAssetsTypeService {

}
