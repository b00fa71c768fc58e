package com.lorlalio.foundation.share.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's supplier cooperation service (share centre; the platform itself is not
 * part of this program): whether a supplier has cooperation opened (ejc_support_supplier.cooperate),
 * this system's code in the suppliers' cloud (setting share.ejc-cloud-system-code), the suppliers'
 * grades and their exception marks (ejc_support_supplier), the suppliers that admission bills push.
 */
public interface IProSupplierApi {

    /** Whether the supplier cooperates; an error when there is no such supplier. */
    CommonResponse<Boolean> whetherSupplierCoo(Long supplierId);

    CommonResponse<String> getEjcCloudSystemCode();

    /** The suppliers whose ids are param's "ids". */
    CommonResponse<List<SupplierDTO>> queryPostSupplierByIds(Map<String, List<Long>> param);

    /** Sets each supplier's grade (gradeName) by its id. */
    CommonResponse<String> changeSupplierGrade(List<SupplierVO> suppliers);

    /** Marks the supplier (supplierId) with the exception bill's disposeType until its exceptionEndTime. */
    CommonResponse<String> disposeSupplier(JSONObject exceptionBill);

    /** Clears the supplier's exception mark, or with removeType "extend" moves its end to extendExceptionEndTime. */
    CommonResponse<String> rmSupplierException(JSONObject removeBill);

    /** The suppliers changed (or made) since the date (yyyy-MM-dd), deleted ones (dr 1) included. */
    CommonResponse<List<SupplierDTO>> selectByUpDate(String date);

    /** The supplier with the name; an error when none. */
    CommonResponse<SupplierDTO> selectByName(String supplierName);

    /** The supplier with the id; an error when none. */
    CommonResponse<SupplierDTO> selectById(Long id);

    /**
     * Puts the supplier (a SupplierVO as UTF-8 JSON) into the archive: the one of its social credit code takes its
     * values, else it is added.
     */
    CommonResponse<String> pushSupplierToShare(byte[] supplier);

    /** The temporary supplier (a SupplierVO as UTF-8 JSON, its id) takes the values given; an error when none. */
    CommonResponse<String> updateTempToNormal(byte[] supplier);
}
