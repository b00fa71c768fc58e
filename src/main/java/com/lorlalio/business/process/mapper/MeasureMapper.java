/*
 * MyBatis mapper for MeasureEntity; all of its operations come from BaseCrudMapper, nothing added
 * here.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.MeasureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MeasureMapper extends BaseCrudMapper<MeasureEntity> {

}
