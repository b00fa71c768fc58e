/*
 * MyBatis access to the admission bill headers themselves.
 */
package com.lorlalio.business.suppliercn15.mapper;

import com.lorlalio.business.suppliercn15.bean.CanInEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CanInMapper extends BaseCrudMapper<CanInEntity> {
}
