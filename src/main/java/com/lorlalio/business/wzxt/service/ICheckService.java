/*
 * Declares the check service over CheckEntity. Beyond IBaseService, it saves or updates from a
 * CheckVO, builds a CheckVO from a delivery id or an order id, deletes by a list of ids, runs
 * pushThirdStore on one id and loads weigh details into a CheckVO. It also runs paged analysis and
 * detail queries driven by a MyBatis-Plus Page and QueryWrapper. CheckBpmServiceImpl calls
 * pushThirdStore once a check bill is approved.
 */
package com.lorlalio.business.wzxt.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.CheckEntity;
import com.lorlalio.business.wzxt.vo.CheckAnalysisVO;
import com.lorlalio.business.wzxt.vo.CheckDetailsVO;
import com.lorlalio.business.wzxt.vo.CheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ICheckService extends IBaseService<CheckEntity> {

    CheckVO saveOrUpdate(CheckVO vo);

    List<CheckAnalysisVO> querAnalysisList(Page<CheckAnalysisVO> page, QueryWrapper queryWrapper);

    List<CheckDetailsVO> queryDetailsList(Page<CheckDetailsVO> page, QueryWrapper queryWrapper);

    CheckVO deliveryToCheck(Long deliveryId);

    CheckVO orderToCheck(Long orderId);

    Boolean deleteIds(List<Long> ids);

    Boolean pushThirdStore(Long id);

    CheckVO queryDetailWeigh(CheckVO vo);

}
