/*
 * Declares one lookup that returns signed file details as a JSON object.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.alibaba.fastjson.JSONObject;

public interface IContractFileService {
    JSONObject getSignedFileInfo(Long id, String isContract);
}
