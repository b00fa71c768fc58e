package com.lorlalio.business.archives.service.impl;

import com.lorlalio.business.archives.bean.PlacefilesEntity;
import com.lorlalio.business.archives.mapper.PlacefilesMapper;
import com.lorlalio.business.archives.service.IPlacefilesService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 车位档案表 服务实现类
 * </p>
 *
 */
@Service("placefilesService")
public class PlacefilesServiceImpl extends BaseServiceImpl<PlacefilesMapper, PlacefilesEntity> implements IPlacefilesService {

}
