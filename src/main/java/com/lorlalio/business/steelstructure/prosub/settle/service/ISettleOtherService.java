/*
 * Declares a service over SettleOtherEntity with a list query by type and settle id, and a
 * MyBatis-Plus paged query by settle id and description text, with no settle date filter.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISettleOtherService extends IBaseService<SettleOtherEntity> {

    List<SettleOtherEntity> queryOtherList(Integer type, Long settleId);

    IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> pageInfo, Long settleId, String descriptionInfo);
}
