/*
 * Declares the MyBatis mapper for asset detail entities; it adds no queries beyond BaseCrudMapper.
 */
package com.lorlalio.business.asset.mapper;

import com.lorlalio.business.asset.bean.AssetDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AssetDetailMapper extends BaseCrudMapper<AssetDetailEntity> {
}
