package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for SupAcceptDetailEntity that declares nothing and inherits all of its
 * operations from BaseCrudMapper.
 */
@Mapper
public interface SupAcceptDetailMapper extends BaseCrudMapper<SupAcceptDetailEntity> {

}
