/*
 * Declares the MyBatis mapper for ProgressEntity, adding no methods beyond BaseCrudMapper's.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.ProgressEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProgressMapper extends BaseCrudMapper<ProgressEntity> {

}
