package com.lorlalio.business.steelstructure.proother.freeze.mapper;

import com.lorlalio.business.steelstructure.proother.freeze.bean.ProotherFreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同冻结解冻 Mapper 接口
 */
@Mapper
public interface ProotherFreezeMapper extends BaseCrudMapper<ProotherFreezeEntity> {

    ProotherFreezeEntity selectMaxDateFreeze(Long contractId);
}
