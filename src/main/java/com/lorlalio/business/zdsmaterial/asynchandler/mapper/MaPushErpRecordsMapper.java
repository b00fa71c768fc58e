/*
 * MyBatis mapper for MaPushErpRecordsEntity; it declares no methods, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.mapper;

import com.lorlalio.business.zdsmaterial.asynchandler.bean.MaPushErpRecordsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaPushErpRecordsMapper extends BaseCrudMapper<MaPushErpRecordsEntity> {
}
