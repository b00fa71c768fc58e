package com.lorlalio.business.bim.mapper;

import com.lorlalio.business.bim.bean.BimEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  Mapper接口
 */
@Mapper
public interface BimMapper extends BaseCrudMapper<BimEntity> {

}
