/*
 * Looks up brand rows by name, source id or primary key through the MyBatis-Plus base service, and
 * updates a brand's enabled flags. Changing the relation-enabled flag also copies the brand's
 * current fields onto each of its brand-supplier relations and passes them to the relation service
 * for an ERP push. The async push method only logs its payload. The private context helper fetches
 * a user context over HTTP and writes its tenant, user and authority values into
 * InvocationInfoProxy.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.asynchandler.QueueUtils;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.BrandMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandRelationService;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandService;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationVO;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * 品牌 服务实现类
 *
 */
@Service
public class BrandServiceImpl extends BaseServiceImpl<BrandMapper, BrandEntity> implements IBrandService {

    /**
     * Named after the runtime class, so log lines show BrandServiceImpl.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private BrandMapper mapper;

    @Autowired
    private EnvironmentTools environmentTools;

    @Autowired
    private QueueUtils queueUtils;

    @Autowired
    private IBrandRelationService brandRelationService;

    @Value("${erp.reqHost}")
    private String reqHost;

    @Autowired
    private IUserApi userApi;

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Override
    public Map<String, BrandEntity> getAllByNames(List<String> brandNames) {
        Map<String, BrandEntity> resp = new HashMap<>();
        QueryWrapper<BrandEntity> query = new QueryWrapper<>();
        query.in("brand_name", brandNames);
        List<BrandEntity> brandList = super.list(query);
        if (CollectionUtils.isNotEmpty(brandList)) {
            // Collectors.toMap throws IllegalStateException if two rows share a brand name. A
            // query with no matches returns the empty HashMap from above, not null.
            resp = brandList.stream().collect(Collectors.toMap(item -> item.getBrandName(), item -> item));
        }
        return resp;
    }

    @Override
    public Map<String, BrandVO> getAllVoMapByNames(List<String> names) {
        Map<String, BrandVO> resp = new HashMap<>();
        QueryWrapper<BrandEntity> query = new QueryWrapper<>();
        query.in("brand_name", names);
        List<BrandEntity> brandList = super.list(query);
        if (CollectionUtils.isNotEmpty(brandList)) {
            // Rows are converted to BrandVO first, so map values are VOs keyed by the VO's copied
            // brand name; duplicate names fail the same way as above.
            List<BrandVO> vos = BeanMapper.mapList(brandList, BrandVO.class);
            resp = vos.stream().collect(Collectors.toMap(item -> item.getBrandName(), item -> item));
        }
        return resp;
    }

    @Override
    public BrandEntity getOneByName(String name) {
        QueryWrapper<BrandEntity> query = new QueryWrapper<>();
        query.eq("brand_name", name);
        // Lists every match and returns only the first, in whatever order the database gives;
        // returns null when nothing matches.
        List<BrandEntity> brandList = super.list(query);
        if (CollectionUtils.isNotEmpty(brandList)) {
            BrandEntity brandEntity = brandList.get(0);
            return brandEntity;
        }
        return null;
    }

    @Override
    public List<BrandEntity> getAllBySourceIds(List<String> sourceIds) {
        QueryWrapper<BrandEntity> query = new QueryWrapper<>();
        query.in("source_id", sourceIds);
        // The only lookup here scoped to the caller's tenant, read from InvocationInfoProxy at
        // call time.
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    @Override
    public List<BrandVO> getAllByIds(List<Long> ids) {
        List<BrandVO> resp = new ArrayList<>();
        QueryWrapper<BrandEntity> query = new QueryWrapper<>();
        query.in("id", ids);
        List<BrandEntity> dbList = super.list(query);
        if (CollectionUtils.isNotEmpty(dbList)) {
            // An empty result leaves the empty ArrayList in place, so callers never receive null.
            resp = BeanMapper.mapList(dbList, BrandVO.class);
        }
        return resp;
    }

    /**
     * Runs on the "maContextCommonTask" executor, so the caller returns at once; the body only
     * logs the push data serialised with fastjson and the bill type.
     */
    @Async("maContextCommonTask")
    @Override
    public void pushBrandToErp(DataPushErpParam pushParam) {
        logger.info("品牌信息推送ERP-------------开始----------------");
        logger.info("本次推送ERP品牌信息：{}, 推送类型: {}", JSONObject.toJSONString(pushParam.getPushData()), pushParam.getBillType());
        logger.info("品牌信息推送ERP-------------结束----------------");
    }

    /**
     * Writes one push_erp_flag value to every row whose id is in the list, in a single update.
     */
    private void updateBrandPushFlag(List<Long> ids, String pushResult) {
        UpdateWrapper<BrandEntity> update = new UpdateWrapper<>();
        update.in("id", ids);
        update.set("push_erp_flag", pushResult);
        super.update(update);
    }

    /**
     * userId must be non-null because it is turned into a string for the query; the request always
     * sends the fixed tenantId parameter.
     */
    private void initContext(Long userId) {
        String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        initContextUrl += "&userId=" + userId.toString();
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);

        // Parsing happens before the try, so a parse failure propagates; a null response reaches
        // isSuccess inside the try and is caught and logged.
        CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);

        try {
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");

                StringBuilder authtoken = new StringBuilder();

                if (null != userContext) {
                    // Produces "userType=...;userCode=...;...;userId=..."; StringBuilder writes a
                    // missing key as the text "null".
                    authtoken.append("userType=").append(userContext.get("userType"))
                            .append(";userCode=").append(userContext.get("userCode"))
                            .append(";orgId=").append(userContext.get("orgId"))
                            .append(";tenantid=").append(userContext.get("tenantid"))
                            .append(";token=").append(userContext.get("token"))
                            .append(";u_logints=").append(userContext.get("u_logints"))
                            .append(";u_usercode=").append(userContext.get("u_usercode"))
                            .append(";userId=").append(userContext.get("userId"));
                }

                // When userContext is absent the builder stays empty, so no authority value is
                // set.
                if (authtoken.length() > 0) {
                    InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
                    InvocationInfoProxy.setParameter("authority", authtoken.toString());
                }

                if (null != userContext) {
                    // Later calls read tenant, user, code and org from InvocationInfoProxy,
                    // including the tenant filter in getAllBySourceIds.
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
        // selectById returns nothing for an unknown id, so the next line would throw
        // NullPointerException.
        BrandEntity entity = super.selectById(brand.getId());
        entity.setEnabled(brand.getEnabled());
        super.saveOrUpdate(entity, false);
    }

    @Override
    public long countBrandPool(Map<String, Object> param) {
        // Both pool queries pass the caller's parameter map unchanged to the mapper's own SQL.
        return mapper.countBrandPool(param);
    }

    @Override
    public List<BrandVO> pageBrandPool(Map<String, Object> param) {
        return mapper.pageBrandPool(param);
    }

    @Override
    public void updateRelationEnable(BrandVO brand) {
        BrandEntity entity = super.selectById(brand.getId());
        entity.setRelationEnabled(brand.getRelationEnabled());
        // The brand row is saved before the relations are read, so the flag change persists even
        // if the ERP push fails.
        super.saveOrUpdate(entity, false);

        List<BrandRelationEntity> pushList = brandRelationService.getByBrandId(brand.getId());
        if (CollectionUtils.isNotEmpty(pushList)) {
            for (BrandRelationEntity relation : pushList) {
                // These changes stay in memory and only shape the ERP payload; this method does
                // not save the relation rows. brandEnabled takes the relation-enabled value, not
                // the brand's enabled flag.
                relation.setBrandSequence(entity.getSequence());
                relation.setBrandSid(entity.getSourceId());
                relation.setBrandName(entity.getBrandName());
                relation.setBrandId(entity.getId());
                relation.setBrandEnabled(brand.getRelationEnabled());
            }
            // Sends the relations as VOs with the current user id, the change type
            // "brandRelationChange" and a fixed bill type code.
            brandRelationService.syncRelationToErp(new DataPushErpParam(BeanMapper.mapList(pushList, BrandRelationVO.class), InvocationInfoProxy.getUserid(),
                    "brandRelationChange", "EJCBT202408000002"));
        } else {
            // With no relations there is nothing to push, so only a log line is written.
            logger.info("品牌【id-{}，name-{}下无品牌供应商关系，不推送ERP~】", brand.getId(), entity.getBrandName());
        }
    }

}
