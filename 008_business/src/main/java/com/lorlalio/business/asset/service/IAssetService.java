/*
 * Service contract for AssetEntity that adds three operations to IBaseService: updating asset
 * records against a transfer-out bill, and a two-step spreadsheet import that reads the request
 * and then saves parsed rows.
 */
package com.lorlalio.business.asset.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.asset.bean.AssetEntity;
import com.lorlalio.business.asset.bean.AssetOutEntity;
import com.lorlalio.business.asset.vo.AssetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IAssetService extends IBaseService<AssetEntity> {

    /**
     * Takes the ids of the affected assets together with the AssetOutEntity they belong to, and
     * returns nothing.
     */
    void updateAssetRecord(List<Long> assetIdList, AssetOutEntity assetOut);

    /**
     * Reads the upload from the servlet request and answers with a JSON payload wrapped in
     * CommonResponse.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * Persists already parsed AssetVO rows and returns a String result.
     */
    String saveImportExcel(HttpServletRequest httpServletRequest, List<AssetVO> list);
}
