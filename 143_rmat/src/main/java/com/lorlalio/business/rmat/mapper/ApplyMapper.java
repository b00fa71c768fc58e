/*
 * Declares the MyBatis mapper for ApplyEntity and adds no methods beyond those BaseCrudMapper
 * declares.
 */
package com.lorlalio.business.rmat.mapper;

import com.lorlalio.business.rmat.bean.ApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ApplyMapper extends BaseCrudMapper<ApplyEntity> {

}
