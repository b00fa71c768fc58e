package com.lorlalio.business.archives.mapper;

import com.lorlalio.business.archives.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 厂站档案表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ProductionMapper extends BaseCrudMapper<ProductionEntity> {

}
