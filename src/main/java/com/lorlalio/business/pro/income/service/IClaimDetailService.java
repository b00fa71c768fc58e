/*
 * Service contract for ClaimDetailEntity records on top of IBaseService, adding a delete method
 * that takes a list of ClaimDetailVO objects rather than plain ids.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ClaimDetailEntity;
import com.lorlalio.business.pro.income.vo.ClaimDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IClaimDetailService extends IBaseService<ClaimDetailEntity> {

    /***
     * 功能描述:根据签证变更单的签证内容id删除其下的己确认工程量
     *
     * @param claimDetailDelList
     * @return void
     */
    void delete(List<ClaimDetailVO> claimDetailDelList);
}
