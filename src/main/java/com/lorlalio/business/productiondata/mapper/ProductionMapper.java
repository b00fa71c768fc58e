package com.lorlalio.business.productiondata.mapper;

import com.lorlalio.business.productiondata.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 生产数据表 Mapper 接口
 *
 */
@Mapper
public interface ProductionMapper extends BaseCrudMapper<ProductionEntity> {

}
