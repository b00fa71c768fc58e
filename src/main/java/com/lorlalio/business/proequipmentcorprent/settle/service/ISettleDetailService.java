/*
 * Service contract for SettleDetailEntity rows that adds a list query and a paged search to
 * IBaseService CRUD, with the same arguments as the two SettleDetailMapper queries.
 */
package com.lorlalio.business.proequipmentcorprent.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.settle.mapper.SettleDetailMapper;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleDetailService extends IBaseService<SettleDetailEntity> {

    List<SettleDetailEntity> queryDetailList(Integer settleType, Long contractId, Date settleDate);

    /**
     * The given page carries the size and current page in, and the returned IPage carries the
     * found rows and the total back.
     */
    IPage<SettleDetailEntity> selectPageDetail(Page<SettleDetailEntity> page,Integer settleType, Long contractId, String searchText);
}
