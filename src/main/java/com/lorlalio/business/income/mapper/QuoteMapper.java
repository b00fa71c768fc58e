package com.lorlalio.business.income.mapper;

import com.lorlalio.business.contractbase.home.vo.FinanceUseResSubVO;
import com.lorlalio.business.income.bean.QuoteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 清单报价单Mapper
 */
@Mapper
public interface QuoteMapper extends BaseCrudMapper<QuoteEntity> {

    /** 按月的报价（甲报）合计 */
    List<FinanceUseResSubVO> totalFinQuoteMoney(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth,
            @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
}
