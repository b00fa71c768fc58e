/*
 * Service contract for settlement detail rows. It offers a list lookup by settle type, contract
 * and settle date, and a paged search that also takes free text; both are implemented by
 * delegating to SettleDetailMapper.
 */
package com.lorlalio.business.proother.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proother.settle.bean.SettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ISettleDetailService extends IBaseService<SettleDetailEntity> {

    List<SettleDetailEntity> queryDetailList(Integer settleType, Long contractId, Date settleDate);

    IPage<SettleDetailEntity> selectPageDetail(Page<SettleDetailEntity> detailPage, Integer settleType, Long contractId, String searchText);
}
