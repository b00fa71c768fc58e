package com.lorlalio.business.fill.mapper;

import com.lorlalio.business.fill.bean.DayFillDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 交付加填表 - 按天灯检填报Mapper接口
 *
 */
@Mapper
public interface DayFillDetailMapper extends BaseCrudMapper<DayFillDetailEntity> {

}
