package com.lorlalio.business.income.mapper;

import com.lorlalio.business.contractbase.home.vo.FinanceUseResSubVO;
import com.lorlalio.business.income.bean.ProductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 产值填报单Mapper
 */
@Mapper
public interface ProductionMapper extends BaseCrudMapper<ProductionEntity> {

    /** 按月的产值合计 */
    List<FinanceUseResSubVO> totalProductionMoney(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth,
            @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
}
