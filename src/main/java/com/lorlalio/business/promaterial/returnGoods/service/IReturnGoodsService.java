package com.lorlalio.business.promaterial.returnGoods.service;

import com.lorlalio.business.promaterial.returnGoods.bean.ReturnGoodsEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.HashMap;
import java.util.List;

public interface IReturnGoodsService extends IBaseService<ReturnGoodsEntity> {
    /**
     * Sends the return-goods message for the bill with this id. ReturnGoodsBpmServiceImpl calls it
     * once approval has passed.
     */
    public CommonResponse<String> sendReturnGoodsMsg(Long id);

    /**
     * @param userIds      接收人id集合
     * @param title        标题
     * @param content      内容
     * @param sourceType   来源类型
     * @param billId       单据id
     * @param params       参数
     * @param templateCode 模板编码
     * @param receiverType 接收人类型
     */
    public void sendMsg(List<String> userIds, String title, String content, String sourceType, String billId, HashMap<String, Object> params, String templateCode, String receiverType);
}
