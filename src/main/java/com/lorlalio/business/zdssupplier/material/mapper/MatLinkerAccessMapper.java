package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerAccessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 人员准入申请 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatLinkerAccessMapper extends BaseCrudMapper<MatLinkerAccessEntity> {

}
