/*
 * MyBatis mapper interface for PreparationManageEntity rows, found through @Mapper, with no
 * methods beyond those of BaseCrudMapper.
 */
package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.PreparationManageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PreparationManageMapper extends BaseCrudMapper<PreparationManageEntity> {
}
