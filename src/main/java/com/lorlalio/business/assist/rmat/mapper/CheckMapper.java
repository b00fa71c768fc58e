package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.CheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临对账Mapper接口
 * @Description: 大临对账的Mapper接口
 */
@Mapper
public interface CheckMapper extends BaseCrudMapper<CheckEntity> {

}
