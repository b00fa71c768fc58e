/*
 * Declares operations on start bills beyond base CRUD: saving a StartVO, contract and time checks
 * that return text, pushing, syncing and deleting bills.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.StartEntity;
import com.lorlalio.business.pro.rmat.vo.StartVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 进场单（进退场单）表 服务类
 * </p>
 *
 */
public interface IStartService extends IBaseService<StartEntity> {

    StartVO saveOrUpdate(StartVO vo);

    String validateContract(Long contractId, Long projectId);

    /**
     * In this interface the second argument is named time, while the other bill services name it
     * type.
     */
    String validateTime(StartVO vo, String time);

    boolean pushBillToSupCenter(StartEntity startEntity);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(StartEntity startEntity);

    void delById(Long id);
}
