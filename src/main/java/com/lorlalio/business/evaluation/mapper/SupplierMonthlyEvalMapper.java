package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalEntity;
import com.lorlalio.business.evaluation.dto.ContractInfoDTO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 供应商月度评价 Mapper 接口
 */
@Mapper
public interface SupplierMonthlyEvalMapper extends BaseCrudMapper<SupplierMonthlyEvalEntity> {

    /** The engineering (sub) contracts signed from startDate to endDate (yyyy-MM-dd), business type 1. */
    List<ContractInfoDTO> queryEngineeringContracts(@Param("startDate") String startDate, @Param("endDate") String endDate);

    /** The goods (material) contracts signed from startDate to endDate, business type 2. */
    List<ContractInfoDTO> queryGoodsContracts(@Param("startDate") String startDate, @Param("endDate") String endDate);

    /** The service contracts signed from startDate to endDate, business type 3. */
    List<ContractInfoDTO> queryServiceContracts(@Param("startDate") String startDate, @Param("endDate") String endDate);
}
