/*
 * Supplies lookup data from remote APIs and sends notifications to an OA host. The lookups are tax
 * invoice type names by id, material root categories by material id, and user codes by role with
 * an optional org filter. Root categories are fetched by removing duplicate ids, cutting them into
 * chunks of at most 200 with splitList, calling getRootCategory per chunk and merging the maps.
 * Both notification methods use the same injected host: oaPushMessage POSTs a JSON body to it, and
 * sendToOAEmail passes it to OAEmailUtil.
 */
package com.lorlalio.business.promaterial.out.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.out.bean.EmailEntity;
import com.lorlalio.business.promaterial.out.service.ICommonService;
import com.lorlalio.business.promaterial.utils.OAEmailUtil;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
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

@Service
public class CommonServiceImpl implements ICommonService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private IShareMaterialApi shareMaterialApi;

    /**
     * Read from the oa.host property, with a default when it is unset; oaPushMessage uses it as
     * the full POST URL and sendToOAEmail hands it to OAEmailUtil.
     */
    @Value("${oa.host:http://10.136.208.65}")
    private String warningOaHost;

    @Autowired
    private IUserApi userApi;

    /**
     * Returns an empty map when the lookup fails or returns a null or empty list; otherwise it
     * maps each entry's id to its name.
     */
    @Override
    public Map<Long, String> getDefCodeMap() {
        CommonResponse<List<DefdocDetailVO>> defDocByDefCodeResponse = defdocApi.getDefDocByDefCode("tax-invoice-type");
        if (!defDocByDefCodeResponse.isSuccess() || defDocByDefCodeResponse.getData() == null || defDocByDefCodeResponse.getData().size() == 0) {
            logger.info("查询【税务-发票类型】失败:" + JSON.toJSONString(defDocByDefCodeResponse));
            return new HashMap<>();
        }
        // Collectors.toMap throws IllegalStateException if two entries share an id, so ids in this
        // list must be distinct.
        Map<Long, String> defCodeMap = defDocByDefCodeResponse.getData().stream().collect(Collectors.toMap(BaseVO::getId, DefdocDetailVO::getName));
        if (defCodeMap == null) return new HashMap<>();
        return defCodeMap;
    }

    /**
     * Copying through a HashSet removes duplicates but loses the caller's order. Exactly 200
     * distinct ids still go in one call. With 450 distinct ids there are three calls, of 200, 200
     * and 50, and their maps are merged into result.
     */
    @Override
    public Map<Long, String> getRootCategoryByMaterialIds(List<Long> ids) {
        Set<Long> set = new HashSet<Long>(ids);
        ids = new ArrayList<>(set);
        Map<Long, String> result = new HashMap<>();
        if (ids.size() > 200) {
            List<List<Long>> lists = splitList(ids, 200);

            for (List<Long> list : lists) {
                Map<Long, String> map = getRootCategory(list);
                // Chunks whose lookup failed come back as empty maps and add nothing, so the
                // result can hold fewer keys than ids.
                if (map.size() != 0) {
                    for (Map.Entry<Long, String> longStringEntry : map.entrySet()) {
                        result.put(longStringEntry.getKey(), longStringEntry.getValue());
                    }
                }
            }
            return result;
        } else {
            return getRootCategory(ids);
        }
    }

    /**
     * Returns an empty list when roleNames is empty or the user lookup fails; a user matching
     * several roles may be added more than once.
     */
    @Override
    public List<String> getUserCodesByRolesAndOrg(List<String> roleNames,Long orgId) {
        List<String> reuslt = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(roleNames)) {
            CommonResponse<List<UserVO>> allUserByRoleNameList = userApi.findAllUserByRoleNameList(roleNames);
            if (allUserByRoleNameList.isSuccess() && CollectionUtils.isNotEmpty(allUserByRoleNameList.getData())) {
                logger.info("根据角色名字获取对应人员结果"+ JSON.toJSONString(allUserByRoleNameList.getData()));
                logger.info("需用计划所属ORGID:{}",orgId);
                for (UserVO datum : allUserByRoleNameList.getData()) {
                    // A null orgId disables the filter; otherwise users from any other org are
                    // skipped.
                    if(orgId!=null && !orgId.equals(datum.getOrgId())){
                        continue;
                    }
                    // The QQ id is preferred as the identifier, and the user code is used only
                    // when it is null.
                    if(datum.getQqId()!=null){
                        reuslt.add(datum.getQqId());
                    }else {
                        reuslt.add(datum.getUserCode());
                    }

                }
            }
        }
        return reuslt;
    }




    /**
     * Builds the JSON message, with userCode as both flowid and receiver and msg as title and
     * path. Returns true only when the POST answers 200 without an IOException; the body is only
     * logged. A new client is created and closed on each call.
     */
    @Override
    public boolean oaPushMessage(String msg,String userCode) {
        // 创建上方所需要的httpClient
        CloseableHttpClient httpClient = HttpClients.createDefault();
        // Stays null if execute throws, so the finally block closes only a response that exists.
        CloseableHttpResponse response = null;
        //存放请求跑完接口以后的返回结果
        String resultString = "";
        /**
         * 设置json格式的参数
         */
        JSONObject jsonObject = new JSONObject();

        //系统编号
        jsonObject.put("syscode", "PM");

        //流程ID
        jsonObject.put("flowid", userCode);

        //流程标题
        jsonObject.put("requestname", msg);

        //流程路径
        jsonObject.put("workflowname", msg);

        //创建类型0:创建人自己身份 1:授权给创建人的身份
        jsonObject.put("isremark", "8");

        //查看类型 0:创建 2:审核
        jsonObject.put("viewtype", "0");

        //当前节点
        jsonObject.put("nodename", "");

        //创建人名字
        jsonObject.put("creator", "");

        //创建时间
        jsonObject.put("createdatetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

        //接收人
        jsonObject.put("receiver", userCode);

        //接收时间
        jsonObject.put("receivedatetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

        //接收时间戳
        jsonObject.put("receivets", "");

        // 电脑端流程URL
        jsonObject.put("pcurl", "");

        //手机端流程URL
        jsonObject.put("appurl", "");

        System.out.println(jsonObject.toString());
        String json = jsonObject.toString();
        try {
            /**
             * 创建请求头实例HttpPost，方式为POST
             */
            HttpPost httpPost = new HttpPost(warningOaHost);
            //设置请求头
            httpPost.setHeader("accept", ":*/*");
            httpPost.setHeader("connection", "Keep-Alive");
            httpPost.setHeader("Content-Type", "application/json");
            //设置请求内容，这里的json是我请求接口需要传过去的params参数
            StringEntity entity = new StringEntity(json, ContentType.APPLICATION_JSON);
            httpPost.setEntity(entity);
            //执行请求，拿到返回内容
            response = httpClient.execute(httpPost);
            // The status code is logged before it is checked, so failed calls also leave a trace.
            logger.info("接口请求状态:" + response.getStatusLine().getStatusCode());
            // 判断响应状态是否为正常的200
            if (response.getStatusLine().getStatusCode() == 200) {
                //把返回接口的内容转化为字符串，编码格式为utf-8
                resultString = EntityUtils.toString(response.getEntity(), "utf-8");
            }else {
                // Returning here still runs the finally block, which closes the response and the
                // client.
                logger.error("接口请求失败：result{}",response);
                return false;
            }


        } catch (IOException e) {
            // Covers connection, send and body-read failures, all of which report false.
            e.printStackTrace();
            return false;
        } finally {
            // Errors while closing are printed but do not change the value already being returned.
            try {
                if (response != null) {
                    response.close();
                }
                httpClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        logger.info("接口请求返回信息:" + resultString);
        return true;
    }

    /**
     * Sends with a fixed sender code and userCode as the recipient; success is whatever
     * OAEmailUtil reports.
     */
    @Override
    public boolean sendToOAEmail(String title, String content,String userCode) {
        EmailEntity e = new EmailEntity();
        e.setSender("000000");
        e.setMessageContent(content);
        e.setEmailTitle(title);
        e.setRecipient(userCode);
        return OAEmailUtil.sendBatchEmailWebService(e,warningOaHost);

    }


    /**
     * Makes one remote call for the given ids. It returns an empty map on failure and otherwise
     * the response data as received.
     */
    public Map<Long, String> getRootCategory(List<Long> ids) {
        CommonResponse<Map<Long, String>> mapCommonResponse = shareMaterialApi.queryRootCategoryByMaterialIds(ids);
        if (!mapCommonResponse.isSuccess()) {
            logger.info("查询【物料-大类】失败:" + JSON.toJSONString(mapCommonResponse));
            return new HashMap<>();
        }
        return mapCommonResponse.getData();
    }

    /**
     * Cuts list into consecutive chunks of chunkSize, with the last one shorter. For size 5 and
     * chunkSize 2 the ranges are 0–2, 2–4 and 4–5. An empty list gives an empty result.
     */
    public static List<List<Long>> splitList(List<Long> list, int chunkSize) {
        if (chunkSize <= 0) {
            throw new IllegalArgumentException("chunkSize 必须大于 0");
        }
        List<List<Long>> result = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i += chunkSize) {
            int toIndex = Math.min(i + chunkSize, size);
            // Each chunk is copied out of subList, so it no longer depends on the source list,
            // which may change later.
            result.add(new ArrayList<>(list.subList(i, toIndex)));
        }
        return result;
    }
}
