package com.lorlalio.business.open.mapper;

import com.lorlalio.business.open.bean.OpenDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  开标明细mapper
 */
@Mapper
public interface OpenDetailMapper extends BaseCrudMapper<OpenDetailEntity> {

}
