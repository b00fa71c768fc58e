/*
 * MyBatis mapper with no entity and no CRUD base: two queries that each take a map, seen in SQL
 * under the name param, and return rows as column-to-value maps.
 */
package com.lorlalio.business.profinance.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 合同的付款登记（财务实际付款）与收款登记金额，按期间汇总
 */
@Mapper
public interface ReceiptAndPaymentRegisterMapper {

    List<Map<String, Object>> queryContractPayInfo(@Param("param") Map<String, Object> param);

    List<Map<String, Object>> queryContractRecInfo(@Param("param") Map<String, Object> param);
}
