/*
 * Service for equipment stop bills, built on the generic base service. Signature write-back is
 * handed to the same shared sign-sync helper that start bills use, together with this service, the
 * request and the stop bill attachment type code, so the two bill kinds differ only in that code.
 */
package com.lorlalio.business.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rent.bean.RentEquipmentStopEntity;
import com.lorlalio.business.rent.mapper.RentEquipmentStopMapper;
import com.lorlalio.business.rent.service.IRentEquipmentStopService;
import com.lorlalio.business.utils.SupSignSyncUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Service;

/**
 * The service of RentEquipmentStopEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentEquipmentStopService")
public class RentEquipmentStopServiceImpl extends BaseServiceImpl<RentEquipmentStopMapper, RentEquipmentStopEntity> implements IRentEquipmentStopService {

    @Override
    public RentEquipmentStopEntity selectByEquipmentStop(Long id) {
        throw new UnsupportedOperationException("IRentEquipmentStopService.selectByEquipmentStop");
    }

    @Override
    public void saveOrUpdates(RentEquipmentStopEntity rentEquipmentStopEntity) {
        throw new UnsupportedOperationException("IRentEquipmentStopService.saveOrUpdates");
    }

    @Override
    public CommonResponse<JSONObject> getBillShareLink(Long id) {
        throw new UnsupportedOperationException("IRentEquipmentStopService.getBillShareLink");
    }

    /**
     * The helper's result is returned as it is. No locking or checks are added here.
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // 停用单的附件单据类型
        return SupSignSyncUtil.updateBillSupSignSyncInfo(this, request, "BT220221000000004");
    }

    @Override
    public void delById(Long id) {
        throw new UnsupportedOperationException("IRentEquipmentStopService.delById");
    }
}
