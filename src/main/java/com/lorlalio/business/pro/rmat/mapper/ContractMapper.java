/*
 * Mapper for ContractEntity that adds a warning query driven by a list of SqlParam and three
 * deletes, each taking one id.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.warn.SqlParam;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ContractMapper extends BaseCrudMapper<ContractEntity> {

    /**
     * Each result row comes back as a map from column label to value, so callers read its fields
     * by column name.
     */
    List<Map<String, Object>> querySettleWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    /**
     * The three deletes are separate statements, so a caller that needs more than one of them must
     * make each call itself.
     */
    void delById(@Param("id") Long id);

    void delChangeById(@Param("id") Long id);

    void delRecordById(@Param("id") Long id);


}
