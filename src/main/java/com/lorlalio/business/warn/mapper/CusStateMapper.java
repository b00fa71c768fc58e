/*
 * MyBatis mapper for CusStateEntity that declares no methods of its own beyond those
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.warn.mapper;

import com.lorlalio.business.warn.bean.CusStateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CusStateMapper extends BaseCrudMapper<CusStateEntity> {
}
