package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  其他预算记录其他费用 Mapper
 */
@Mapper
public interface ProotherRecordOtherCostMapper extends BaseCrudMapper<RecordOtherCostEntity> {

}
