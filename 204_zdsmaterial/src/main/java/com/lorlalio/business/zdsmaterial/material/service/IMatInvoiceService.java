/*
 * Adds invoice operations on MatInvoiceEntity to IBaseService, most keyed by a single Long id.
 * syncToErp and updateBillPrintInfo return nothing, so callers see their outcome only through side
 * effects or exceptions.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MatInvoiceVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatInvoiceService extends IBaseService<MatInvoiceEntity> {

    Long saveSyncBill(HttpServletRequest request);

    /**
     * The invouceId name is kept as declared; signFlag and signRemark travel together with it into
     * the same call.
     */
    MatInvoiceVO confirmSign(Long invouceId, boolean signFlag, String signRemark);

    void syncToErp(Long invouceId, Long monthDay);

    String validateMny(Long settleId);

    MatInvoiceVO commitReview(Long invoiceId);

    String changeAminEmp(JSONObject jsonObject);


    void updateBillPrintInfo(List<Long> id);

    String pushToErp(Long id);
}
