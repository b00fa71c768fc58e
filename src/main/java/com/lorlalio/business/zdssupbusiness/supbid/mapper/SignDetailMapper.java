/*
 * Declares the MyBatis mapper for SignDetailEntity rows, adding nothing to what BaseCrudMapper
 * provides.
 */
package com.lorlalio.business.zdssupbusiness.supbid.mapper;

import com.lorlalio.business.zdssupbusiness.supbid.bean.SignDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SignDetailMapper extends BaseCrudMapper<SignDetailEntity> {
}
