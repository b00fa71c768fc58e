/*
 * Acceptance bill service that saves and deletes bills while keeping the linked delivery's checked
 * quantities and acceptance state in step, pushes bills to and removes them from the supplier
 * center, and validates bill dates. The submit and back pairs apply or reverse a list of check
 * details against delivery line totals and then recompute the delivery state.
 */
package com.lorlalio.business.assist.rmat.service;
import com.lorlalio.business.assist.rmat.bean.CheckDetailEntity;
import com.lorlalio.business.assist.rmat.vo.CheckVO;
import java.util.List;
import javax.servlet.http.HttpServletRequest;

import com.lorlalio.business.assist.rmat.bean.CheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICheckService extends IBaseService<CheckEntity> {

    void delete(List<CheckVO> vos);
    boolean pushBillToSupCenter(CheckEntity entity);
    String updateBillSupSignSyncInfo(HttpServletRequest request);
    boolean delPushBill(CheckEntity entity);
    void submitChangeCheckNums( List<CheckDetailEntity> checkDetailList );
    void backChangeCheckNums(List<CheckDetailEntity> checkDetailList);
    void submitChangeCheckState( Long deliveryId, List<CheckDetailEntity> detailEntities );
    void backChangeCheckState(Long deliveryId, List<CheckDetailEntity> detailEntities);
    String validateTime(CheckVO checkVO, String type);
    CheckVO saveOrUpdate(CheckVO saveOrUpdateVO);
}
