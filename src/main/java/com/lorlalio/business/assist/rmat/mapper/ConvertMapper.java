package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ConvertEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临施工计划转料Mapper接口
 * @Description: 大临施工计划转料的Mapper接口
 */
@Mapper
public interface ConvertMapper extends BaseCrudMapper<ConvertEntity> {

}
