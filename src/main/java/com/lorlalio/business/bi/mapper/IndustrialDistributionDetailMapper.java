/*
 * MyBatis mapper for IndustrialDistributionDetailEntity that inherits all of its CRUD operations
 * from BaseCrudMapper and declares none of its own.
 */
package com.lorlalio.business.bi.mapper;

import com.lorlalio.business.bi.bean.IndustrialDistributionDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IndustrialDistributionDetailMapper extends BaseCrudMapper<IndustrialDistributionDetailEntity> {

}
