/*
 * Service contract for settle detail rows: a full list by settle type, contract and settle date,
 * and a paged list by settle type, contract and search text, each mapped one to one onto a mapper
 * query.
 */
package com.lorlalio.business.steelstructure.proother.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proother.settle.bean.SettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface IProotherSettleDetailService extends IBaseService<SettleDetailEntity> {
    List<SettleDetailEntity> queryDetailList(Integer settleType, Long contractId, Date settleDate);

    IPage<SettleDetailEntity> selectPageDetail(Page<SettleDetailEntity> page, Integer settleType, Long contractId, String searchText);
}
