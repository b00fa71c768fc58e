package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.ChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  其他预算变更合同明细 Mapper
 */
@Mapper
public interface ProotherChangeDetailMapper extends BaseCrudMapper<ChangeDetailEntity> {

}
