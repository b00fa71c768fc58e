/*
 * Declares the bill operations on LoseEntity beyond the base service. Its contract and time
 * validations return a String, it pushes a bill out and deletes the pushed bill, it takes sync
 * data from an HttpServletRequest, and it deletes by id.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.LoseEntity;
import com.lorlalio.business.pro.rmat.vo.LoseVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 材料丢失服务接口类
 *
 */
public interface ILoseService extends IBaseService<LoseEntity> {

    String validateContract(Long id, Long contractId);

    String validateTime(LoseVO loseVO, String code);

    boolean pushBillToSupCenter(LoseEntity loseEntity);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(LoseEntity loseEntity);

    void delById(Long id);
}
