/*
 * Notifies a supplier's users that a return bill was approved. sendReturnGoodsMsg loads the return
 * by id, asks ISupplierApi for the supplier's user ids and its tenant, builds one title from the
 * project, contract and bill code, and hands it all to sendMsg. sendMsg turns that into a
 * PushMsgParameter for the system channel and calls IPushMessageApi. A tenant that
 * sendReturnGoodsMsg puts in params wins over the caller's own.
 */
package com.lorlalio.business.promaterial.returnGoods.service.impl;

import com.lorlalio.business.promaterial.returnGoods.bean.ReturnGoodsEntity;
import com.lorlalio.business.promaterial.returnGoods.mapper.ReturnGoodsMapper;
import com.lorlalio.business.promaterial.returnGoods.service.IReturnGoodsService;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The returns of material: an approved return is told to the users of its supplier, under the
 * supplier's own tenant.
 */
@Service("returnGoodsService")
public class ReturnGoodsServiceImpl extends BaseServiceImpl<ReturnGoodsMapper, ReturnGoodsEntity> implements IReturnGoodsService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISupplierApi supplierApi;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Override
    public CommonResponse<String> sendReturnGoodsMsg(Long id) {
        ReturnGoodsEntity entity = super.selectById(id);
        if (entity == null) {
            return CommonResponse.error("退货单不存在！");
        }
        // A failed call or an empty user list stops here with an error, before any message is
        // built, since there would be no receiver.
        CommonResponse<List<Long>> users = supplierApi.queryUserListBySupplierId(entity.getSupplierId());
        if (!users.isSuccess() || CollectionUtils.isEmpty(users.getData())) {
            logger.error("查询供应商用户失败！");
            return CommonResponse.error("查询供应商用户失败！");
        }
        HashMap<String, Object> params = new HashMap<>();
        // The supplier lookup may fail without stopping the send: params then has no tenantId and
        // sendMsg falls back to the caller's tenant from InvocationInfoProxy.
        CommonResponse<SupplierVO> supplier = supplierApi.getSupplierInfo(entity.getSupplierId());
        if (supplier.isSuccess() && supplier.getData() != null) {
            params.put("tenantId", supplier.getData().getTenant());
        }
        // The same text is passed below as both subject and content.
        String title = "【" + entity.getProjectName() + "】-【" + entity.getContractName() + "】的退货单【" + entity.getBillCode() + "】已审批通过，请及时查看。";
        // User ids come back as Long and are turned into strings because sendMsg and
        // PushMsgParameter take String receivers; templateCode is null here and is only logged.
        sendMsg(users.getData().stream().map(String::valueOf).collect(Collectors.toList()), title, title, "returnGoods", String.valueOf(id), params, null, "supplier");
        // Success is returned whatever the push result, since sendMsg only logs a failed push and
        // returns nothing.
        return CommonResponse.success("操作成功");
    }

    /**
     * Pushes a notice on the system channel; params may name the tenant it is sent under (else
     * the caller's). sourceType, billId, templateCode and receiverType are only logged.
     */
    @Override
    public void sendMsg(List<String> userIds, String title, String content, String sourceType, String billId, HashMap<String, Object> params,
            String templateCode, String receiverType) {
        logger.info("发送消息：{} {} {} {}", sourceType, billId, templateCode, receiverType);
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setReceivers(userIds.toArray(new String[0]));
        parameter.setChannel(new String[] {"sys"});
        parameter.setMsgType("notice");
        parameter.setSubject(title);
        parameter.setContent(content);
        // A null params map, or one without tenantId, means the message goes out under the tenant
        // of the current invocation.
        Object tenantId = params == null ? null : params.get("tenantId");
        parameter.setTenantId(String.valueOf(tenantId != null ? tenantId : InvocationInfoProxy.getTenantid()));
        // The sender is the current invocation's user even when the tenant was taken from params.
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
        if (!result.isSuccess()) {
            logger.error("消息发送失败---------------->" + result.getMsg());
        }
    }
}
