package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RentCalculateMonthEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 按月租金计算明细Mapper接口
 * @Description: 按月租金计算明细的Mapper接口
 */
@Mapper
public interface RentCalculateMonthMapper extends BaseCrudMapper<RentCalculateMonthEntity> {

}
