/*
 * Declares one method that updates signed-file information by id and type, returning a fastjson
 * JSONObject.
 */
package com.lorlalio.business.prosub.service;

import com.alibaba.fastjson.JSONObject;

public interface IContractFileService {

    /***
     * @Description 上传签章文件
     */
    JSONObject updateSignedFileInfo(Long id, String type);

}
