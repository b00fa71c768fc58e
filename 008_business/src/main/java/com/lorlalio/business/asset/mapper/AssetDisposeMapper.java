/*
 * MyBatis mapper for AssetDisposeEntity; every statement comes from the inherited BaseCrudMapper,
 * none are declared here.
 */
package com.lorlalio.business.asset.mapper;

import com.lorlalio.business.asset.bean.AssetDisposeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AssetDisposeMapper extends BaseCrudMapper<AssetDisposeEntity> {

}
