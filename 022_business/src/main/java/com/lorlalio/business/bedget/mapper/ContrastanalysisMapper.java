/*
 * MyBatis mapper for ContrastanalysisEntity rows; it declares no methods of its own beyond those
 * BaseCrudMapper provides.
 */
package com.lorlalio.business.bedget.mapper;

import com.lorlalio.business.bedget.bean.ContrastanalysisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContrastanalysisMapper  extends BaseCrudMapper<ContrastanalysisEntity> {
}
