/*
 * MyBatis mapper for DeclarePlanEntity that adds custom statements on top of BaseCrudMapper: an
 * export query, a detail-ID lookup, a BigDecimal total over detail IDs and an update by code.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.DeclarePlanEntity;
import com.lorlalio.business.promaterial.plan.vo.DeclarePlanVO;
import com.lorlalio.business.promaterial.plan.vo.DeclarelPlanExcelVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DeclarePlanMapper extends BaseCrudMapper<DeclarePlanEntity> {

    List<DeclarelPlanExcelVO> queryExcelExport(DeclarePlanVO param);

    /**
     * The list is bound as idList, not id, so the mapping statement must use that name.
     */
    List<Long> selectPlanDetailIds(@Param("idList") List<Long> id);

    BigDecimal selectNumByPlanDetailIds(@Param("planDetailIds") List<Long> planDetailIds);

    void updateDeclareByCode(Integer type, String code);
}
