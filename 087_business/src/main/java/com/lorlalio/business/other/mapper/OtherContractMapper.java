/*
 * MyBatis mapper for contract records: generic CRUD comes from BaseCrudMapper, plus one query
 * reading a sign date by id.
 */
package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * 合同签订表
 *
 */
@Mapper
public interface OtherContractMapper extends BaseCrudMapper<OtherContractEntity> {
    /**
     * Returns null when no row matches the id.
     */
    @Select("SELECT sign_date from ejc_income_contract where id=#{id}")
    Date getSignDate(Long id);

}
