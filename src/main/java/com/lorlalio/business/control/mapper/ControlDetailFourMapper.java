/*
 * MyBatis @Mapper giving ControlDetailFourEntity the inherited BaseCrudMapper operations, with no
 * queries of its own.
 */
package com.lorlalio.business.control.mapper;

import com.lorlalio.business.control.bean.ControlDetailFourEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ControlDetailFourMapper extends BaseCrudMapper<ControlDetailFourEntity> {
}
