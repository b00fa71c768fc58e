/*
 * Service contract for repair bills. It saves a bill with its detail rows and their redirect rows,
 * and loads that tree back. It also summarises repairs for the current organisation's child
 * organisations over a date range, and pages the repair report.
 */
package com.lorlalio.business.xmwb.repair.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.xmwb.repair.bean.RepairEntity;
import com.lorlalio.business.xmwb.repair.vo.RepairDataCountVO;
import com.lorlalio.business.xmwb.repair.vo.RepairReportVO;
import com.lorlalio.business.xmwb.repair.vo.RepairVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRepairService extends IBaseService<RepairEntity> {

    CommonResponse<RepairVO> saveOrUpdate(RepairVO saveorUpdateVO);

    RepairVO queryDetail(Long id);

    RepairDataCountVO queryDataCount(String startDate, String endDate);

    IPage<RepairReportVO> queryRepairReportPage(Page<RepairReportVO> page, QueryWrapper<RepairReportVO> wrapper);
}
