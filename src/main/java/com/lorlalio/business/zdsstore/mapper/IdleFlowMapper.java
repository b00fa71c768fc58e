package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.store.bean.IdleFlowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName zds_idle_flow
 * @Description 闲置物资台账流水模型
 * @Tips
 */
@Mapper
public interface IdleFlowMapper extends BaseCrudMapper<IdleFlowEntity> {

}
