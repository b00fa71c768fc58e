/*
 * Looks up contract rows through MyBatis-Plus query wrappers and fetches a contract's payment
 * history from an external ERP endpoint. Each query excludes logically deleted rows through the dr
 * column. The ERP call signs its request with MD5 digests built from the injected appId and secret
 * and the current time, then returns the reply's data object when the status is "ok".
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.ContractMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Value("${erp.appId}")
    private String appId;
    @Value("${erp.secret}")
    private String secret;
    @Value("${erp.reqHost}")
    private String reqHost;
    /**
     * Appended to reqHost; the contract's main sid is then added as a query-string parameter.
     */
    private final String ERP_ME_PAYMENT_HISTORY_URL = "/cefoc/yql/getMEPaymentHistory";

    @Override
    public List<ContractEntity> getBySourceIds(List<String> sourceIds) {
        QueryWrapper<ContractEntity> query = new QueryWrapper<>();
        query.in("source_contract_id", sourceIds);
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Unlike the other queries here, this one is limited to the tenant in the current
        // invocation context.
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    /**
     * Counts undeleted contracts with enable_status 1, optionally narrowed by supplier manager and
     * supplier.
     */
    @Override
    public Integer performanceNum(Long linkerId, String linkerSid, Long supplierId) {
        QueryWrapper<ContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("enable_status", 1);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        if(null != linkerId || StringUtils.isNotEmpty(linkerSid)){
            // The and(...) wrapper puts the id/sid OR in parentheses, so it cannot widen the
            // enable_status and dr conditions.
            queryWrapper.and(q -> q.eq("supplier_manager_id", linkerId).or().eq("supplier_manager_sid", linkerSid));
        }
        if(null != supplierId){
            queryWrapper.eq("supplier_id", supplierId);
        }
        // The long count from the base service is narrowed to int.
        int count = (int) super.count(queryWrapper);
        return count;
    }

    /**
     * Same filters as performanceNum, but counts contracts with enable_status 2.
     */
    @Override
    public Integer finishedNum(Long linkerId, String linkerSid, Long supplierId) {
        QueryWrapper<ContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("enable_status", 2);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        if(null != linkerId || StringUtils.isNotEmpty(linkerSid)){
            queryWrapper.and(q -> q.eq("supplier_manager_id", linkerId).or().eq("supplier_manager_sid", linkerSid));
        }
        if(null != supplierId){
            queryWrapper.eq("supplier_id", supplierId);
        }
        int count = (int) super.count(queryWrapper);
        return count;
    }

    /**
     * Returns ids of undeleted contracts whose change_porter_id equals userId, or an empty mutable
     * list when none match.
     */
    @Override
    public List<Long> getAllTransferContractIds(Long userId) {
        QueryWrapper<ContractEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("change_porter_id", userId);
        List<ContractEntity> contracts = super.list(query);
        if(CollectionUtils.isNotEmpty(contracts)){
            return contracts.stream().map(BaseEntity::getId).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * 获取erp同步的合同付款记录
     */
    @Override
    public CommonResponse<JSONObject> getMEPaymentHistory(String contractId){
        logger.info("进入获取erp历史合同信息！");
        JSONObject resp = new JSONObject();
        ContractEntity contractEntity = this.selectById(contractId);
        String contractSid = contractEntity.getMainContractSid();
        // A contract without a main sid yields success with an empty JSON object and makes no
        // remote call.
        if(StringUtils.isEmpty(contractSid)){
            return CommonResponse.success(resp);
        }
        StringBuilder reqUrl = new StringBuilder();
        Map<String, Object> params = new HashMap<>();
        // Paging values go in the JSON body, while the contract sid goes in the URL.
        params.put("PageSize", -1);
        params.put("PageNum", 1);
        reqUrl.append(reqHost).append(ERP_ME_PAYMENT_HISTORY_URL);
        // 时间格式：yyyy-MM-dd HH:mm:ss
        String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        reqUrl.append("?MEContractInfo_Sid=").append(contractSid);
        try {
            Map<String,String> headers = new HashMap<>();
            // The ticket header carries the plain timestamp, so the receiver can rebuild sign as
            // MD5(secret + MD5(appId) + MD5(ticket)).
            headers.put("appid", toMD5(appId));
            headers.put("ticket", nowStr);
            headers.put("sign", toMD5(secret + toMD5(appId) + toMD5(nowStr)));
            logger.info("获取ERP购合同历史请款记录接口：{}", reqUrl);
            String backResp = HttpTookit.postByJson(reqUrl.toString(), JSONObject.toJSONString(params), headers, 10000, 10000);
            logger.info("获取ERP购合同历史请款记录数据：{}", backResp);
            logger.info("获取ERP购合同历史请款记录数据url：{},params:{}", reqUrl, JSONObject.toJSONString(params));
            JSONObject result = JSONObject.parseObject(backResp);
            // Any status other than "ok" is reported as an error. Otherwise the data field is cast
            // to JSONObject.
            if(!"ok".equals(result.getString("status"))){
                return CommonResponse.error("获取ERP购合同历史请款记录失败");
            }
            return CommonResponse.success((JSONObject) result.get("data"));
        } catch (Exception e){
            e.printStackTrace();
            logger.error("获取ERP购合同历史请款记录数据失败:" + e.getMessage());
        }
        return CommonResponse.error("获取ERP购合同历史请款记录失败");
    }

    /**
     * Hex-encodes the MD5 of the text's default-charset bytes as 32 characters. Adding 0x100
     * forces three hex digits, and substring(1) keeps the last two. For example, byte 0x0A gives
     * 266, which is "10a" and becomes "0a", and byte -1 gives 255+256=511, which is "1ff" and
     * becomes "ff". Zero-padding each byte this way keeps every digest at a fixed 32 characters.
     */
    public static String toMD5(String plainText) throws Exception{
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] hashBytes = digest.digest(plainText.getBytes());

        StringBuilder sb = new StringBuilder();
        for (byte b : hashBytes) {
            sb.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
        }

        return sb.toString().toLowerCase();
    }

}
