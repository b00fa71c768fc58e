/*
 * MyBatis mapper for ProcessEntity rows; every CRUD method it offers is inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.ProcessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProcessMapper extends BaseCrudMapper<ProcessEntity> {

}
