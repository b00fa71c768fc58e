package com.lorlalio.business.mapper;

import com.lorlalio.business.bean.WorkChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * @ClassName: WorkChangeMapper
 * @Description: 变更表mapper
 *
 */
@Mapper
public interface WorkChangeMapper extends BaseCrudMapper<WorkChangeEntity> {

}
