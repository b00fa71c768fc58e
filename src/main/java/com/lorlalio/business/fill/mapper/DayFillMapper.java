package com.lorlalio.business.fill.mapper;

import com.lorlalio.business.fill.bean.DayFillEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 交付加填表 - 日报灯检填报到合同录入版报灯检查填报表中Mapper接口
 *
 */
@Mapper
public interface DayFillMapper extends BaseCrudMapper<DayFillEntity> {

}
