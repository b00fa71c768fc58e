/*
 * MyBatis mapper for RestituteScrapEntity; it declares no members, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.RestituteScrapEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RestituteScrapMapper extends BaseCrudMapper<RestituteScrapEntity> {

}
