/*
 * MyBatis mapper for MeasureEntity, extending BaseCrudMapper with deleteByMeasureId, whose Long
 * argument the mapped statement reads as measureId.
 */
package com.lorlalio.business.supbusiness.prosub.process.mapper;

import com.lorlalio.business.supbusiness.prosub.process.bean.MeasureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MeasureMapper extends BaseCrudMapper<MeasureEntity> {
	void deleteByMeasureId(@Param("measureId") Long measureId);
}
