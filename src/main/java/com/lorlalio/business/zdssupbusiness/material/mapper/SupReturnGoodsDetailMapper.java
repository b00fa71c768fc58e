package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.SupReturnGoodsDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for SupReturnGoodsDetailEntity with no members of its own; BaseCrudMapper
 * supplies every operation.
 */
@Mapper
public interface SupReturnGoodsDetailMapper extends BaseCrudMapper<SupReturnGoodsDetailEntity> {

}
