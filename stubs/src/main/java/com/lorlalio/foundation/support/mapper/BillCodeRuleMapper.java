package com.lorlalio.foundation.support.mapper;

import com.lorlalio.foundation.support.bean.BillCodeRuleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Stand-in for the platform's bill code rules and their counters (ejc_support_billcode_counter,
 * one row a tenant, rule and date).
 */
@Mapper
public interface BillCodeRuleMapper extends BaseCrudMapper<BillCodeRuleEntity> {

    /** Adds count to the counter, creating it at count; the row stays locked until the transaction ends. */
    @Insert("INSERT INTO ejc_support_billcode_counter (tenant_id, rule_code, period, cur_value) "
            + "VALUES (#{tenantId}, #{ruleCode}, #{period}, #{count}) ON DUPLICATE KEY UPDATE cur_value = cur_value + #{count}")
    int addToCounter(@Param("tenantId") Long tenantId, @Param("ruleCode") String ruleCode,
                     @Param("period") String period, @Param("count") int count);

    @Select("SELECT cur_value FROM ejc_support_billcode_counter WHERE tenant_id = #{tenantId} AND rule_code = #{ruleCode} AND period = #{period}")
    long getCounter(@Param("tenantId") Long tenantId, @Param("ruleCode") String ruleCode, @Param("period") String period);
}
