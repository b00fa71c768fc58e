/*
 * MyBatis mapper for IndustrialDistributionEntity that adds nothing and takes all of its CRUD
 * operations from BaseCrudMapper.
 */
package com.lorlalio.business.bi.mapper;

import com.lorlalio.business.bi.bean.IndustrialDistributionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IndustrialDistributionMapper extends BaseCrudMapper<IndustrialDistributionEntity> {

}
