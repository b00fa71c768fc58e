/*
 * Brand storage and ERP sync: looks up brand rows by name, source id or id, toggles brand flags,
 * delegates brand-pool paging to the mapper, and pushes brand-relation data to the ERP over HTTP.
 * A push runs in pushBrandToErp on an async executor. It restores the caller context if needed,
 * resolves the operator, builds one JSON item per distinct brand id and posts the list. Whatever
 * the outcome, it then writes push_erp_flag on the brands and sends an audit record to a message
 * queue. updateRelationEnable feeds that flow through the relation service's syncRelationToErp.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.asynchandler.QueueUtils;
import com.lorlalio.business.zdsmaterial.asynchandler.bean.MaPushErpRecordsEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.BrandMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandRelationService;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandService;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationVO;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class BrandServiceImpl extends BaseServiceImpl<BrandMapper, BrandEntity> implements IBrandService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private BrandMapper mapper;
    @Autowired
    private EnvironmentTools environmentTools;

    @Autowired
    private QueueUtils queueUtils;
    @Autowired
    @Lazy
    private IBrandRelationService brandRelationService;

    /**
     * Base ERP URL; pushBrandToErp appends the add or update path to it.
     */
    @Value("${erp.reqHost}")
    private String reqHost;

    @Autowired
    private IUserApi userApi;

    /**
     * Appended to the message-queue name, so each configured profile gets its own push-record
     * queue.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    /**
     * Maps each found brand name to its row; names with no row are simply absent. Collectors.toMap
     * throws IllegalStateException if two rows share a brand_name.
     */
    @Override
    public Map<String, BrandEntity> getAllByNames(List<String> brandNames) {
        Map<String, BrandEntity> resp = new HashMap<>();

        QueryWrapper<BrandEntity> query = new QueryWrapper<>();
        query.in("brand_name", brandNames);
        List<BrandEntity> brandList = super.list(query);
        if(CollectionUtils.isNotEmpty(brandList)){
            resp = brandList.stream().collect(Collectors.toMap(item -> item.getBrandName(), item -> item));
        }
        return resp;
    }

    /**
     * Same lookup as getAllByNames, but the rows are copied into BrandVO via BeanMapper before
     * keying by name, with the same duplicate-key behaviour.
     */
    @Override
    public Map<String, BrandVO> getAllVoMapByNames(List<String> names) {
        Map<String, BrandVO> resp = new HashMap<>();
        QueryWrapper<BrandEntity> query = new QueryWrapper<>();
        query.in("brand_name", names);
        List<BrandEntity> brandList = super.list(query);
        if(CollectionUtils.isNotEmpty(brandList)){
            List<BrandVO> vos = BeanMapper.mapList(brandList, BrandVO.class);
            resp = vos.stream().collect(Collectors.toMap(item -> item.getBrandName(), item -> item));
        }
        return resp;
    }

    /**
     * Returns the first matching row when several share the name, in whatever order the database
     * returns them, or null when none match.
     */
    @Override
    public BrandEntity getOneByName(String name){
        QueryWrapper<BrandEntity> query = new QueryWrapper<>();
        query.eq("brand_name", name);
        List<BrandEntity> brandList = super.list(query);
        if(CollectionUtils.isNotEmpty(brandList)){
            return brandList.get(0);
        }
        return null;
    };

    /**
     * Unlike the name lookups, this one is restricted to the tenant currently held in
     * InvocationInfoProxy.
     */
    @Override
    public List<BrandEntity> getAllBySourceIds(List<String> sourceIds) {
        QueryWrapper<BrandEntity> query = new QueryWrapper<>();
        query.in("source_id", sourceIds);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    /**
     * Returns an empty list, never null, when no id matches.
     */
    @Override
    public List<BrandVO> getAllByIds(List<Long> ids) {
        List<BrandVO> resp = new ArrayList<>();

        QueryWrapper<BrandEntity> query = new QueryWrapper<>();
        query.in("id", ids);
        List<BrandEntity> dbList = super.list(query);
        if(CollectionUtils.isNotEmpty(dbList)){
            resp = BeanMapper.mapList(dbList, BrandVO.class);
        }

        return resp;
    }


    /**
     * Runs on the "maContextCommonTask" executor, so the caller returns at once. An exception
     * thrown here, such as the BusinessException below, does not reach the caller.
     */
    @Async("maContextCommonTask")
    @Override
    public void pushBrandToErp(DataPushErpParam pushParam) {
        logger.info("品牌信息推送ERP-------------开始----------------");
        logger.info("本次推送ERP品牌信息：{}, 推送类型: {}", JSONObject.toJSONString(pushParam.getPushData()), pushParam.getBillType());
        // The async thread may carry no user context; it is rebuilt from the operator id only when
        // one was supplied.
        if(null == InvocationInfoProxy.getUserid() && null != pushParam.getOperatorId()){
            //初始化异步任务上下文信息
            initContext(pushParam.getOperatorId());
        }

        String pushResult = null;
        // A push type of "brandAdd" selects the add endpoint; any other value, null included,
        // selects update.
        String reqUrl = reqHost
                + ("brandAdd".equals(pushParam.getPushType()) ? "/cefoc/yql/addBrand" : "/cefoc/yql/updateBrand");

        // The lookup sits outside the try block, so a failure here throws. That skips the HTTP
        // call, the flag update and the audit record.
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(pushParam.getOperatorId());
        if(!userResp.isSuccess() || null == userResp.getData()){
            logger.error("查询人员id-{}信息失败，{}", pushParam.getOperatorId(), JSONObject.toJSONString(userResp));
            throw new BusinessException("查询人员信息失败");
        }
        UserVO user = userResp.getData();
        MaPushErpRecordsEntity record = new MaPushErpRecordsEntity();
        record.setData(JSONObject.toJSONString(pushParam.getPushData()));
        record.setOperatorId(pushParam.getOperatorId());
        record.setOperatorName(user.getUserName());
        record.setBillType(pushParam.getBillType());
        record.setPushDate(new Date());
        record.setUrl(reqUrl);

        List<JSONObject> pushParams = new ArrayList<>();
        JSONObject syncItem = null;
        List<Long> brandIds = new ArrayList<>();
        // The push data must really be a List<BrandRelationVO>; a different element type fails
        // with ClassCastException inside the loop.
        @SuppressWarnings("unchecked")
        List<BrandRelationVO> pushData = (List<BrandRelationVO>) pushParam.getPushData();
        // Only the first relation per brand id is sent. For example, two relations for brand 7
        // with categories A and B yield a single item carrying category A.
        for (BrandRelationVO brand : pushData) {
            if(brandIds.contains(brand.getBrandId())){
                continue;
            }
            syncItem = new JSONObject();
            syncItem.put("C_PS_BrandLibraryOID", brand.getBrandSid());
            syncItem.put("Title_ID", brand.getBrandId());
            syncItem.put("Title", brand.getBrandName());
            syncItem.put("Sort_ID", brand.getBrandSequence());
            syncItem.put("IsEnable", brand.getBrandEnabled());
            syncItem.put("Memo", brand.getMemo());
            syncItem.put("BrandLabel", brand.getBrandLabel());
            syncItem.put("Factory", brand.getSupplierName());
            syncItem.put("CategoryName", brand.getMaterialTypeName());
            syncItem.put("CategorySid", brand.getMaterialTypeSid());

            brandIds.add(brand.getBrandId());
            pushParams.add(syncItem);
        }

        Map<String, String> headers = null;
        try {
            Stopwatch start = Stopwatch.createStarted();

            headers = ZDSInterfaceCommonUtil.getErpHeaders();
            // Both timeout arguments are 180*1000 = 180000 ms, i.e. three minutes.
            String reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(pushParams), headers, 180*1000, 180*1000);
            logger.info("品牌信息推送ERP：url-{}, 参数：{}，结果：{}", reqUrl,
                    JSONObject.toJSONString(pushParams, SerializerFeature.PrettyFormat), reqResp);

            Stopwatch stop = start.stop();
            record.setErpResult(reqResp);
            // Elapsed time is truncated to whole seconds, so a 2.9 s call records 2.
            record.setErpHandleSeconds(stop.elapsed(TimeUnit.SECONDS));
            logger.info("品牌信息推送ERP耗时：{}秒", record.getErpHandleSeconds());

            // Success means exactly status "ok". A body that cannot be parsed as JSON throws and
            // lands in the catch block, which also records failure.
            JSONObject reqJson = JSONObject.parseObject(reqResp);
            if("ok".equals(reqJson.getString("status"))){
                pushResult = "1";
            } else {
                pushResult = "0";
                record.setFailType("ERP数据处理失败！");
            }

            record.setSucFlag(pushResult);
        } catch (Exception e) {
            logger.error("品牌信息同步ERP异常，", e);
            record.setSucFlag("0");
            pushResult = "0";
            record.setFailType("品牌信息同步ERP，请求异常！");
        }
        // Runs on both success and failure and flags every distinct brand id in the input,
        // including ids whose duplicate rows were skipped above. The value is "1" or "0".
        updateBrandPushFlag(new ArrayList<>(pushData.stream().map(BrandRelationVO::getBrandId).collect(Collectors.toSet())), pushResult);
        // The audit record is published only here, after the flag update, and is not persisted by
        // this method.
        queueUtils.sendMq("ma_push_erp_record_" + profile, JSONObject.toJSONString(record));
        logger.info("品牌信息推送ERP-------------结束----------------");
    }

    /**
     * Sets the same push_erp_flag value on every brand whose id is in the list.
     */
    private void updateBrandPushFlag(List<Long> ids, String pushResult){
        UpdateWrapper<BrandEntity> update = new UpdateWrapper<>();
        update.in("id", ids);
        update.set("push_erp_flag", pushResult);
        super.update(update);
    }

    /**
     * The URL carries a fixed tenantId parameter plus the operator's user id. The response is
     * parsed before the try, so a failed parse propagates to pushBrandToErp. Only errors while
     * reading the context are logged and swallowed.
     */
    private void initContext(Long userId) {
        String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        initContextUrl += "&userId=" + userId.toString();

        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);
        try{
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");

                StringBuilder authtoken = new StringBuilder();
                if (null != userContext) {
                    // Builds the authority value as semicolon-separated key=value pairs. A key
                    // missing from the context is appended as the text "null".
                    authtoken.append("userType=").append(userContext.get("userType")).append(";userCode=").append(userContext.get("userCode")).append(";orgId=").append(userContext.get("orgId")).append(";tenantid=").append(userContext.get("tenantid")).append(";token=").append(userContext.get("token")).append(";u_logints=").append(userContext.get("u_logints")).append(";u_usercode=").append(userContext.get("u_usercode")).append(";userId=").append(userContext.get("userId"));
                }

                // The authority is set only when a context object came back, because the builder
                // stays empty otherwise.
                if (authtoken.length() > 0) {
                    InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
                    InvocationInfoProxy.setParameter("authority", authtoken.toString());
                }
                // Populates tenant, user, code and org on the invocation context, so later
                // tenant-scoped queries on this thread, like getAllBySourceIds, see them.
                if (null != userContext) {
                    InvocationInfoProxy.setTenantid(userContext.getLong("tenantid"));
                    InvocationInfoProxy.setUserid(userContext.getLong("userId"));
                    InvocationInfoProxy.setUsercode(userContext.getString("userCode"));
                    InvocationInfoProxy.setOrgId(userContext.getLong("orgId"));
                }
            }
        } catch (Exception e) {
            logger.error("初始化异步任务上下文异常：", e);
        }
    }

    @Override
    public void updateBrandEnable(BrandVO brand) {
        BrandEntity entity = super.selectById(brand.getId());
        entity.setEnabled(brand.getEnabled());
        super.saveOrUpdate(entity, false);
    }

    /**
     * Count and page share the same parameter map, so a pager can call both with identical
     * filters.
     */
    @Override
    public long countBrandPool(Map<String, Object> param) {
        return mapper.countBrandPool(param);
    }

    @Override
    public List<BrandVO> pageBrandPool(Map<String, Object> param){
        return mapper.pageBrandPool(param);
    };

    /**
     * Saves the brand's new relation flag, then re-syncs every relation of that brand to the ERP.
     * Each relation is refreshed in memory with the brand's current sequence, source id, name and
     * id, and the new flag. Those changed relation entities are only mapped into VOs for the push;
     * this method does not save them.
     */
    @Override
    public void updateRelationEnable(BrandVO brand) {
        BrandEntity entity = super.selectById(brand.getId());
        entity.setRelationEnabled(brand.getRelationEnabled());
        super.saveOrUpdate(entity, false);
        List<BrandRelationEntity> pushList = brandRelationService.getByBrandId(brand.getId());
        if(CollectionUtils.isNotEmpty(pushList)){
            for (BrandRelationEntity relation : pushList) {
                relation.setBrandSequence(entity.getSequence());
                relation.setBrandSid(entity.getSourceId());
                relation.setBrandName(entity.getBrandName());
                relation.setBrandId(entity.getId());
                relation.setBrandEnabled(brand.getRelationEnabled());
            }
            // The current thread's user is the operator, and "brandRelationChange" is passed as
            // the push type.
            brandRelationService.syncRelationToErp(new DataPushErpParam(BeanMapper.mapList(pushList, BrandRelationVO.class),
                    InvocationInfoProxy.getUserid(), "brandRelationChange", "EJCBT202408000002"));
        } else {
            // Without relations only the brand row is updated and nothing is sent.
            logger.info("品牌【id-{}，name-{}下无品牌供应商关系，不推送ERP~】", brand.getId(), entity.getBrandName());
        }
    }

}
