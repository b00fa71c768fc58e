package com.lorlalio.business.archives.mapper;

import com.lorlalio.business.archives.bean.PlacefilesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 车位档案表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlacefilesMapper extends BaseCrudMapper<PlacefilesEntity> {

}
