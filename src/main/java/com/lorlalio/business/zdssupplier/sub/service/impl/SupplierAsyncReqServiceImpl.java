/*
 * Sends deletions of supplier sub-table records to the ERP, one HTTP POST per record id.
 * delErpSubData is marked @Async, so when it is called through the Spring proxy it runs apart from
 * the caller's thread and returns nothing to it. Each request puts the delete type, the supplier's
 * source id and the record id in the query string, and sends an empty JSON body.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAsyncReqService;
import com.lorlalio.framework.core.util.HttpTookit;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 *      接口
 *  推送ERP 服务实现类
 */
@Service("supplierAsyncReqService")
public class SupplierAsyncReqServiceImpl implements ISupplierAsyncReqService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Path appended to the ERP host from ZdsReqUtil to form each delete URL.
     */
    private final String ERP_SUB_DAT_DEL_URL = "/cefoc/yql/SubcontractorDeleteSub";

    @Override
    @Async
    public void delErpSubData(List<String> changeDelList, String thirdSourceId, int subDataType) {
        logger.info("分包商字表删除  分包商Sid-{}，字表id-{}，删除类型：{}",thirdSourceId,JSONObject.toJSONString(changeDelList),subDataType);
        Map<String, String> headers = null;
        JSONObject params = new JSONObject();
        // Each id is sent on its own, so one failing request does not stop the ones after it.
        for (String subDataId : changeDelList) {
            try {
                headers = ZdsReqUtil.getErpHeaders();
                // For example, type 2, source id S1 and record id 7 give host + path +
                // ?operateType=2&main_FK=S1&erp_Sid=7.
                String url = ZdsReqUtil.getErpReqHost() + ERP_SUB_DAT_DEL_URL + "?operateType=" + subDataType + "&main_FK=" + thirdSourceId +"&erp_Sid="+ subDataId;
                // params is never filled, so the body sent is always {}.
                String reqResp = HttpTookit.postByJson(url, JSONObject.toJSONString(params), headers, 180000, 180000); //推送ERP
                logger.info("分包商字表删除推送ERP：url-{}, 参数：{}，结果：{}",url,JSONObject.toJSONString(params, SerializerFeature.PrettyFormat),reqResp);
            }catch (Exception e){
                // The failure is only logged, so the caller learns nothing of which records were
                // not deleted.
                logger.error("分包商字表删除  分包商Sid-"+thirdSourceId+"，字表Id-"+subDataId.toString()+",删除异常",e);
            }
        }
    }
}
