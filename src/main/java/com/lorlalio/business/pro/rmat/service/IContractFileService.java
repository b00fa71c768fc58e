/*
 * Returns signed-file information for an id and bill code as a fastjson JSONObject.
 */
package com.lorlalio.business.pro.rmat.service;

import com.alibaba.fastjson.JSONObject;

public interface IContractFileService {

    JSONObject getSignedFileInfo(Long id, String billCode);
}
