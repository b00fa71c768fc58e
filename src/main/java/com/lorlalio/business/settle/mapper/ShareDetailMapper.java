/*
 * Declares no methods, so all persistence for ShareDetailEntity comes from the inherited
 * BaseCrudMapper.
 */
package com.lorlalio.business.settle.mapper;

import com.lorlalio.business.settle.bean.ShareDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ShareDetailMapper extends BaseCrudMapper<ShareDetailEntity> {

}
