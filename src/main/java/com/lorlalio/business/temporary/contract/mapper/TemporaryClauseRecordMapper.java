package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryClauseRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工合同签证条款表--补充协议
 */
@Mapper
public interface TemporaryClauseRecordMapper extends BaseCrudMapper<TemporaryClauseRecordEntity> {

}
