/*
 * Service contract for acceptance forms that arrive from another system. It covers a multipart
 * save of a form, its withdrawal matched by sourceId and systemId, recording the supplier's
 * signature and relaying it back, and a lookup by sourceId. RentAcceptanceServiceImpl implements
 * it. The two boolean methods report the result of the underlying save or removal, and
 * queryCheckBySourceId returns null when nothing matches.
 */
package com.lorlalio.business.supbusiness.proequipment.check.service;

import com.lorlalio.business.supbusiness.proequipment.check.bean.RentAcceptanceEntity;
import com.lorlalio.business.supbusiness.proequipment.check.vo.RentAcceptanceVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IRentAcceptanceService extends IBaseService<RentAcceptanceEntity> {
    /**
     * 保存分包通知的验收单
     *
     * @param request
     * @return
     */
    boolean saveCheck(HttpServletRequest request);

    /**
     * 删除分包通知的验收单
     *
     * @param checkVO
     * @return
     */
    boolean deleteCheck(RentAcceptanceVO checkVO);

    /**
     * 保存供应商签字信息
     *
     * @param checkVO
     * @return
     */
    RentAcceptanceVO saveSupplierSign(RentAcceptanceVO checkVO);

    /**
     * 根据资源id查询验收单
     *
     * @param sourceId 资源id
     * @return
     */
    RentAcceptanceVO queryCheckBySourceId(String sourceId);
}
