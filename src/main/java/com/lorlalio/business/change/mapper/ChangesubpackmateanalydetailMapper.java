package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangesubpackmateanalydetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更子目调差Mapper接口
 */
@Mapper
public interface ChangesubpackmateanalydetailMapper extends BaseCrudMapper<ChangesubpackmateanalydetailEntity> {
}
