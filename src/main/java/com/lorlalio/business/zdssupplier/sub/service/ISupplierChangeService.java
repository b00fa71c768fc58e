/*
 * Service contract for SupplierChangeEntity records. It can save a change from its VO or build one
 * from a supplier id, and refresh it through TYCDetail by credit code, org id and id. It can check
 * for a change already running, compare a change by id into a JSONObject and push it to history.
 * It also updates bill status and returns approval lists as a JSONArray, the latter by change id
 * or by entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ISupplierChangeService extends IBaseService<SupplierChangeEntity> {

    SupplierChangeVO saveOrUpdate(SupplierChangeVO supplierChangeVO);

    SupplierChangeVO saveChangeBySupplierId(Long id);

    /**
     * 获取客户天眼查的最新信息并更新到供应商信息中
     */
    SupplierChangeVO TYCDetail(String socialUnifiedCreditCode, Long orgId, Long id);

    /**
     * 校验该供应商是否存在进行中的变更
     * @param supplierId 供应商id
     * @param id 供应商变更表id
     * @return
     */
    public Boolean validateRunning(Long supplierId, Long id);

    /**
     * 供应商无erp单据，默认保存单据数据
     * @param request
     * @return
     */
    public Long saveSyncBill(HttpServletRequest request);

    /**
     * 调用erp更新单据状态
     * @param supplierChangeVO
     * @return
     */
    String updateBillStatus(SupplierChangeVO supplierChangeVO);

    /**
     * Overload that adds a Boolean isPass to the one-argument updateBillStatus. Both forms return
     * a String.
     */
    String updateBillStatus(SupplierChangeVO supplierChangeVO, Boolean isPass);

    JSONObject contrast(Long id);

    /**
     * 将变更信息推入历史表
     * @param id
     * @param orgId
     * @return
     */
    public Boolean pushToHistory(Long id,Long orgId);

    /**
     * 供应商变更审批流程发起逻辑(业务释放)
     * @param id
     * @return
     */

    JSONArray getSupplierApprList(Long id);
    /**
     * 审批流程开始的业务释放
     * @param changeEntity
     * @return
     */
    public JSONArray getSupplierApprList(SupplierChangeEntity changeEntity);

    void sendMsg(SupplierChangeEntity changeEntity, String change_finished);
}
