package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  其他预算记录付款方式 Mapper
 */
@Mapper
public interface ProotherRecordPaymentMapper extends BaseCrudMapper<RecordPaymentEntity> {

}
