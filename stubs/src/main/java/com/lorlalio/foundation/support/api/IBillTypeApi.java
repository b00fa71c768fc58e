package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's bill type service (the platform itself is not part of this
 * program): answered in-process from the table ejc_support_billtype.
 */
public interface IBillTypeApi {

    CommonResponse<BillTypeVO> getByCode(String billCode);

    /** The bill type whose metadata (ref) code is refCode, or an error when there is none. */
    CommonResponse<BillTypeVO> getByRefCode(String refCode);

    /** An error when a live bill elsewhere references bill billId of this type (ejc_support_bill_quote). */
    CommonResponse<String> checkQuote(String billTypeCode, Long billId);

    /** Each bill id (as text) of the bill type: "true" when a live bill elsewhere references it, else "false". */
    CommonResponse<java.util.Map<String, String>> checkQuotes(String billTypeCode, java.util.List<Long> billIds);

    /** Those of the bills (billIds) of the bill type that a live bill elsewhere references. */
    CommonResponse<java.util.List<Long>> checkQuotesAndReturnQuoteBillIds(com.lorlalio.foundation.support.vo.QuoteParamsVO params);

    /** The metadata of the bill type's bills: their service path, table and metadata id; an error when no such type. */
    CommonResponse<com.lorlalio.foundation.metadata.vo.MdReferVO> queryMetadataByBillType(String billTypeCode);
}
