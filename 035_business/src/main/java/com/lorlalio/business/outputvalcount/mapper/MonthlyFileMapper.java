/*
 * Exposes the inherited BaseCrudMapper operations for MonthlyFileEntity and adds no queries of its
 * own.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.bean.MonthlyFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MonthlyFileMapper extends BaseCrudMapper<MonthlyFileEntity> {

}
