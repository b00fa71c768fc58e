/*
 * MyBatis mapper for PayRecordEntity that adds nothing to the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.finance.mapper;

import org.apache.ibatis.annotations.Mapper;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface PayRecordMapper extends BaseCrudMapper<PayRecordEntity> {
}
