package com.lorlalio.business.calc.mapper;

import com.lorlalio.business.calc.bean.CalcEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  标前接口
 */
@Mapper
public interface CalcMapper extends BaseCrudMapper<CalcEntity> {

}
