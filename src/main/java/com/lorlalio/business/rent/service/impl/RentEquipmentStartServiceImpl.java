/*
 * Service for equipment start bills, built on the generic base service. Signature write-back goes
 * to the shared sign-sync helper, which receives this service, the request and the start bill
 * attachment type code; its result is returned unchanged. Deletion goes through the mapper's own
 * delete by id.
 */
package com.lorlalio.business.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.business.rent.mapper.RentEquipmentStartMapper;
import com.lorlalio.business.rent.service.IRentEquipmentStartService;
import com.lorlalio.business.utils.SupSignSyncUtil;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Service;

/**
 * The service of RentEquipmentStartEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentEquipmentStartService")
public class RentEquipmentStartServiceImpl extends BaseServiceImpl<RentEquipmentStartMapper, RentEquipmentStartEntity> implements IRentEquipmentStartService {

    @Override
    public RentEquipmentStartEntity selectByContractIdEquipmentStart(Long id) {
        throw new UnsupportedOperationException("IRentEquipmentStartService.selectByContractIdEquipmentStart");
    }

    @Override
    public void saveOrUpdates(RentEquipmentStartEntity rentEquipmentStartEntity) {
        throw new UnsupportedOperationException("IRentEquipmentStartService.saveOrUpdates");
    }

    @Override
    public void test() {
        throw new UnsupportedOperationException("IRentEquipmentStartService.test");
    }

    @Override
    public CommonResponse<JSONObject> getBillShareLink(Long id) {
        throw new UnsupportedOperationException("IRentEquipmentStartService.getBillShareLink");
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // 启用单的附件单据类型
        return SupSignSyncUtil.updateBillSupSignSyncInfo(this, request, "BT220221000000003");
    }

    @Override
    public void delById(Long id) {
        // Only an explicit false from the mapper counts as failure; a null result counts as
        // success. The BusinessException stops the caller with the message "删除失败!".
        if (Boolean.FALSE.equals(baseMapper.delById(id))) {
            throw new BusinessException("删除失败!");
        }
    }
}
