package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 备案条款Mapper接口
 * @Description: 备案条款的Mapper接口
 */
@Mapper
public interface RecordClauseMapper extends BaseCrudMapper<RecordClauseEntity> {

}
