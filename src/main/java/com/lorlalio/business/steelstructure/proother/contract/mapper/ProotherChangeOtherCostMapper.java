package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.ChangeOtherCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  其他预算变更其他费用 Mapper
 */
@Mapper
public interface ProotherChangeOtherCostMapper extends BaseCrudMapper<ChangeOtherCostEntity> {

}
