/*
 * Declares a service over SettlePickingEntity with a list query filtered by type, settle id and
 * settle date. It also has a MyBatis-Plus paged query by type and settle id that returns an IPage.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettlePickingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

/**
 * 结算材料-服务类
 */
public interface ISettlePickingService extends IBaseService<SettlePickingEntity> {

    List<SettlePickingEntity> queryPickingList(Integer type, Long settleId, Date settleDate);

    IPage<SettlePickingEntity> selectPageSalary(Page<SettlePickingEntity> pageInfo, Integer type, Long settleId);
}
