package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更申请 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatLinkerChangeMapper extends BaseCrudMapper<MatLinkerChangeEntity> {

}
