package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RentCalculateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 租金计算表Mapper接口
 * @Description: 租金计算表的Mapper接口
 */
@Mapper
public interface RentCalculateMapper extends BaseCrudMapper<RentCalculateEntity> {

}
