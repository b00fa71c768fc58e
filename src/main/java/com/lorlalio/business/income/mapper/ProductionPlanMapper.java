package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.ProductionPlanEntity;
import com.lorlalio.business.income.vo.ProductionPlanVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 产值计划Mapper
 *
 */
@Mapper
public interface ProductionPlanMapper extends BaseCrudMapper<ProductionPlanEntity> {

    /**
     * 获取计划总额
     */
    List<ProductionPlanVO> queryTotalPlanMny(@Param("orgIds") List<Long> orgIds, @Param("yearFlag") Integer yearFlag);

}
