package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcEngineeringphotoDirectoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 工程相册目录表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcEngineeringphotoDirectoryMapper extends BaseCrudMapper<DcEngineeringphotoDirectoryEntity> {

}
