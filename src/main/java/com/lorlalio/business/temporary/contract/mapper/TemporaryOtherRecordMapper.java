package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryOtherRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工费用其他费用
 */
@Mapper
public interface TemporaryOtherRecordMapper extends BaseCrudMapper<TemporaryOtherRecordEntity> {

}
