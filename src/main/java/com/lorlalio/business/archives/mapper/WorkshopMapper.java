package com.lorlalio.business.archives.mapper;

import com.lorlalio.business.archives.bean.WorkshopEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 车间档案表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface WorkshopMapper extends BaseCrudMapper<WorkshopEntity> {

}
