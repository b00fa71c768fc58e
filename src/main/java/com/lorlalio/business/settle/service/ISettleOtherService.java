/*
 * Declares the service contract for SettleOtherEntity records on top of the generic IBaseService
 * operations, adding a list lookup and a MyBatis-Plus paged lookup.
 */
package com.lorlalio.business.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 其他服务接口类
 *
 */
public interface ISettleOtherService extends IBaseService<SettleOtherEntity> {

    /**
     * 查询其他
     * @param settleType
     * @param contractId
     * @return
     */
    List<SettleOtherEntity> queryOtherList(Integer settleType, Long contractId);

    /**
     * Returns one page of entities, sized and positioned by the given MyBatis-Plus Page.
     */
    IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> page, Long id, String keyword);
}
