/*
 * Service contract for SettleOtherEntity rows that adds one paged query, by settle type and
 * contract, to IBaseService CRUD, with the same arguments as SettleOtherMapper.selectPageOther.
 */
package com.lorlalio.business.proequipmentcorprent.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.settle.mapper.SettleOtherMapper;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleOtherService extends IBaseService<SettleOtherEntity> {

    /**
     * The returned IPage holds the rows of the requested page together with the total count.
     */
    IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> page, Integer settleType, Long contractId);
}
