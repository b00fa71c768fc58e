/*
 * Declares operations on restitute bills beyond base CRUD: contract and time checks that return
 * text, pushing and deleting bills with boolean results, and deletion by id.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RestituteEntity;
import com.lorlalio.business.pro.rmat.vo.RestituteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 退场单（退场单）表 服务类
 * </p>
 *
 */
public interface IRestituteService extends IBaseService<RestituteEntity> {

    String validateContract(Long id, Long projCtrted);

    String validateTime(RestituteVO vo, String type);

    boolean pushBillToSupCenter(RestituteEntity restituteEntity);

    /**
     * Reads its input from the raw servlet request and answers with a String.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(RestituteEntity restituteEntity);

    void delById(Long id);
}
