package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RentCalculateDailyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 按日租金计算明细Mapper接口
 * @Description: 按日租金计算明细的Mapper接口
 */
@Mapper
public interface RentCalculateDailyMapper extends BaseCrudMapper<RentCalculateDailyEntity> {

}
