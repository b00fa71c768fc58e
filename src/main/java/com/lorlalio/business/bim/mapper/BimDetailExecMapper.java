/*
 * MyBatis mapper for BimDetailExecEntity; its SQL operations come from BaseCrudMapper, none added.
 */
package com.lorlalio.business.bim.mapper;

import com.lorlalio.business.bim.bean.BimDetailExecEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BimDetailExecMapper extends BaseCrudMapper<BimDetailExecEntity> {

}
