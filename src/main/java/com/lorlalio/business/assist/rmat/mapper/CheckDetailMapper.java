package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 对账明细Mapper接口
 * @Description: 对账明细的Mapper接口
 */
@Mapper
public interface CheckDetailMapper extends BaseCrudMapper<CheckDetailEntity> {

}
