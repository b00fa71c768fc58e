/*
 * Service contract for CheckEntity bills, extending the base service with a save read from an HTTP
 * request, a confirm-state update, a delete, and paired submit/back updates of detail quantities
 * and states.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.CheckDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.CheckEntity;
import com.lorlalio.business.supbusiness.assistrmat.vo.CheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 验收单
 */
public interface ICheckService extends IBaseService<CheckEntity> {
    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(CheckVO vo);

    String billDel(CheckEntity entity);

    void submitChangeCheckNums(List<CheckDetailEntity> checkDetailEntities);
    void backChangeCheckNums(List<CheckDetailEntity> checkDetailEntities);
    /**
     * Unlike the quantity methods, which receive only the detail list, the state methods also take
     * the bill id alongside its details.
     */
    void submitChangeCheckState(Long id,List<CheckDetailEntity> checkDetailEntities);
    void backChangeCheckState(Long id,List<CheckDetailEntity> checkDetailEntities);
}
