package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.CheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 入库主表Mapper
 */
@Mapper
public interface CheckMapper extends BaseCrudMapper<CheckEntity> {

}
