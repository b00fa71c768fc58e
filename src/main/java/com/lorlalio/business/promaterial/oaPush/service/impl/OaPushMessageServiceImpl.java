/*
 * Sends one workflow message to the OA host as JSON and returns the reply body. oaPushMessage
 * first resolves the creator and receiver codes through the mapper. It then fills a fixed set of
 * fields from the VO and POSTs them to oaHost plus /rest/ofs/ReceiveRequestInfoByJson, using a new
 * HTTP client on each call. A 200 reply yields its body, and any other status or an IOException
 * yields an empty string.
 */
package com.lorlalio.business.promaterial.oaPush.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.oaPush.bean.OaPushMessageEntity;
import com.lorlalio.business.promaterial.oaPush.mapper.OaPushMessageMapper;
import com.lorlalio.business.promaterial.oaPush.service.IOaPushMessageService;
import com.lorlalio.business.promaterial.oaPush.vo.OaPushMessageVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("oaPushMessageService")
public class OaPushMessageServiceImpl extends BaseServiceImpl<OaPushMessageMapper, OaPushMessageEntity> implements IOaPushMessageService  {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private OaPushMessageMapper mapper;

    /** The OA platform (setting oa.host). */
    @Value("${oa.host}")
    private String oaHost;
    @Override
    public String oaPushMessage(OaPushMessageVO pushMessageVO, Integer useType) {
        CloseableHttpClient httpClient = HttpClients.createDefault();
        CloseableHttpResponse response = null;
        // It starts empty, so a non-200 reply or an IOException returns "" rather than null.
        String resultString = "";
        // Both lookups query the database before any HTTP work starts. A null CREATEMAN or RWMANID
        // is passed straight to the query.
        String userCode = mapper.getCodeBySysCode(pushMessageVO.getCREATEMAN());
        String rwCode = mapper.getCodeBySysCode(pushMessageVO.getRWMANID());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("syscode","PM");
        jsonObject.put("flowid",pushMessageVO.getTHISID());
        jsonObject.put("requestname","[供应链管理一体化平台]"+pushMessageVO.getYWNAME());
        jsonObject.put("workflowname","供应链管理一体化平台");
        // For example, a useType of 2 or 0 takes the else branch and sends isremark 2 with
        // viewtype 1.
        if(useType == 1){
            jsonObject.put("isremark","0");//已办为2待批为0
            jsonObject.put("viewtype","0");
        }else {
            jsonObject.put("isremark","2");//已办为2待批为0
            jsonObject.put("viewtype","1");
        }
        jsonObject.put("nodename",pushMessageVO.getSTEPNAME());
        jsonObject.put("creator",userCode==null?"":userCode);
        // A missing creation or receive date falls back to the current local time in yyyy-MM-dd
        // HH:mm:ss. A supplied string is sent unchanged.
        jsonObject.put("createdatetime",pushMessageVO.getCREATEDATE()==null? LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) : pushMessageVO.getCREATEDATE());
        jsonObject.put("receiver",rwCode==null?"":rwCode);
        jsonObject.put("receivedatetime",pushMessageVO.getRWDATE()==null? LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) : pushMessageVO.getRWDATE());
        jsonObject.put("receivets","");
        // The link carries TOKEN as access_token and THISID as flowid, which is the same value as
        // the flowid field above.
        jsonObject.put("pcurl","http://portal.example/jetopws/mm/shared/openywshell.aspx?access_token="+pushMessageVO.getTOKEN()+"&flowid="+pushMessageVO.getTHISID()+"&from=external");
        jsonObject.put("appurl","");
        String json = jsonObject.toString();
            try {
                // The fixed path is appended directly to oaHost, so a trailing slash in oa.host
                // would give a double slash.
                HttpPost httpPost = new HttpPost(oaHost + "/rest/ofs/ReceiveRequestInfoByJson");
                // 添加请求头
                httpPost.setHeader("accept", ":*/*");
                httpPost.setHeader("connection", "Keep-Alive");
                httpPost.setHeader("Content-Type", "application/json");

                // 请求参数
                StringEntity entity = new StringEntity(json, ContentType.APPLICATION_JSON);
                // 设置请求参数
                httpPost.setEntity(entity);

                //发送请求
                response = httpClient.execute(httpPost);
                //获取状态码
                logger.info("接口请求状态:"+response.getStatusLine().getStatusCode());
                //如果状态码为200，获取返回值
                if (response.getStatusLine().getStatusCode() == 200) {
                    // The body is decoded as UTF-8 and logged below before it is returned.
                    resultString = EntityUtils.toString(response.getEntity(), "utf-8");

                } else {
                    System.out.println("请求失败！");
                    // Returning here still runs the finally block, so the response and the client
                    // are closed on this path too.
                    return resultString;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The response is closed before the client. response stays null when execute
                // threw, which is why it is checked.
                try {
                    if (response != null) {
                        response.close();
                    }
                    httpClient.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            logger.info("接口请求返回信息:"+resultString);

        return resultString;
    }

    @Override
    public String getIdByCode(String code){
        return null;
    }
}
