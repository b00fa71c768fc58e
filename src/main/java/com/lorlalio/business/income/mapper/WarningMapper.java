package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.ContractEntity;
import com.lorlalio.business.income.vo.CostWarningVo;
import com.lorlalio.business.income.vo.warn.ProductionWarningVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 项目预警Mapper
 *
 */
@Mapper
public interface WarningMapper extends BaseCrudMapper<ContractEntity> {

    /**
     * 产值预警统计
     */
    List<ProductionWarningVO> warningList(@Param("text") String text, @Param("tenantId") Long tenantId,
                                          @Param("orgids") List<Long> orgids, @Param("countMonth") String countMonth, @Param("countYear") String countYear,
                                          @Param("countSeason") String countSeason, @Param("productionFlag") String productionFlag,
                                          @Param("warningFlagMonth") String warningFlagMonth, @Param("warningFlagSeason") String warningFlagSeason,
                                          @Param("warningFlagYear") String warningFlagYear, @Param("isImportant") String isImportant,
                                          @Param("orderByStr") String orderByStr);

    /**
     * 成本预警汇总
     */
    List<CostWarningVo> costWarningList(@Param("text") String text, @Param("tenantId") Long tenantId,
                                        @Param("orgids") List<Long> orgids, @Param("orderByStr") String orderByStr,
                                        @Param("cbWarning") String cbWarning, @Param("lrlWarning") String lrlWarning,
                                        @Param("startDate") String startDate, @Param("endDate") String endDate,
                                        @Param("isWarning") String isWarning, @Param("isXiaojing") String isXiaojing);

    /**
     * 单项目--产值预警统计
     */
    ProductionWarningVO warningByProjectId(@Param("projectId") Long projectId, @Param("countMonth") String countMonth,
                                           @Param("countYear") String countYear, @Param("countSeason") String countSeason);

    /**
     * 单项目--成本预警汇总
     */
    CostWarningVo costWarningByProjectId(@Param("projectId") Long projectId);
}
