/*
 * MyBatis mapper for DxcheckEntity that takes its CRUD methods from BaseCrudMapper and declares
 * none itself.
 */
package com.lorlalio.business.dxcheck.mapper;

import com.lorlalio.business.dxcheck.bean.DxcheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DxcheckMapper extends BaseCrudMapper<DxcheckEntity> {

}
