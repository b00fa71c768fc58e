/*
 * Declares the service contract for SettleSalaryEntity records over the generic IBaseService
 * operations, adding a list lookup by settle type, contract and settle date and a MyBatis-Plus
 * paged lookup.
 */
package com.lorlalio.business.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleSalaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

/**
 * @Description 实发工资计价表服务接口类
 *
 */
public interface ISettleSalaryService extends IBaseService<SettleSalaryEntity> {

    /**
     * 查询实发工资
     * @param settleType
     * @param contractId
     * @param settleDate
     * @return
     */
    List<SettleSalaryEntity> querySalaryList(Integer settleType, Long contractId, Date settleDate);

    /**
     * Unlike querySalaryList, this takes no settle date but does take a keyword, and returns one
     * page.
     */
    IPage<SettleSalaryEntity> selectPageSalary(Page<SettleSalaryEntity> settlePage, Integer settleType, Long contractId, String keyword);
}
