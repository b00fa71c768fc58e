/*
 * Contract for CheckEntity bills, built on IBaseService. It has a save that reads the raw
 * HttpServletRequest, a confirm-state update driven by a CheckVO and a delete taking the entity,
 * all returning a String. It also has two void pairs over CheckDetailEntity lists, each with a
 * submit and a back variant: one for remaining quantities and one for state.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.CheckDetailEntity;
import com.lorlalio.business.supbusiness.prormat.bean.CheckEntity;
import com.lorlalio.business.supbusiness.prormat.vo.CheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface ICheckService extends IBaseService<CheckEntity> {

    /**
     * The whole request is passed in, so the implementation pulls its own input from it.
     */
    String saveSyncBill(HttpServletRequest request);

    String updateBillConfirmState(CheckVO pushBillParam);

    String billDel(CheckEntity syncBill);

    /**
     * 点击提交修改checkDetail剩余量
     * @param checkDetailList
     */
    void submitChangeCheckNums(List<CheckDetailEntity> checkDetailList);

    /**
     * 点击退回修改checkDetail剩余量
     * @param checkDetailList
     */
    void backChangeCheckNums(List<CheckDetailEntity> checkDetailList);

    /**
     * Unlike the quantity pair above, the state pair also takes the parent bill id alongside its
     * detail list.
     */
    void submitChangeCheckState(Long CheckId,List<CheckDetailEntity> checkDetailEntityList);

    void backChangeCheckState(Long CheckId,List<CheckDetailEntity> checkDetailEntityList);

}
