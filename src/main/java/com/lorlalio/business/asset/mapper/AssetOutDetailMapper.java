/*
 * MyBatis mapper for AssetOutDetailEntity; it declares no statements and relies on the inherited
 * BaseCrudMapper.
 */
package com.lorlalio.business.asset.mapper;

import com.lorlalio.business.asset.bean.AssetOutDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AssetOutDetailMapper extends BaseCrudMapper<AssetOutDetailEntity> {

}
