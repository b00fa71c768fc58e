/*
 * Tells the ERP to delete supplier sub-table rows. It makes one JSON POST per row id, each with an
 * empty body and a 180-second connect and read timeout. The query string carries the operation
 * type, the supplier's source id and the row id.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAsyncReqService;
import com.lorlalio.framework.core.util.HttpTookit;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service("matSupplierAsyncReqService")
public class MatSupplierAsyncReqServiceImpl implements IMatSupplierAsyncReqService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    private final String ERP_SUB_DAT_DEL_URL = "/cefoc/yql/MeSupplierDeleteSub";

    /**
     * 云企联推送物资供应商字表数据删除
     * @param changeDelList
     * @param thirdSourceId
     * @param subDataType
     */
    @Override
    @Async
    public void delErpSubData(List<String> changeDelList,String thirdSourceId,int subDataType){
        logger.info("供应商字表删除  供应商Sid-{}，字表id-{}，删除类型：{}",thirdSourceId, JSONObject.toJSONString(changeDelList), subDataType);
        Map<String, String> headers = null;
        JSONObject params = new JSONObject();
        // An empty list sends no request; headers and URL are rebuilt for each row.
        for(String subDataId : changeDelList){
            try{
                headers = ZdsReqUtil.getErpHeaders();
                String url = ZdsReqUtil.getErpReqHost() + ERP_SUB_DAT_DEL_URL + "?operateType="+ subDataType + "&main_FK="+thirdSourceId+"&erp_Sid="+subDataId;
                String reqResp = HttpTookit.postByJson(url, JSONObject.toJSONString(params), headers, 180000, 180000);
                logger.info("物资供应商字表删除推送ERP：url-{}, 参数：{}，结果：{}", url, JSONObject.toJSONString(params, SerializerFeature.PrettyFormat), reqResp);
            }catch(Exception e){
                logger.error("供应商字表删除  供应商Sid-"+thirdSourceId+"，字表Id-" + subDataId.toString() + ",删除异常", e);
            }
        }
    }


}
