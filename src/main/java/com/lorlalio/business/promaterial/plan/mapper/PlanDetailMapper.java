/*
 * MyBatis mapper for PlanDetailEntity with custom reads. These are a paged detail query,
 * per-material order details, a BigDecimal figure for a project and material, and two total
 * queries that return one map per row.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.order.vo.OrderDetailVO;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PlanDetailMapper extends BaseCrudMapper<PlanDetailEntity> {

    /**
     * When MyBatis-Plus pagination is registered, the Page argument pages the query. The filter
     * comes from the wrapper bound under MyBatis-Plus's wrapper name.
     */
    List<PlanDetailVO> geMaterialDetail(Page<PlanDetailVO> page, @Param(Constants.WRAPPER) QueryWrapper queryWrapper);

    List<OrderDetailVO> queryMaterialDetail(@Param(value = "projectId") Long projectId, @Param(value = "materialId") Long materialId);

    /**
     * Returns a single BigDecimal for the project and material pair rather than one value per row.
     */
    BigDecimal getSurplusNumsSum(@Param(value = "projectId") Long projectId, @Param(value = "materialId") Long materialId);

    /**
     * Each row is a map keyed by column label, so callers pick the totals out by the aliases in
     * the mapped SQL.
     */
    List<Map<String,Object>>countDetailTotalNum(@Param("planId") Long planId, @Param("detailIds") List<Long> detailIds,@Param("projectId")Long projectId);

    /**
     * Same parameters and map-per-row result as countDetailTotalNum, but bound to its own mapped
     * statement.
     */
    List<Map<String,Object>>countDetailTotalNumByMonth(@Param("planId") Long planId, @Param("detailIds") List<Long> detailIds,@Param("projectId")Long projectId);
}
