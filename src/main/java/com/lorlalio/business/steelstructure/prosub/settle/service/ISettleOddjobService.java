/*
 * Declares a service over SettleOddjobEntity with two list queries that share the same type,
 * settle id and settle date filters, one of them for deduct rows. It also has a MyBatis-Plus paged
 * query by type and settle id.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOddjobEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

/**
 * 结算零工-服务类
 */
public interface ISettleOddjobService extends IBaseService<SettleOddjobEntity> {

    List<SettleOddjobEntity> queryOddjobList(Integer type, Long settleId, Date settleDate);

    List<SettleOddjobEntity> queryOddjobDeductList(Integer type, Long settleId, Date settleDate);

    IPage<SettleOddjobEntity> selectPageSalary(Page<SettleOddjobEntity> pageInfo, Integer type, Long settleId);
}
