/*
 * Declares the bill operations on CheckEntity beyond the base service. It saves and deletes
 * through CheckVO, pushes a bill out and deletes the pushed bill, and takes sync data from an
 * HttpServletRequest. It also validates times and pairs submit and back methods over the detail
 * list.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.CheckDetailEntity;
import com.lorlalio.business.pro.rmat.bean.CheckEntity;
import com.lorlalio.business.pro.rmat.vo.CheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 核算服务接口类
 *
 */

public interface ICheckService extends IBaseService<CheckEntity> {

    CheckVO saveOrUpdate(CheckVO vo);

    void delete(List<CheckVO> checkVOList);

    boolean pushBillToSupCenter(CheckEntity checkEntity);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(CheckEntity checkEntity);

    String validateTime(CheckVO checkVO, String billType);

    /**
     * Submit and back methods come in matching pairs: one pair changes quantities from the detail
     * list, the other changes state keyed by the check id.
     */
    void submitChangeCheckNums(List<CheckDetailEntity> checkDetailList);

    void backChangeCheckNums(List<CheckDetailEntity> checkDetailList);

    void submitChangeCheckState(Long id, List<CheckDetailEntity> checkDetailList);

    void backChangeCheckState(Long id, List<CheckDetailEntity> checkDetailList);

    void delById(Long checkId);

}
