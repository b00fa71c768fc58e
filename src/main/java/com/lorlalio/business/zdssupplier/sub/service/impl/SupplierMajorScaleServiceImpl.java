/*
 * Reconciles a supplier's stored major-scale rows with the majors the ERP interface reports, and
 * deletes rows marked for removal. getErpMajor loads the supplier and indexes its existing rows by
 * ERP major sid. It then queries the ERP with the supplier's department-profession and profession
 * sids and tags each result as kept (state 2), new (state 1) or gone (state 3). pushMajorScaleErp
 * only deletes rows whose rowState is "del", and only when deleteFlag is true; the shown code
 * makes no ERP call there.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSSubTypeApi;
import com.lorlalio.business.zdssupplier.erp.service.IErpInterfaceInvokeService;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierMajorScaleEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierMajorScaleMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierMajorScaleService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierMajorScaleVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierMajorScaleServiceImpl @Description: 分包商专业规模实现类
 */
@Service("supplierMajorScaleService")
public class SupplierMajorScaleServiceImpl extends BaseServiceImpl<SupplierMajorScaleMapper, SupplierMajorScaleEntity> implements ISupplierMajorScaleService {

    /**
     * Supplies the supplier entity together with its current major-scale rows.
     */
    @Autowired
    private ISupplierService supplierService;

    @Autowired
    private IZDSSubTypeApi subTypeApi;

    /**
     * Client for the ERP supplier-major query used by getErpMajor.
     */
    @Autowired
    private IErpInterfaceInvokeService erpInterfaceInvokeService;

    @Override
    public CommonResponse<List<SupplierMajorScaleVO>> getErpMajor(Long supplierId) {

        List<SupplierMajorScaleVO> returnMajorScaleList = new ArrayList<>();
        Map<String, SupplierMajorScaleEntity> oldMajorScaleMap = new HashMap<>();

        SupplierEntity supplierEntity = supplierService.selectById(supplierId);
        List<SupplierMajorScaleEntity> oldMajorScaleList = supplierEntity.getMajorScaleList();

        if (CollectionUtils.isNotEmpty(oldMajorScaleList) && oldMajorScaleList.size() > 0){
            // The merge function keeps the later row when two stored rows share an ERP sid, so
            // duplicates collapse to the last one.
            oldMajorScaleMap = oldMajorScaleList.stream().collect(Collectors.toMap(SupplierMajorScaleEntity::getErpMajorSid, Function.identity(), (key1, key2) -> key2));
        }

        CommonResponse<JSONObject> resp = erpInterfaceInvokeService.erpSupplierMajor(supplierEntity.getDepProfessionSid(),supplierEntity.getProfessionSid());
        // A failed ERP call aborts with a BusinessException instead of returning a partial list.
        if (!resp.isSuccess()) {
            throw new BusinessException("获取erp专业信息失败，请重试！");
        }

        JSONObject respData = resp.getData();
        // A null body or a missing "records" array skips reconciliation entirely, so the empty
        // list is returned and no stored row is reported as gone.
        JSONArray data = respData != null ? respData.getJSONArray("records") : null;
        if (data != null && !data.isEmpty()){
            for (Object datum : data) {
                // Elements that are not JSON objects are ignored.
                if (!(datum instanceof JSONObject)){
                    continue;
                }

                JSONObject jsonObject = (JSONObject) datum;
                String C_SD_GoodsTypeOID = jsonObject.getString("C_SD_GoodsTypeOID");
                String Title = jsonObject.getString("Title");

                if (null != oldMajorScaleMap && oldMajorScaleMap.containsKey(C_SD_GoodsTypeOID)){
                    SupplierMajorScaleEntity supplierMajorScaleEntity = oldMajorScaleMap.get(C_SD_GoodsTypeOID);
                    // Mutates the entity held by the supplier; state 2 means the major exists both
                    // locally and in the ERP.
                    supplierMajorScaleEntity.setErpMajorState(2);
                    returnMajorScaleList.add(BeanMapper.map(supplierMajorScaleEntity, SupplierMajorScaleVO.class));
                }else {
                    SupplierMajorScaleVO supplierMajorScaleVO = new SupplierMajorScaleVO();
                    supplierMajorScaleVO.setErpMajorSid(C_SD_GoodsTypeOID);
                    // The ERP sid doubles as the code, and a fresh IdWorker id is assigned because
                    // the row is not stored yet.
                    supplierMajorScaleVO.setErpMajorCode(C_SD_GoodsTypeOID);
                    supplierMajorScaleVO.setErpMajorName(Title);
                    supplierMajorScaleVO.setSupplierId(supplierId);
                    supplierMajorScaleVO.setErpMajorState(1);
                    supplierMajorScaleVO.setErpMajorDeleteState(0);
                    supplierMajorScaleVO.setId(IdWorker.getId());
                    returnMajorScaleList.add(supplierMajorScaleVO);
                }
            }

            if (null != oldMajorScaleList){
                // At this point the list holds only ERP-derived items, so this map is exactly the
                // set of sids the ERP returned.
                Map<String, SupplierMajorScaleVO> newMajorScaleMap = returnMajorScaleList.stream().collect(Collectors.toMap(SupplierMajorScaleVO::getErpMajorSid, Function.identity(), (key1, key2) -> key2));
                for (SupplierMajorScaleEntity supplierMajorScaleEntity : oldMajorScaleList) {
                    if (!newMajorScaleMap.containsKey(supplierMajorScaleEntity.getErpMajorSid())){
                        // Example: stored A and B, ERP returns B and C, giving B state 2, C state
                        // 1, then A appended last with state 3 and delete state 1.
                        supplierMajorScaleEntity.setErpMajorState(3);
                        supplierMajorScaleEntity.setErpMajorDeleteState(1);
                        returnMajorScaleList.add(BeanMapper.map(supplierMajorScaleEntity,SupplierMajorScaleVO.class));
                    }
                }
            }

            return CommonResponse.success("获取专业规模成功！",returnMajorScaleList);
        }

        return CommonResponse.success("获取专业规模成功！",returnMajorScaleList);
    }

    @Override
    public  CommonResponse<String> pushMajorScaleErp(List<SupplierMajorScaleEntity> majorScaleList, boolean deleteFlag) {
        if (deleteFlag){
            // Only rows whose rowState equals "del" are collected; with deleteFlag false nothing
            // is removed.
            List<Long> delIdList = majorScaleList.stream().filter(e -> null != e.getRowState() && "del".equals(e.getRowState())).map(BaseEntity::getId).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(delIdList) && delIdList.size() > 0){
                super.removeByIds(delIdList);
            }

        }
        // Success is returned whether or not any row was deleted.
        return CommonResponse.success("推送ERP成功！");
    }
}
