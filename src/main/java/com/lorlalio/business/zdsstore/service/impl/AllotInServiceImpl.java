/*
 * Confirms receipt of an allocation-in bill. Its detail lines are grouped by destination store,
 * and each group is booked as one 调拨入库 call to StoreManageService. After every store succeeds, the
 * bill is marked received and saved. A failed booking throws BusinessException, so the bill is not
 * marked received, and stores booked earlier in the loop are not undone here.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorppur.consts.AllocationState;
import com.lorlalio.business.zdsstore.bean.AllotInDetailEntity;
import com.lorlalio.business.zdsstore.bean.AllotInEntity;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.mapper.AllotInMapper;
import com.lorlalio.business.zdsstore.service.IAllotInService;
import com.lorlalio.business.zdsstore.service.StoreManageService;
import com.lorlalio.business.zdsstore.util.BillRowFlowUtil;
import com.lorlalio.business.zdsstore.vo.AllotInVO;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 调拨入库：确认收料时各明细的物资收入其调入仓库（调拨入库流水，库存增加），单据记为已收料。
 */
@Service("allotInService")
public class AllotInServiceImpl extends BaseServiceImpl<AllotInMapper, AllotInEntity> implements IAllotInService {

    @Autowired
    private StoreManageService storeManageService;

    @Override
    public CommonResponse<String> sureToReceive(AllotInEntity allotInEntity) {
        // LinkedHashMap keeps stores in the order their first detail appears. For example, details
        // for stores 7, 3, 7 give two calls: store 7 with two lines, then store 3.
        Map<Long, List<AllotInDetailEntity>> storeDetails = allotInEntity.getAllotInDetailList().stream()
                .collect(Collectors.groupingBy(AllotInDetailEntity::getDetailStoreId, LinkedHashMap::new, Collectors.toList()));
        storeDetails.forEach((storeId, details) -> {
            StoreManageVO storeManageVO = new StoreManageVO();
            storeManageVO.setStoreId(storeId);
            // The bill id becomes the source id that InStoreHandler's rollback matches against
            // source_id.
            storeManageVO.setSourceId(allotInEntity.getId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.调拨入库);
            storeManageVO.setFlowVOList(details.stream().map(detail -> inFlow(allotInEntity, detail)).collect(Collectors.toList()));
            CommonResponse<StoreManageVO> res = storeManageService.inOutStore(storeManageVO);
            if (!res.isSuccess()) {
                throw new BusinessException(res.getMsg());
            }
        });
        // This runs only after every store's booking succeeded.
        allotInEntity.setReceiveState(Integer.valueOf(AllocationState.RECEIVED.getCode()));
        super.saveOrUpdate(allotInEntity, false);
        return CommonResponse.success("确认收料成功！");
    }

    private FlowVO inFlow(AllotInEntity allotIn, AllotInDetailEntity detail) {
        // Whatever getRowFlowVO fills in, the store, unit, quantity, prices, tax rate, amounts and
        // bill date are then overwritten from the detail's allocation fields and the bill's effect
        // date.
        FlowVO flowVO = BillRowFlowUtil.getRowFlowVO(allotIn, detail, InOutTypeEnum.调拨入库, 1);
        flowVO.setStoreId(detail.getDetailStoreId());
        flowVO.setStoreName(detail.getDetailStoreName());
        flowVO.setMaterialUnitName(detail.getMaterialUnit());
        flowVO.setNum(detail.getAllocatNum());
        flowVO.setPrice(detail.getAllocatPrice());
        flowVO.setTaxPrice(detail.getAllocatTaxPrice());
        flowVO.setTaxRate(detail.getAllocatTaxRate());
        flowVO.setMny(detail.getAllocatMny());
        flowVO.setTaxMny(detail.getAllocatTaxMny());
        flowVO.setTax(detail.getAllocatTax());
        flowVO.setSourceBillDate(allotIn.getEffectDate());
        return flowVO;
    }

}
