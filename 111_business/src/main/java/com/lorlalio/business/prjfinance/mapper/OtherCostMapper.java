/*
 * MyBatis mapper for other-cost records. It inherits the shared CRUD statements from
 * BaseCrudMapper and adds two amount queries: one for a single project and bill type, and one
 * returning a string-keyed map for a QueryParam.
 */
package com.lorlalio.business.prjfinance.mapper;

import com.lorlalio.business.prjfinance.bean.OtherCostEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OtherCostMapper extends BaseCrudMapper<OtherCostEntity> {

    BigDecimal queryCumAmount(@Param("projectId") Long projectId, @Param("billType") String billType);

    /**
     * The query parameter is bound under the name param, so the statement must reference its
     * fields through that prefix.
     */
    Map<String, BigDecimal> queryCumAmountAll(@Param("param")QueryParam queryParam);
}
