/*
 * MyBatis mapper for MaterialInventorySummaryEntity rows; it declares nothing, so every operation
 * comes from BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.MaterialInventorySummaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialInventorySummaryMapper extends BaseCrudMapper<MaterialInventorySummaryEntity> {

}
