/*
 * MyBatis mapper for claim records that adds one annotated query for the latest record time of a
 * contract.
 */
package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ClaimRecordsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ClaimRecordsMapper extends BaseCrudMapper<ClaimRecordsEntity> {

    /**
     * Rows whose dr is not 0 are ignored, and with no matching row MAX yields null.
     */
    @Select("SELECT MAX(create_time) FROM `ejc_steel_claim_records` where contract_id = #{contractId} and dr = 0")
    Date getLastRecordByContractId(Long contractId);
}
