/*
 * Declares the MyBatis mapper for ProgressDetailEntity, adding no methods beyond BaseCrudMapper's.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.ProgressDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProgressDetailMapper extends BaseCrudMapper<ProgressDetailEntity> {

}
