/*
 * MyBatis-Plus mapper for contract invoice query rows. It has three lookups keyed by a list of
 * project codes: one returns a single String, one filters by a year string, and one filters by a
 * start and end date string.
 */
package com.lorlalio.business.contractbase.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lorlalio.business.contractbase.df.bean.CwQuerydataContractinvoiceinfoDfEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CwQuerydataContractinvoiceinfoDfMapper extends BaseMapper<CwQuerydataContractinvoiceinfoDfEntity> {
    /**
     * The Java parameter is named proCode, but the SQL statement sees it only as "XMCODES"; the
     * other two methods bind it the same way.
     */
    String getInvoice(@Param("XMCODES") List<String> proCode);

    List<CwQuerydataContractinvoiceinfoDfEntity> getListInvoiceYear(@Param("XMCODES") List<String> proCode,@Param("currentYear") String currentYear);

    List<CwQuerydataContractinvoiceinfoDfEntity> getListInvoiceMonth(@Param("XMCODES") List<String> proCode,@Param("startDate") String startDate,@Param("endDate") String endDate);
}
