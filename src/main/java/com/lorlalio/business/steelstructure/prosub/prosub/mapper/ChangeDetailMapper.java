package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.ChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 分包合同变更详情
 */
@Mapper
public interface ChangeDetailMapper extends BaseCrudMapper<ChangeDetailEntity> {

}
