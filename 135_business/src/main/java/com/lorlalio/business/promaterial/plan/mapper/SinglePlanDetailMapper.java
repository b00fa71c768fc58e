/*
 * Declares the custom queries for single-plan detail rows alongside the CRUD calls inherited from
 * BaseCrudMapper. Each argument reaches the SQL under its @Param name, so renaming a name here
 * changes what the statement sees.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.order.vo.OrderDetailVO;
import com.lorlalio.business.promaterial.plan.bean.SinglePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.vo.SinglePlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SinglePlanDetailMapper extends BaseCrudMapper<SinglePlanDetailEntity> {

    /**
     * Paged query: MyBatis-Plus applies paging from the Page argument, and the wrapper is bound as
     * ew, the name its condition fragments read.
     */
    List<SinglePlanDetailVO> geMaterialDetail(Page<SinglePlanDetailVO> page, @Param("ew") QueryWrapper queryWrapper);

    List<OrderDetailVO> queryMaterialDetail(@Param("projectId") Long projectId,
                                            @Param("materialId") Long materialId);

    BigDecimal getSurplusNumsSum(@Param("projectId") Long projectId, @Param("materialId") Long materialId);

    /**
     * Returns one loosely typed map per result row, keyed by the column names the query selects.
     */
    List<Map<String,Object>> countDetailTotalNum(@Param("planId")Long planId,
                                                 @Param("detailIds") List<Long> detailIds,
                                                 @Param("projectId")Long projectId);

    List<Map<String,Object>> contractNumCtrl(@Param("planId")Long planId,@Param("detailIds")List<Long> detailIds,@Param("contractId")Long contractId);
}
