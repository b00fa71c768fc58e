package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RentCalculateNumEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 按台数租金计算明细Mapper接口
 * @Description: 按台数租金计算明细的Mapper接口
 */
@Mapper
public interface RentCalculateNumMapper extends BaseCrudMapper<RentCalculateNumEntity> {

}
