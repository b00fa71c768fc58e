package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  其他预算记录合同条款 Mapper
 */
@Mapper
public interface ProotherRecordClauseMapper extends BaseCrudMapper<RecordClauseEntity> {

}
