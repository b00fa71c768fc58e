package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.FinishDocEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其它文档 Mapper接口
 * 
 */
@Mapper
public interface FinishDocMapper extends BaseCrudMapper<FinishDocEntity> {

}
