package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 入库细表Mapper
 */
@Mapper
public interface CheckDetailMapper extends BaseCrudMapper<CheckDetailEntity> {

}
