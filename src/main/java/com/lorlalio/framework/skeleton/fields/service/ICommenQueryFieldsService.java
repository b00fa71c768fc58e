package com.lorlalio.framework.skeleton.fields.service;

import com.alibaba.fastjson.JSONObject;

/**
 * Reads a bill of any bill type by its id, as the platform's metadata knows where its bills stand.
 */
public interface ICommenQueryFieldsService {

    /**
     * {"data": the bill's head row, with camel-case keys}; no data when the bill type names no table
     * or the bill does not stand (deleted bills included).
     */
    JSONObject queryBillDetail(String billId, String billTypeCode);
}
