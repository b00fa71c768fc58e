/*
 * Declares the service for equipment start records, adding to the IBaseService CRUD operations a
 * lookup by contract id and a save-or-update. It also declares the supply-center signing flow:
 * getting a share link for a record, reading a signing callback from an HTTP request, and syncing
 * the record from a parameter map.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStartEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IOutRentEquipmentStartService extends IBaseService<OutRentEquipmentStartEntity> {
    /**
     * The lookup key is a contract id, not the start record's own id, unlike the lookup in the
     * stop service.
     */
    OutRentEquipmentStartEntity selectByContractIdEquipmentStart(Long contractId);

    void saveOrUpdates(OutRentEquipmentStartEntity equipmentStart);

    void test();

    /**
     * 获取单据在供应中心的分享链接
     *
     * @param equipmentStartId 单据id
     * @return 返回json对象，包括分享链接等信息
     */
    CommonResponse<JSONObject> getBillShareLink(Long equipmentStartId);

    /**
     * 根据回调请求，返回签章信息
     *
     * @param request
     * @return 返回签名状态
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);


    /**
     * 同步供应中心单据信息到本地
     *
     * @param params
     * @return
     */
    String updateBillSupSignSync(Map<String, String> params);
}
