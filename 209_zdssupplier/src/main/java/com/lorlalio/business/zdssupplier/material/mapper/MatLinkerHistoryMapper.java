package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 人员归档 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatLinkerHistoryMapper extends BaseCrudMapper<MatLinkerHistoryEntity> {

}
