/*
 * Extends IBaseService for MaterialCheckEntity with VO save and delete, an outbound push plus its
 * deletion, an inbound sync read straight from the servlet request, a time validation returning a
 * String, and four detail-list methods.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialCheckDetailEntity;
import com.lorlalio.business.assist.material.bean.MaterialCheckEntity;
import com.lorlalio.business.assist.material.vo.MaterialCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IMaterialCheckService extends IBaseService<MaterialCheckEntity> {

    MaterialCheckVO saveOrUpdate(MaterialCheckVO vo);

    void delete(List<MaterialCheckVO> vos);

    boolean pushBillToSupCenter(MaterialCheckEntity billVo);

    /**
     * Reads its input from the raw HttpServletRequest rather than a typed argument, so it must run
     * within a servlet request.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(MaterialCheckEntity itemVo);

    String validateTime(MaterialCheckVO materialOrderVO, String changeType);

    /**
     * First of a submit/back pair taking the same detail list; the state pair below adds a check
     * bill id.
     */
    void submitChangeCheckNums(List<MaterialCheckDetailEntity> deliveryDetailVOS);

    void backChangeCheckNums(List<MaterialCheckDetailEntity> deliveryDetailVOS);

    /**
     * Unlike the nums methods, takes the owning check bill id as well as the detail list.
     */
    void submitChangeCheckState(Long checkBillId, List<MaterialCheckDetailEntity> deliveryDetailVOS);

    void backChangeCheckState(Long checkBillId, List<MaterialCheckDetailEntity> deliveryDetailVOS);
}
