package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  其他预算费用管理记录 Mapper
 */
@Mapper
public interface ProotherRecordMapper extends BaseCrudMapper<ProotherRecordEntity> {

}
