package com.lorlalio.business.archives.service;

import com.lorlalio.business.archives.bean.PlacefilesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 车位档案表 服务类
 * </p>
 *
 */
public interface IPlacefilesService extends IBaseService<PlacefilesEntity> {

}
