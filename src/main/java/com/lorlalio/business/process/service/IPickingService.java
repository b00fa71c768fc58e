/*
 * Service contract for PicKingEntity adding a total-quantity lookup per material and project, the
 * shared push, sign-sync and push-withdrawal operations for a supCenter, a query returning a
 * PicKingVO for a contract and unit, and a deletion by id. deletePicking sits beside the
 * deleteByPickingId methods of IPicKingStoreService and IPicKingTotalService, which take the same
 * Long id.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.PicKingEntity;
import com.lorlalio.business.process.vo.PicKingVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 领料单 服务类
 * </p>
 *
 */
public interface IPickingService extends IBaseService<PicKingEntity> {

    /**
     * Sums into a single BigDecimal for one materialId within the project identified by
     * projectCode.
     */
    BigDecimal queryTotalNum(Long materialId, String projectCode);


    boolean pushBillToSupCenter(PicKingEntity order, String supCenter, CooperateVO cooperateVO);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(PicKingEntity order, String supCenter);

    /**
     * Returns its PicKingVO wrapped in a CommonResponse rather than bare, so callers read the
     * result from the response.
     */
    CommonResponse<PicKingVO> queryPicking(Long contractId, Long unitId);

    void deletePicking(Long id);

}
