package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.ChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  其他预算变更合同条款 Mapper
 */
@Mapper
public interface ProotherChangeClauseMapper extends BaseCrudMapper<ChangeClauseEntity> {

}
