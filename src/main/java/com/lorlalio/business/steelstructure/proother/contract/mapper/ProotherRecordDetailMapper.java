package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.RecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  其他预算记录合同明细 Mapper
 */
@Mapper
public interface ProotherRecordDetailMapper extends BaseCrudMapper<RecordDetailEntity> {

}
