/*
 * Declares operations on stop bills beyond base CRUD: saving a StopVO, contract and time checks
 * that return text, pushing, syncing and deleting bills.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.StopEntity;
import com.lorlalio.business.pro.rmat.vo.StopVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 停租单（停租单）表 服务类
 * </p>
 *
 */
public interface IStopService extends IBaseService<StopEntity> {

    StopVO saveOrUpdate(StopVO vo);

    String validateContract(Long id, Long projCtrted);

    String validateTime(StopVO vo, String type);

    boolean pushBillToSupCenter(StopEntity stopEntity);

    /**
     * Reads its input from the servlet request and reports back as a String.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(StopEntity stopEntity);

    void delById(Long id);
}
