package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RestituteMaintainEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临退场计算维护费Mapper接口
 * @Description: 大临退场计算维护费的Mapper接口
 */
@Mapper
public interface RestituteMaintainMapper extends BaseCrudMapper<RestituteMaintainEntity> {

}
