package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同变更应用 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubChangeMapper extends BaseCrudMapper<SubChangeEntity> {

}
