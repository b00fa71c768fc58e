package com.lorlalio.business.archives.mapper;

import com.lorlalio.business.archives.bean.SparepartEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 部件档案表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SparepartMapper extends BaseCrudMapper<SparepartEntity> {

}
