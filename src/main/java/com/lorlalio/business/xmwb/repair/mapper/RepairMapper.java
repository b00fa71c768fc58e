/*
 * Mapper for repair bills that adds statistics and report queries to the inherited CRUD methods.
 * The three statistics queries read their filters from a plain map, which the repair service fills
 * with orgIdList, startDate and endDate. The report query instead pages with a Page and filters
 * with a wrapper bound as ew.
 */
package com.lorlalio.business.xmwb.repair.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.xmwb.repair.bean.RepairEntity;
import com.lorlalio.business.xmwb.repair.vo.RepairDataCountCropVO;
import com.lorlalio.business.xmwb.repair.vo.RepairDataCountUseTypeVO;
import com.lorlalio.business.xmwb.repair.vo.RepairDataCountVO;
import com.lorlalio.business.xmwb.repair.vo.RepairReportVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 工程维保单  Mapper 接口
 */
@Mapper
public interface RepairMapper extends BaseCrudMapper<RepairEntity> {


    /**
     * 查询报修统计信息
     * @param queryMap
     * @return
     */
    RepairDataCountVO queryRepairDataCount(Map<String, Object> queryMap);

    /**
     * 查询维修类型统计信息
     * @param queryMap
     * @return
     */
    List<RepairDataCountUseTypeVO> queryRepairDataCountUseType(Map<String, Object> queryMap);

    /**
     * 查询分子公司维修记录统计信息
     * @param queryMap
     * @return
     */
    List<RepairDataCountCropVO> queryRepairDataCountCrop(Map<String, Object> queryMap);

    /**
     * Returns one page of report rows, with the paging totals MyBatis-Plus fills into the IPage.
     */
    IPage<RepairReportVO> queryRepairReportPage(Page<RepairReportVO> page, @Param("ew") QueryWrapper wrapper);
}
