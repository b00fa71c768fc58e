package com.lorlalio.business.mapper;

import com.lorlalio.business.bean.WorkChangeHisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * @ClassName: WorkChangeHisMapper
 * @Description: 变更历史mapper
 *
 */
@Mapper
public interface WorkChangeHisMapper extends BaseCrudMapper<WorkChangeHisEntity> {

}
