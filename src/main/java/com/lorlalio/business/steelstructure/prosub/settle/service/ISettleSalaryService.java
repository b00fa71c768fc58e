/*
 * Declares a service over SettleSalaryEntity with a list query filtered by type, settle id and
 * settle date. It also has a MyBatis-Plus paged query by type and settle id that further filters
 * on a period type name.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleSalaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ISettleSalaryService extends IBaseService<SettleSalaryEntity> {

    List<SettleSalaryEntity> querySalaryList(Integer type, Long settleId, Date settleDate);

    IPage<SettleSalaryEntity> selectPageSalary(Page<SettleSalaryEntity> pageInfo, Integer type, Long settleId, String periodTypeName);
}
