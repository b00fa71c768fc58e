package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubFinishEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包合同进度应用 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubFinishMapper extends BaseCrudMapper<SubFinishEntity> {

}
