/*
 * Declares one lookup that returns a fastjson JSONObject from an id and bill code.
 */
package com.lorlalio.business.outrmat.contract.service;

import com.alibaba.fastjson.JSONObject;

public interface IOutRmatContractFileService {
    JSONObject getSignedFileInfo(Long id, String billCode);
}
