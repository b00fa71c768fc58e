package com.lorlalio.business.mapper;

import com.lorlalio.business.bean.WorkHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *
 * @ClassName: WorkHistoryMapper
 * @Description: 工作历史mapper
 *
 */
@Mapper
public interface WorkHistoryMapper extends BaseCrudMapper<WorkHistoryEntity> {

}
