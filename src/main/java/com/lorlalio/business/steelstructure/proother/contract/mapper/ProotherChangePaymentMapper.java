package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  其他预算变更付款方式 Mapper
 */
@Mapper
public interface ProotherChangePaymentMapper extends BaseCrudMapper<ChangePaymentEntity> {

}
