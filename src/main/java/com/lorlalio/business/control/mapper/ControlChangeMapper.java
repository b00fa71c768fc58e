/*
 * MyBatis @Mapper exposing BaseCrudMapper operations for ControlChangeEntity, adding no queries.
 */
package com.lorlalio.business.control.mapper;

import com.lorlalio.business.control.bean.ControlChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ControlChangeMapper extends BaseCrudMapper<ControlChangeEntity> {
}
