package com.lorlalio.business.open.mapper;

import com.lorlalio.business.open.bean.OpenEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  开标记录接口
 */
@Mapper
public interface OpenMapper extends BaseCrudMapper<OpenEntity> {

}
