/*
 * Binds BaseCrudMapper's generic CRUD to RecordquotasummaryEntity and declares nothing more.
 */
package com.lorlalio.business.bedget.mapper;

import com.lorlalio.business.bedget.bean.RecordquotasummaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis generates the implementation.
 */
@Mapper
public interface RecordquotasummaryMapper extends BaseCrudMapper<RecordquotasummaryEntity> {

}
