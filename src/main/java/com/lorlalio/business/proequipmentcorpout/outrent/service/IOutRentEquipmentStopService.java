/*
 * Declares the service for equipment stop records, adding to the IBaseService CRUD operations a
 * lookup and a save-or-update. It also declares the supply-center signing flow: getting a share
 * link, reading a signing callback from an HTTP request, and syncing the record from a parameter
 * map.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStopEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IOutRentEquipmentStopService extends IBaseService<OutRentEquipmentStopEntity> {
    /**
     * The lookup key is the stop record's own id, whereas the start service looks its record up by
     * contract id.
     */
    OutRentEquipmentStopEntity selectByEquipmentStop(Long equipmentStopId);

    void saveOrUpdates(OutRentEquipmentStopEntity equipmentStop);

    /**
     * 获取单据在供应中心的分享链接
     *
     * @param equipmentStopId 单据id
     * @return 返回json对象，包括分享链接等信息
     */
    CommonResponse<JSONObject> getBillShareLink(Long equipmentStopId);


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
