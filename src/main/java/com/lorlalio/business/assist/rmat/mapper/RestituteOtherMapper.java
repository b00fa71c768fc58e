package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RestituteOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临退场其他内容Mapper接口
 * @Description: 大临退场其他内容的Mapper接口
 */
@Mapper
public interface RestituteOtherMapper extends BaseCrudMapper<RestituteOtherEntity> {

}
