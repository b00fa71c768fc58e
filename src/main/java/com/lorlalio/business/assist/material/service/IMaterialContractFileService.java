/*
 * Stand-alone contract whose single method returns a fastjson JSONObject for an id and page
 * status.
 */
package com.lorlalio.business.assist.material.service;

import com.alibaba.fastjson.JSONObject;

public interface IMaterialContractFileService {

    /**
     * 查询当前登录人签署的文件
     */
    JSONObject getSignedFileInfo(Long id, String pageStatus);
}
