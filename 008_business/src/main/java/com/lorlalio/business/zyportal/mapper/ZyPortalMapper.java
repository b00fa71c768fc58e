/*
 * Declares the MyBatis mapper for the portal queries: every method takes one map of named
 * parameters and returns a count, a money total, one PortalVO, or a list of rows. MyBatis binds
 * each method to a mapped statement by its name, so the map's keys must match the parameter names
 * those statements use.
 */
package com.lorlalio.business.zyportal.mapper;

import com.lorlalio.business.income.bean.ProductionEntity;
import com.lorlalio.business.income.vo.ProjectCountVO;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.zyportal.vo.PortalVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ZyPortalMapper {

    Integer getProjectNum(Map<String, Object> map);

    List<ProductionEntity> getProductionCapacity(Map<String, Object> map);

    List<PortalVO> getBusinessSegment(Map<String, Object> map);

    List<PortalVO> getCompanyProjectInfo(Map<String, Object> map);

    /**
     * With a single-object result, MyBatis returns null when no row matches and throws when more
     * than one row comes back.
     */
    PortalVO getProjectMoneyInterval(Map<String, Object> map);

    PortalVO getProjectProfitMarginInterval(Map<String, Object> map);

    List<ProductionEntity> getOutputValueProgress(Map<String, Object> map);

    List<ProjectRegisterVO> getProjectList(Map<String, Object> map);

    List<PortalVO> getCompletionAssessment(Map<String, Object> map);

    List<PortalVO> getCostStructure(Map<String, Object> map);

    List<PortalVO> getConstructionCost(Map<String, Object> map);

    List<PortalVO> getMaterialMoney(Map<String, Object> map);

    List<PortalVO> getOtherMoney(Map<String, Object> map);

    List<PortalVO> getLaborProcessMoney(Map<String, Object> map);

    List<PortalVO> getLaborFinishMoney(Map<String, Object> map);

    /**
     * Boxed return types allow null when the query yields no row, so callers must check before
     * doing arithmetic.
     */
    BigDecimal getProjectContractMoney(Map<String, Object> map);

    BigDecimal getProjectCostMoney(Map<String, Object> map);

    List<ProjectCountVO> projectMapData(Map<String, Object> map);

    List<ProjectCountVO> projectMapPerformanceData(Map<String, Object> map);

    Integer countProjectNum(Map<String, Object> map);

    Integer countPerformanceNum(Map<String, Object> map);

    List<PortalVO> getBusinessSectorTreeData(Map<String, Object> map);

    List<PortalVO> getCompanyProductionSum(Map<String, Object> map);
}
