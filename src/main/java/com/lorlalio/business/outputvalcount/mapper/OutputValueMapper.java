/*
 * MyBatis mapper for output value rows; the grouped sum query is built in the service from
 * inherited CRUD methods.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.bean.OutputValueEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutputValueMapper extends BaseCrudMapper<OutputValueEntity> {
}
