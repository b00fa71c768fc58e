package com.lorlalio.business.fill.mapper;

import com.lorlalio.business.fill.bean.MonthLightEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 交付完成情况 - 非工程形象进度对应月灯检明细Mapper接口
 *
 */
@Mapper
public interface MonthLightMapper extends BaseCrudMapper<MonthLightEntity> {

}
