/*
 * Keeps a supplier's brand-to-material-category relations in the local table and mirrors them to
 * an ERP over HTTP. saveOrUpdateRelations reconciles an incoming batch for one supplier against
 * the stored rows, first by source detail id and then by a category-plus-brand key. It splits them
 * into inserts, updates and deletions, saves them with their flow records, and queues each group
 * as a DataPushErpParam message. syncRelationToErp runs asynchronously: it turns such a batch into
 * ERP JSON, posts it to the add or update endpoint chosen by pushType, writes the outcome into
 * push_erp_flag and queues a push record. A failed update falls through to checkAndRePush, which
 * asks the ERP which ids already exist and re-sends each group to the matching endpoint.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.asynchandler.QueueUtils;
import com.lorlalio.business.zdsmaterial.asynchandler.bean.MaPushErpRecordsEntity;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationFlowEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.BrandRelationMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandRelationFlowService;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandRelationService;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandService;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationVO;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierMaterialInfoApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierMaterialInfoVO;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;
import com.google.common.base.Stopwatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service("brandRelationService")
public class BrandRelationServiceImpl extends BaseServiceImpl<BrandRelationMapper, BrandRelationEntity> implements IBrandRelationService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private BrandRelationMapper mapper;

    /**
     * Host prefix for every ERP endpoint called here; the paths appended to it start with a slash.
     */
    @Value("${erp.reqHost}")
    private String reqHost;

    /**
     * Message-queue sender used both for the follow-up push requests and for the push-record log
     * messages.
     */
    @Autowired
    private QueueUtils queueUtils;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private EnvironmentTools environmentTools;

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IMaterialCategoryService categoryService;

    @Lazy
    @Autowired
    private IBrandService brandService;

    @Autowired
    private IBrandRelationFlowService relationFlowService;

    @Autowired
    private IMatSupplierApi supplierApi;

    @Autowired
    private IMatSupplierMaterialInfoApi matSupplierMaterialInfoApi;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    /**
     * Profile name appended to each queue name, so every profile sends to its own queues.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;


    /**
     * Path of the ERP query that reports which relation OIDs the ERP already holds; used only by
     * checkAndRePush.
     */
    private final String CHECK_ERP_RELATION_URL = "/cefoc/yql/getBrandLibraryRelationList";

    /**
     * Returns stored, undeleted relations of the current tenant that match any (category, brand)
     * pair in saveRelations. For pairs (10, 1) and (11, 2), a row matches when material_type_id =
     * 10 and brand_id = 1, or material_type_id = 11 and brand_id = 2. The pairs are grouped inside
     * one nested AND block, so the dr and tenant filters hold for every alternative.
     */
    @Override
    public List<BrandRelationEntity> checkRelation(List<BrandRelationEntity> saveRelations) {
        QueryWrapper<BrandRelationEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.and(q -> {
            // Each relation adds one OR branch, and each branch needs both columns to match
            // together.
            saveRelations.stream().forEach(r -> q.or(iq -> iq.eq("material_type_id", r.getMaterialTypeId())
                    .eq("brand_id", r.getBrandId())));
        });
        return super.list(query);
    }

    @Override
    public List<BrandRelationEntity> getAllByCategoryId(Long categoryId) {
        QueryWrapper<BrandRelationEntity> query = new QueryWrapper<>();
        query.eq("material_type_id", categoryId);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    @Override
    public List<BrandRelationEntity> getByBrandId(Long brandId) {
        QueryWrapper<BrandRelationEntity> query = new QueryWrapper<>();
        query.eq("brand_id", brandId);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    /**
     * Fetches the tenant's undeleted relations whose id is in the list; ids that are deleted or
     * belong to another tenant are dropped silently.
     */
    @Override
    public List<BrandRelationEntity> getAllByIds(List<Long> ids) {
        QueryWrapper<BrandRelationEntity> query = new QueryWrapper<>();
        query.in("id", ids);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    @Override
    @Async("maContextCommonTask")
    public void syncRelationToErp(DataPushErpParam pushParam) {
        logger.info("品牌关系信息推送ERP-------------开始----------------");
        logger.info("本次推送ERP品牌信息：{}, 推送类型: {}", JSONObject.toJSONString(pushParam.getPushData()), pushParam.getBillType());
        // The operator must resolve: its user name goes into the push record and its source id and
        // name into every ERP item.
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(pushParam.getOperatorId());
        if (!userResp.isSuccess() || null == userResp.getData()) {
            logger.error("查询人员id-{}信息失败，{}", pushParam.getOperatorId(), JSONObject.toJSONString(userResp));
            throw new BusinessException("查询操作人员信息失败！");
        }
        UserVO operator = userResp.getData();
        @SuppressWarnings("unchecked")
        List<BrandRelationVO> pushData = (List<BrandRelationVO>) pushParam.getPushData();
        //品牌信息
        List<Long> brandIds = pushData.stream().map(BrandRelationVO::getBrandId)
            .collect(Collectors.toList());
        List<BrandVO> brandList = brandService.getAllByIds(brandIds);
        Map<Long, BrandVO> brandMap = new HashMap<>();
        for (BrandVO brand : brandList) {
            brandMap.put(brand.getId(), brand);
        }
        //关系的供应商信息
        List<Long> sourceDetailList = pushData.stream()
            .filter(item -> null != item.getSourceDetailId())
            .map(item -> item.getSourceDetailId()).collect(Collectors.toList());
            Map<Long, MatSupplierMaterialInfoVO> infoIdMap = new HashMap<>();
            Map<String, MatSupplierMaterialInfoVO> infoMaterialBrandMap = new HashMap<>();
            Map<Long, ProjectPoolSetVO> projectMap = new HashMap<>();
            // Supplier ids are taken from every relation, including ones that will later be
            // skipped.
            List<Long> supplierIds = pushData.stream()
            .map(BrandRelationVO::getSupplierId).collect(Collectors.toList());
            CommonResponse<List<MatSupplierVO>> supplierInfos = supplierApi.getAllByIds(supplierIds);
            Map<Long, MatSupplierVO> supplierMap = new HashMap<>();
            // On a failed supplier lookup the map stays empty, so the thirdSourceId fallback for
            // SupplierSid finds nothing and such relations are skipped.
            if (supplierInfos.isSuccess()) {
                List<MatSupplierVO> supplierList = supplierInfos.getData();
                supplierMap.putAll(
                    supplierList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
            }else {
                logger.error("******* 根据供应商id-{}查询供应商信息失败，{}", JSONObject.toJSONString(supplierIds), JSONObject.toJSONString(supplierInfos));
            }
            // Material info is fetched per supplier, not per detail id, so infoIdMap can also hold
            // entries no relation points to.
            if (CollectionUtils.isNotEmpty(sourceDetailList)) {
                CommonResponse<List<MatSupplierMaterialInfoVO>> matInfoResp = matSupplierMaterialInfoApi.getAllBySupplierIds(supplierIds);
                if (!matInfoResp.isSuccess()) {
                    logger.error("查询对应供应商供货内容列表，供应商ids-{}失败：{}", JSONObject.toJSONString(sourceDetailList), JSONObject.toJSONString(matInfoResp));
                }else if (CollectionUtils.isNotEmpty(matInfoResp.getData())) {
                    Set<Long> projectIds = new HashSet<>();
                    for (MatSupplierMaterialInfoVO info : matInfoResp.getData()) {
                        infoIdMap.put(info.getId(), info);
                        if (null != info.getMaterialId() && null != info.getBrandId()) {
                            // Both branches store info, so whatever compareDate returns, the map
                            // ends up holding the last info met for each material-plus-brand key.
                            // The key is the two ids joined as text, e.g. material 12 and brand 3
                            // give "123".
                            if (infoMaterialBrandMap.containsKey(info.getMaterialId().toString() + info.getBrandId())
                                    && DateUtil.compareDate(info.getTerminalTime(), infoMaterialBrandMap
                                        .get(info.getMaterialId().toString() + info.getBrandId()).getTerminalTime()) > 1) {
                                infoMaterialBrandMap.put(info.getMaterialId().toString() + info.getBrandId(), info);
                            } else {
                                infoMaterialBrandMap.put(info.getMaterialId().toString() + info.getBrandId(), info);
                            }
                        }
                        // Collects distinct project ids so all linked projects are fetched in one
                        // call.
                        if (null != info.getAffiliatedProjectId()) {
                            projectIds.add(info.getAffiliatedProjectId());
                        }
                    }
                    if (CollectionUtils.isNotEmpty(projectIds)) {
                        // projectMap is filled only from a successful response; items whose
                        // project was not found get AffiliatedProject but no
                        // AccountingProjectSet_FK.
                        CommonResponse<List<ProjectPoolSetVO>> projectResp = projectPoolApi.queryProjectsByIds(new ArrayList<>(projectIds));
                        if (!projectResp.isSuccess()) {
                            logger.error("查询对应供应商供货内容关联项目列表ids-{}失败：{}", JSONObject.toJSONString(projectIds), JSONObject.toJSONString(projectResp));
                        }else if (CollectionUtils.isNotEmpty(projectResp.getData())){
                            for (ProjectPoolSetVO project : projectResp.getData()) {
                                projectMap.put(project.getId(), project);
                            }
                        }
                    }
                }
            }

        //调用接口
        String pushResult = null;
        // Only the pushType "brandRelationAdd" selects the add endpoint; any other value,
        // including null, posts to the update endpoint.
        String reqUrl = reqHost + ("brandRelationAdd".equals(pushParam.getPushType()) ? "/cefoc/yql/addBrandLibraryRelation"
                : "/cefoc/yql/upBrandLibraryRelation");
        // One record describes this whole batch; its data field holds every relation, including
        // those skipped below.
        MaPushErpRecordsEntity record = new MaPushErpRecordsEntity();
        record.setData(JSONObject.toJSONString(pushData));
        record.setOperatorId(pushParam.getOperatorId());
        record.setOperatorName(operator.getUserName());
        record.setBillType(pushParam.getBillType());
        record.setPushDate(new Date());
        record.setUrl(reqUrl);
        List<JSONObject> pushParams = new ArrayList<>();
        JSONObject syncItem = null;
        // The Z is quoted, so it is a literal character: times are written in the JVM's local
        // clock with a fixed Z suffix, e.g. 2.5 s past 9:00 local prints as ...T09:00:02.500Z.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        MatSupplierMaterialInfoVO material = null;
        for (BrandRelationVO relation : pushData) {
            // Reset on each pass so a material found for the previous relation never carries over.
            material = null;
            // Only relations flagged as having an in-database supplier are sent; the rest are left
            // out of pushParams.
            if (!PlanConstant.INTEGER_YES.equals(relation.getDbSupplierFlag())) {
                logger.info("供应商-{}不在库，品牌关系id-{}跳过推送！", relation.getSupplierName(), relation.getId());
                continue;
            }
            syncItem = new JSONObject();
            //基本信息
            syncItem.put("C_PS_BrandLibraryRelationOID", relation.getSourceId());
            // delFlag, when not blank, decides alone: "1" gives true and any other text false.
            // Otherwise relationEnabled decides: 1 gives false, any other number true. With
            // neither value the field is null.
            syncItem.put("SYS_Deleted",
                StringUtils.isNotBlank(relation.getDelFlag()) ? "1".equals(relation.getDelFlag()) :
                        (null != relation.getRelationEnabled() ? relation.getRelationEnabled() != 1 : null));
            // createTime is formatted without a null check, so each pushed relation needs one;
            // updateTime may be absent.
            syncItem.put("SYS_Created", sdf.format(relation.getCreateTime()));
            syncItem.put("SYS_LAST_UPD", null != relation.getUpdateTime() ?
                sdf.format(relation.getUpdateTime()) : null);
            // Prefers the relation's own brandEnabled (true only for 1); otherwise uses the
            // looked-up brand's relationEnabled; null when the brand was not found.
            syncItem.put("Enabled",
                null != relation.getBrandEnabled() ? 1 == relation.getBrandEnabled() : (brandMap.containsKey(relation.getBrandId()) ?
                    1 == brandMap.get(relation.getBrandId()).getRelationEnabled() : null));
            syncItem.put("BrandSid", relation.getBrandSid());
            syncItem.put("Memo", relation.getMemo());
            //物资分类
            syncItem.put("CategorySid", relation.getMaterialTypeSid());
            syncItem.put("CategoryName", relation.getMaterialTypeName());
            syncItem.put("CategoryTwoSid", relation.getMaterialTypePsid());
            syncItem.put("CategoryTwoName", relation.getMaterialTypePname());
            //供应商信息
            //此处兼容之前供应商SID为空场景，取供应商的thirdSourceId
            if (StringUtils.isNotBlank(relation.getSupplierSid())) {
                syncItem.put("SupplierSid", relation.getSupplierSid());
            }else if (supplierMap.containsKey(relation.getSupplierId()) && StringUtils.isNotBlank(supplierMap.get(relation.getSupplierId()).getThirdSourceId())){
                syncItem.put("SupplierSid", supplierMap.get(relation.getSupplierId()).getThirdSourceId());
            }else {
                logger.error("供应商SID为空，品牌关系-{}推送跳过", relation.getId());
                // Each skipped relation overwrites this field, so the record keeps only the last
                // skipped relation's message.
                record.setBeforePushSupInfo("供应商SID为空，品牌关系-" + relation.getId().toString() + "推送跳过");
                continue;
            }
            syncItem.put("SupplierCharacter", relation.getSupplierCharacter());
            //审批人员信息
            syncItem.put("ApprHuman_sid", operator.getSourceId());
            syncItem.put("ApprHuman", operator.getUserName());
            // First choice of material info is the one the relation's source detail id points to.
            if (infoIdMap.containsKey(relation.getSourceDetailId())) {
                material = infoIdMap.get(relation.getSourceDetailId());
            }
            // Fallback by category and brand key, only when exactly one supplier was resolved, so
            // the key cannot pick up another supplier's material.
            if (null == material && supplierMap.size() == 1) {
                material = infoMaterialBrandMap.get(relation.getMaterialTypeId().toString() + relation.getBrandId());
            }
            //兼容之前合作商添加的品牌关系，没有物料基础的场景
            if (null != material) {
                logger.info("materialInfo:{}", JSONObject.toJSONString(material));
                // A non-blank property value is translated through the
                // EL_TO_ERP_MAT_MATERIAL_PROPERTY map when it has an entry there, and is sent
                // unchanged otherwise; a blank value sends null.
                syncItem.put("PropertyCode", StringUtils.isNotBlank(material.getPropertyValue()) ?
                        (com.lorlalio.business.zdssupplier.cons.PlanConstant.EL_TO_ERP_MAT_MATERIAL_PROPERTY.containsKey(material.getPropertyValue()) ?
                                com.lorlalio.business.zdssupplier.cons.PlanConstant.EL_TO_ERP_MAT_MATERIAL_PROPERTY.get(material.getPropertyValue()) : material.getPropertyValue())
                        : null);
                if (null != material.getAffiliatedProjectId()) {
                    syncItem.put("AffiliatedProject", material.getAffiliatedProjectName());
                    if (projectMap.containsKey(material.getAffiliatedProjectId())) {
                        syncItem.put("AccountingProjectSet_FK", projectMap
                                .get(material.getAffiliatedProjectId()).getSourceId());
                    }
                }
            }else if ("0".equals(relation.getSupplierCharacter())) {
                syncItem.put("PropertyCode", "0");
            }
            pushParams.add(syncItem);
        }
        // Nothing to send: the record is queued as failed and the ERP is not called.
        if (CollectionUtils.isEmpty(pushParams)) {
            logger.error("可推送品牌关系为空，推送任务结束！");
            record.setPushResult("可推送品牌关系为空，推送任务结束！");
            record.setSucFlag("0");
            // pushResult is still null at this point, so push_erp_flag is set to null for every
            // relation in the batch, including the skipped ones.
            updateRelationPushFlag(pushData.stream().map(BaseVO::getId).collect(Collectors.toList()), pushResult);
            queueUtils.sendMq("ma_push_erp_record_" + profile, JSONObject.toJSONString(record));
            return;
        }

        Map<String, String> headers = null;
        // Any failure in getting headers, posting, or reading the response lands in the catch
        // below and marks the batch as failed.
        try {
            Stopwatch start = Stopwatch.createStarted();
            headers = ZDSInterfaceCommonUtil.getErpHeaders();
            // The last two arguments are 180000 ms timeouts, three minutes each.
            String reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(pushParams), headers, 180000, 180000);
            logger.info("品牌关系信息推送ERP：url-{}, 参数：{}，结果：{}", reqUrl,
                    JSONObject.toJSONString(pushParams, SerializerFeature.PrettyFormat), reqResp);
            Stopwatch stop = start.stop();
            record.setErpResult(reqResp);
            // Elapsed time is truncated to whole seconds, e.g. 2.9 s is stored as 2.
            record.setErpHandleSeconds(stop.elapsed(TimeUnit.SECONDS));
            logger.info("品牌关系信息推送ERP耗时：{}秒", record.getErpHandleSeconds());
            JSONObject reqJson = JSONObject.parseObject(reqResp);
            // Only a top-level status of exactly "ok" counts as success; any other status, or
            // none, is a failure.
            if ("ok".equals(reqJson.getString("status"))) {
                pushResult = "1";
            }else {
                pushResult = "0";
                record.setFailType("ERP数据处理失败！");
                // A failed update may include relations the ERP has never stored. checkAndRePush
                // re-sorts them into adds and updates and queues its own records. This batch stays
                // marked "0" whatever the re-push achieves.
                if (!"brandRelationAdd".equals(pushParam.getPushType())) {
                    //校验新增数据是否已存在
                    checkAndRePush(pushParams);
                }
            }
            record.setSucFlag(pushResult);
        } catch (Exception e) {
            logger.error("品牌关系信息同步ERP异常，", e);
            record.setSucFlag("0");
            pushResult = "0";
            record.setFailType("品牌关系信息同步ERP，请求异常！");
        }
        //记录数据推送结果
        updateRelationPushFlag(pushData.stream().map(BaseVO::getId).collect(Collectors.toList()), pushResult);
        queueUtils.sendMq("ma_push_erp_record_" + profile, JSONObject.toJSONString(record));
        logger.info("品牌关系信息推送ERP-------------结束----------------");
    }

    /**
     * Recovery for a failed update push. It queries the ERP with the comma-joined relation OIDs,
     * then splits the items: those whose OID comes back go to the update endpoint, the rest to the
     * add endpoint. Each non-empty group posts separately and queues its own copy of the base
     * record with its result. The base record is queued only when the query fails or an exception
     * occurs. An exception in the add step therefore also skips the update step.
     */
    private void checkAndRePush(List<JSONObject> pushParams) {
        logger.info("品牌关系信息  检测 并 推送ERP-------------开始----------------");
        logger.info("本次检测并重推ERP品牌信息：{}, 推送类型: {}", JSONObject.toJSONString(pushParams));
        MaPushErpRecordsEntity record = new MaPushErpRecordsEntity();
        record.setData(JSONObject.toJSONString(pushParams));
        record.setPushDate(new Date());
        record.setBeforePushSupInfo("品牌关系检查重新推送。。。。");
        record.setUrl(reqHost + "/cefoc/yql/upBrandLibraryRelation");
        // OIDs are joined with commas and passed as the inputStr query parameter; the request body
        // is an empty JSON object.
        String reqParams = pushParams.stream().map(item -> item.getString("C_PS_BrandLibraryRelationOID")).collect(Collectors.joining(","));
        Map<String, String> headers = null;
        JSONObject reqJson = null;
        String pushResult = null;
        String queryUrl = null;
        String reqResp = null;
        try {
            headers = ZDSInterfaceCommonUtil.getErpHeaders();
            queryUrl = reqHost + CHECK_ERP_RELATION_URL + "?inputStr=" + reqParams;
            reqResp = HttpTookit.postByJson(queryUrl, JSONObject.toJSONString(new JSONObject()), headers, 180000, 180000);
            logger.info("品牌关系信息ERP查询：url-{}, 参数：{}，结果：{}", queryUrl, reqParams, reqResp);
            reqJson = JSONObject.parseObject(reqResp);
            if ("ok".equals(reqJson.getString("status"))) {
                // Membership is tested by a linear contains on this list, once for each pushed
                // item.
                JSONArray relationArr = reqJson.getJSONArray("data");
                List<String> relationSids = relationArr.stream().
                        map(item -> ((JSONObject) item).getString("C_PS_BrandLibraryRelationOID"))
                        .collect(Collectors.toList());
                List<JSONObject> addList = new ArrayList<>();
                List<JSONObject> updateList = new ArrayList<>();
                for (JSONObject relationJson : pushParams) {
                    if (relationSids.contains(relationJson.getString("C_PS_BrandLibraryRelationOID"))) {
                        updateList.add(relationJson);
                    }else {
                        addList.add(relationJson);
                    }
                }
                logger.info("本次检测后，新增品牌关系{}条", addList.size());
                if (CollectionUtils.isNotEmpty(addList)) {
                    // Copied from the base record so the add and update groups each log a separate
                    // record with the shared data, URL and date.
                    MaPushErpRecordsEntity newRecord = BeanMapper.map(record, MaPushErpRecordsEntity.class);
                    headers = ZDSInterfaceCommonUtil.getErpHeaders();
                    Stopwatch start = Stopwatch.createStarted();
                    // Only the items the ERP does not know are posted to the add endpoint.
                    reqResp = HttpTookit.postByJson(reqHost + "/cefoc/yql/addBrandLibraryRelation", JSONObject.toJSONString(addList), headers, 180000, 180000);
                    logger.info("品牌关系新增推送ERP：url-{}, 参数：{}，结果：{}", reqHost + "/cefoc/yql/addBrandLibraryRelation",
                            JSONObject.toJSONString(addList, SerializerFeature.PrettyFormat), reqResp);
                    Stopwatch stop = start.stop();
                    newRecord.setErpResult(reqResp);
                    newRecord.setErpHandleSeconds(stop.elapsed(TimeUnit.SECONDS));
                    logger.info("品牌关系新增推送ERP耗时：{}秒", newRecord.getErpHandleSeconds());
                    reqJson = JSONObject.parseObject(reqResp);
                    if ("ok".equals(reqJson.getString("status"))) {
                        pushResult = "1";
                    }else {
                        pushResult = "0";
                        newRecord.setFailType("ERP数据处理失败！");
                    }
                    newRecord.setSucFlag(pushResult);
                    queueUtils.sendMq("ma_push_erp_record_" + profile, JSONObject.toJSONString(newRecord));
                }
                logger.info("本次检测后，更新品牌关系{}条", updateList.size());
                if (CollectionUtils.isNotEmpty(updateList)) {
                    MaPushErpRecordsEntity updateRecord = BeanMapper.map(record, MaPushErpRecordsEntity.class);
                    headers = ZDSInterfaceCommonUtil.getErpHeaders();
                    Stopwatch start = Stopwatch.createStarted();
                    // Items the ERP already holds are posted to the update endpoint again.
                    reqResp = HttpTookit.postByJson(reqHost + "/cefoc/yql/upBrandLibraryRelation", JSONObject.toJSONString(updateList), headers, 180000, 180000);
                    logger.info("品牌关系更新推送ERP：url-{}, 参数：{}，结果：{}", reqHost + "/cefoc/yql/upBrandLibraryRelation",
                            JSONObject.toJSONString(updateList, SerializerFeature.PrettyFormat), reqResp);
                    Stopwatch stop = start.stop();
                    updateRecord.setErpResult(reqResp);
                    updateRecord.setErpHandleSeconds(stop.elapsed(TimeUnit.SECONDS));
                    logger.info("品牌关系更新推送ERP耗时：{}秒", updateRecord.getErpHandleSeconds());
                    reqJson = JSONObject.parseObject(reqResp);
                    if ("ok".equals(reqJson.getString("status"))) {
                        pushResult = "1";
                    }else {
                        pushResult = "0";
                        updateRecord.setFailType("ERP数据处理失败！");
                    }
                    updateRecord.setSucFlag(pushResult);
                    queueUtils.sendMq("ma_push_erp_record_" + profile, JSONObject.toJSONString(updateRecord));
                }
            }else {
                logger.error("品牌关系信息同步ERP失败，{}", reqResp);
                record.setSucFlag("0");
                record.setFailType("品牌关系信息ERP查询，请求失败");
                queueUtils.sendMq("ma_push_erp_record_" + profile, JSONObject.toJSONString(record));
            }
        } catch (Exception e) {
            logger.error("品牌关系信息同步ERP异常，", e);
            record.setSucFlag("0");
            record.setFailType("品牌关系信息同步ERP，请求异常！");
            queueUtils.sendMq("ma_push_erp_record_" + profile, JSONObject.toJSONString(record));
        }
        logger.info("品牌关系信息  检测 并 推送ERP-------------结束----------------");
    }

    /**
     * Category-scoped search with optional contains-style filters on brand and supplier name;
     * blank filters are ignored. Results are sorted by category code, then brand name, then
     * supplier name.
     */
    @Override
    public List<BrandRelationEntity> getAllByCategoryIds(List<Long> categoryIds, String brandName, String supplierName) {
        QueryWrapper<BrandRelationEntity> query = new QueryWrapper<>();
        query.in("material_type_id", categoryIds);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        if (StringUtils.isNotBlank(brandName)) {
            query.like("brand_name", brandName);
        }
        if (StringUtils.isNotBlank(supplierName)) {
            query.like("supplier_name", supplierName);
        }
        query.orderByAsc("material_type_code", "brand_name", "supplier_name");
        return super.list(query);
    }

    /**
     * Reconciles the incoming relations with every stored relation of the supplier named by the
     * first item. The list must be non-empty, and all items are treated as one supplier's.
     * Matching runs in two passes. Pass one is by source detail id. Pass two is by category id
     * plus brand id, one stored row per request. Stored rows left without a request are deleted.
     * Requests never matched are inserted. Each group is saved and then queued for an ERP push.
     * The method always returns null.
     */
    @Override
    public String saveOrUpdateRelations(List<BrandRelationVO> relations) {
        //查询已有关系
        List<BrandRelationEntity> supplierRelations = this.getAllBySupplierId(relations.get(0).getSupplierId());
        // Categories and their parents are fetched once and looked up by id. Every category and
        // parent used later must be found here, because the code below dereferences them without
        // null checks.
        List<Long> categoryIds = new ArrayList<>(relations.stream()
            .map(BrandRelationVO::getMaterialTypeId).collect(Collectors.toSet()));
        //跟踪流水标识、操作人、流程动作
        boolean generateFlow = relations.get(0).isGenerateFlowFlag();
        Long operator = relations.get(0).getOperatorId();
        String operateType = relations.get(0).getOperateType();
        List<MaterialCategoryVO> categorys = categoryService.getAllByIds(categoryIds);
        List<Long> categoryPids = new ArrayList<>(categorys.stream()
            .map(MaterialCategoryVO::getParentId).collect(Collectors.toSet()));
        List<MaterialCategoryVO> categtoryParents = categoryService.getAllByIds(categoryPids);
        Map<Long, MaterialCategoryVO> categtoryParentsMap = categtoryParents.stream()
            .collect(Collectors.toMap(item -> item.getId(), item -> item));
        Map<Long, MaterialCategoryVO> categtoryMap = categorys.stream()
            .collect(Collectors.toMap(item -> item.getId(), item -> item));
        // Keyed by source detail id. Collectors.toMap throws IllegalStateException when two
        // requests share the same detail id.
        Map<Long, BrandRelationVO> relationMap = relations.stream()
                .collect(Collectors.toMap(item -> item.getSourceDetailId(), item -> item));
        Map<String, List<BrandRelationVO>> relationKeyMap = null;
        List<Long> brandIds = new ArrayList<>(relations.stream().map(BrandRelationVO::getBrandId)
            .collect(Collectors.toSet()));
        List<BrandVO> brandList = brandService.getAllByIds(brandIds);
        Map<Long, BrandVO> brandMap = brandList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
        List<BrandRelationEntity> saveList = new ArrayList<>();
        List<BrandRelationEntity> updateList = new ArrayList<>();
        List<BrandRelationEntity> delList = new ArrayList<>();
        BrandRelationVO tmp = null;
        MaterialCategoryVO category = null;
        MaterialCategoryVO categoryP = null;
        BrandVO brand = null;
        BrandRelationEntity relation = null;
        List<BrandRelationFlowEntity> flowList = new ArrayList<>();
        Long operatorId = relations.get(0).getOperatorId();
        CommonResponse<UserVO> userResp = null;
        UserVO user = null;
        // The user lookup is optional: on failure user stays null and flows are written without a
        // user code or name.
        if (null != operatorId) {
            userResp = userApi.findUserByUserId(operatorId);
            if (userResp.isSuccess() && null != userResp.getData()) {
                user = userResp.getData();
            }else {
                logger.error("查询人员id-{}信息失败", operatorId);
            }
        }
        BrandRelationFlowEntity flow = null;
        //查询供应商下所有物资信息
        Map<Long, MatSupplierMaterialInfoVO> supplierMaterialMap = new HashMap<>();
        Map<String, List<MatSupplierMaterialInfoVO>> supplierMaterialBrandMap = new HashMap<>();
        // Only when the first item has a supplier SID and id: every request's SID is replaced by
        // the supplier's thirdSourceId. The supplier's material info list seeds
        // supplierMaterialMap for relinking in pass two.
        if (StringUtils.isNotBlank(relations.get(0).getSupplierSid()) && null != relations.get(0).getSupplierId()) {
            CommonResponse<MatSupplierVO> supplierResp = supplierApi.getOneById(relations.get(0).getSupplierId());
            if (supplierResp.isSuccess() && null != supplierResp.getData()) {
                MatSupplierVO supplierVO = supplierResp.getData();
                //保存sid
                relations.forEach(r -> r.setSupplierSid(supplierVO.getThirdSourceId()));
                supplierMaterialMap.putAll(supplierVO.getMaterialInfoList().stream()
                        .collect(Collectors.toMap(item -> item.getId(), item -> item)));
            }else {
                logger.error("查询供应商id-{}信息失败，{}", JSONObject.toJSONString(supplierResp));
            }
        }
        BrandRelationEntity upDbRelation = null;
        // With no stored relations both passes are skipped, and every request falls through to the
        // insert step.
        if (CollectionUtils.isNotEmpty(supplierRelations)) {
            Iterator<BrandRelationEntity> it = supplierRelations.iterator();
            //先判断是否存在供应商物资，若存在则更新品牌
            while(it.hasNext()) {
                relation = null;
                tmp = null;
                upDbRelation = it.next();
                // Pass one: a stored row with the same source detail id as a request takes that
                // request's category, brand and supplier fields. Pass one writes no flow entry.
                // The row is then removed from the iterator, the request from relationMap and the
                // material from supplierMaterialMap, so pass two and the insert step see neither
                // of them.
                if (null != upDbRelation.getSourceDetailId() && relationMap.containsKey(upDbRelation.getSourceDetailId())) {
                    relation = upDbRelation;
                    tmp = relationMap.get(upDbRelation.getSourceDetailId());
                    supplierMaterialMap.remove(upDbRelation.getSourceDetailId());
                    // Resetting the push flag marks the row as not yet pushed until the queued ERP
                    // sync writes its result.
                    upDbRelation.setPushErpFlag(PlanConstant.INTEGER_NO);
                    upDbRelation.setMaterialTypeId(tmp.getMaterialTypeId());
                    category = categtoryMap.get(upDbRelation.getMaterialTypeId());
                    upDbRelation.setMaterialTypeCode(category.getCode());
                    upDbRelation.setMaterialTypeName(category.getName());
                    upDbRelation.setMaterialTypeSid(category.getSourceId());
                    categoryP = categtoryParentsMap.get(category.getParentId());
                    upDbRelation.setMaterialTypePid(categoryP.getId());
                    upDbRelation.setMaterialTypePname(categoryP.getName());
                    upDbRelation.setMaterialTypePsid(categoryP.getSourceId());
                    brand = brandMap.get(tmp.getBrandId());
                    upDbRelation.setBrandId(brand.getId());
                    upDbRelation.setBrandName(brand.getBrandName());
                    upDbRelation.setBrandSid(brand.getSourceId());
                    upDbRelation.setSupplierName(tmp.getSupplierName());
                    upDbRelation.setSupplierCode(tmp.getSupplierCode());
                    upDbRelation.setSupplierSid(tmp.getSupplierSid());
                    upDbRelation.setSupplierCharacter(tmp.getSupplierCharacter());
                    upDbRelation.setBrandLabel(null);
                    upDbRelation.setDbSupplierFlag(PlanConstant.INTEGER_YES);
                    updateList.add(upDbRelation);
                    relationMap.remove(upDbRelation.getSourceDetailId());
                    it.remove();
                }
            }
            //按物资和品牌分组剩余的供应商物资
            supplierMaterialBrandMap.putAll(supplierMaterialMap.values().stream()
                    .collect(Collectors.groupingBy(item ->
                            item.getMaterialId().toString() + item.getBrandId())));

            MatSupplierMaterialInfoVO tmpInfo = null;
            // Requests left after pass one are grouped by category id plus brand id; each group is
            // a queue of requests for that key.
            relationKeyMap = relationMap.values().stream().collect(Collectors.groupingBy(item ->
                    item.getMaterialTypeId().toString() + item.getBrandId().toString()));
            List<BrandRelationVO> tmpRelationList = null;
            for (BrandRelationEntity dbRelation : supplierRelations) {
                relation = null;
                tmp = null;
                tmpInfo = null;
                if (null == relation) {
                    // Claims the first waiting request for this row's key and drops the key once
                    // its queue is empty. Example: two stored rows with key "101" and one request
                    // give the first row that request; the second row finds no request and is
                    // deleted below.
                    if (relationKeyMap.containsKey(dbRelation.getMaterialTypeId().toString() +
                            dbRelation.getBrandId().toString())) {
                        relation = dbRelation;
                        tmpRelationList = relationKeyMap.get(
                                dbRelation.getMaterialTypeId().toString() + dbRelation.getBrandId().toString());
                        if (CollectionUtils.isNotEmpty(tmpRelationList)) {
                            tmp = tmpRelationList.get(0);
                            tmpRelationList.remove(tmp);
                            if (tmpRelationList.isEmpty()) {
                                relationKeyMap.remove(dbRelation.getMaterialTypeId().toString() +
                                        dbRelation.getBrandId().toString());
                            }
                        }
                    }
                }
                // Takes one unused supplier material with the same key text. Removing it prevents
                // a second row with that key from relinking to the same material.
                if (supplierMaterialBrandMap.containsKey(dbRelation.getMaterialTypeId().toString() +
                        dbRelation.getBrandId().toString()) &&
                        CollectionUtils.isNotEmpty(supplierMaterialBrandMap
                                .get(dbRelation.getMaterialTypeId().toString() +
                                        dbRelation.getBrandId().toString()))) {
                    tmpInfo = supplierMaterialBrandMap
                            .get(dbRelation.getMaterialTypeId().toString() +
                                    dbRelation.getBrandId().toString()).get(0);
                    supplierMaterialBrandMap.get(dbRelation.getMaterialTypeId().toString() +
                            dbRelation.getBrandId().toString()).remove(tmpInfo);
                }
                // No request claimed this row, so it is marked deleted; relation is set so the
                // deletion flow below has a row to point at.
                if (null == tmp) {
                    relation = dbRelation;
                    dbRelation.setDelFlag("1");
                    delList.add(dbRelation);
                } else if ("1".equals(tmp.getDelFlag())) {
                    dbRelation.setDelFlag("1");
                    delList.add(dbRelation);
                }else {
                    dbRelation.setPushErpFlag(PlanConstant.INTEGER_NO);
                    dbRelation.setMaterialTypeId(tmp.getMaterialTypeId());
                    category = categtoryMap.get(dbRelation.getMaterialTypeId());
                    dbRelation.setMaterialTypeCode(category.getCode());
                    dbRelation.setMaterialTypeName(category.getName());
                    dbRelation.setMaterialTypeSid(category.getSourceId());
                    categoryP = categtoryParentsMap.get(category.getParentId());
                    dbRelation.setMaterialTypePid(categoryP.getId());
                    dbRelation.setMaterialTypePname(categoryP.getName());
                    dbRelation.setMaterialTypePsid(categoryP.getSourceId());
                    brand = brandMap.get(tmp.getBrandId());
                    dbRelation.setBrandId(brand.getId());
                    dbRelation.setBrandName(brand.getBrandName());
                    dbRelation.setBrandSid(brand.getSourceId());
                    dbRelation.setSupplierName(tmp.getSupplierName());
                    dbRelation.setSupplierCode(tmp.getSupplierCode());
                    dbRelation.setSupplierSid(tmp.getSupplierSid());
                    dbRelation.setSupplierCharacter(tmp.getSupplierCharacter());
                    dbRelation.setBrandLabel(null);
                    dbRelation.setDbSupplierFlag(PlanConstant.INTEGER_YES);
                    // Relinks the row to the claimed supplier material, changing which source
                    // detail it follows.
                    if (null != tmpInfo) {
                        //更新关联的物资
                        dbRelation.setSourceDetailId(tmpInfo.getId());
                    }
                    updateList.add(dbRelation);
                }
                // A request's own detail list becomes the flow entries unchanged. Otherwise, with
                // generateFlow on, one "update" flow is built. That happens for a claimed request
                // even when it asked for deletion.
                if (null != tmp) {
                    if (CollectionUtils.isNotEmpty(tmp.getDetailList())) {
                        flowList.addAll(BeanMapper.mapList(tmp.getDetailList(), BrandRelationFlowEntity.class));
                    }else if (generateFlow) {
                        flow = new BrandRelationFlowEntity();
                        flow.setSourceBillId(tmp.getSourceMainId());
                        flow.setSourceBillDetailId(tmp.getSourceDetailId());
                        flow.setRelationId(relation.getId());
                        flow.setOperateTime(new Date());
                        flow.setOperateUserId(operator);
                        flow.setOperateType(operateType + "-更新品牌关系");
                        flow.setBillPcUrl(tmp.getPcUrl());
                        if (null != userResp && null != user) {
                            flow.setOperateUserCode(user.getUserCode());
                            flow.setOperateUserName(user.getUserName());
                        }
                        flowList.add(flow);
                    }
                }else if (null != relation && generateFlow) {
                    flow = new BrandRelationFlowEntity();
                    flow.setSourceBillId(relation.getSourceMainId());
                    flow.setSourceBillDetailId(relation.getSourceDetailId());
                    flow.setRelationId(relation.getId());
                    flow.setOperateTime(new Date());
                    flow.setOperateUserId(operator);
                    flow.setOperateType(operateType + "-删除品牌关系");
                    if (null != userResp && null != user) {
                        flow.setOperateUserCode(user.getUserCode());
                        flow.setOperateUserName(user.getUserName());
                    }
                    flowList.add(flow);
                }
                // tmp is null here only for an unclaimed relation. Removing a non-null tmp
                // stops the consumed request from being inserted again at the end.
                if (null != tmp) {
                    relationMap.remove(tmp.getSourceDetailId());
                }
            }
        }

        //保存新增关系
        if (MapUtils.isNotEmpty(relationMap)) {
            for (BrandRelationVO newRelation : relationMap.values()) {
                relation = new BrandRelationEntity();
                relation.setPushErpFlag(PlanConstant.INTEGER_NO);
                relation.setMaterialTypeId(newRelation.getMaterialTypeId());
                // The category is read before the brand check, so an unknown brand still needs a
                // known category to reach the skip below.
                category = categtoryMap.get(relation.getMaterialTypeId());
                relation.setMaterialTypeCode(category.getCode());
                relation.setMaterialTypeName(category.getName());
                relation.setMaterialTypeSid(category.getSourceId());
                categoryP = categtoryParentsMap.get(category.getParentId());
                relation.setMaterialTypePid(categoryP.getId());
                relation.setMaterialTypePname(categoryP.getName());
                relation.setMaterialTypePsid(categoryP.getSourceId());
                brand = brandMap.get(newRelation.getBrandId());
                // A request whose brand was not found is skipped with an info log; no row and no
                // flow are created for it.
                if (null == brand) {
                    logger.info("供应商id-{}对应品牌【id-{},brandName-{}】信息无匹配信息或已被删除", newRelation.getSupplierId(),
                        newRelation.getBrandId(), newRelation.getBrandName());
                    continue;
                }
                relation.setBrandId(brand.getId());
                relation.setBrandName(brand.getBrandName());
                relation.setBrandSid(brand.getSourceId());
                relation.setBrandLabel(null);
                relation.setDbSupplierFlag(PlanConstant.INTEGER_YES);
                relation.setRelationEnabled(PlanConstant.INTEGER_YES);
                relation.setSupplierId(newRelation.getSupplierId());
                relation.setSupplierSid(newRelation.getSupplierSid());
                relation.setSupplierCode(newRelation.getSupplierCode());
                relation.setSupplierName(newRelation.getSupplierName());
                relation.setSourceMainId(newRelation.getSourceMainId());
                relation.setSourceDetailId(newRelation.getSourceDetailId());
                // The id is assigned here, before saving, because the source id is derived from it
                // and the flow entry below refers to it.
                relation.setId(IdWorker.getId());
                relation.setSourceId(ZDSInterfaceCommonUtil.changeLongToGUID(relation.getId()));
                relation.setSupplierCharacter(newRelation.getSupplierCharacter());
                if (CollectionUtils.isNotEmpty(newRelation.getDetailList())) {
                    flowList.addAll(BeanMapper.mapList(newRelation.getDetailList(), BrandRelationFlowEntity.class));
                }else if (generateFlow) {
                    flow = new BrandRelationFlowEntity();
                    flow.setSourceBillId(newRelation.getSourceMainId());
                    flow.setSourceBillDetailId(newRelation.getSourceDetailId());
                    flow.setRelationId(relation.getId());
                    flow.setOperateTime(new Date());
                    flow.setOperateUserId(newRelation.getOperatorId());
                    flow.setOperateType(newRelation.getOperateType() + "-新增品牌关系");
                    flow.setBillPcUrl(newRelation.getPcUrl());
                    if (null != userResp && null != user) {
                        flow.setOperateUserCode(user.getUserCode());
                        flow.setOperateUserName(user.getUserName());
                    }
                    flowList.add(flow);
                }
                saveList.add(relation);
            }
        }
        String billType = relations.get(0).getBillType();
        //数据保存
        logger.info("本次新增供应商品牌关系：{}条", saveList.size());
        if (CollectionUtils.isNotEmpty(saveList)) {
            // The whole list is written in a single batch because the batch size equals the list
            // size.
            super.saveOrUpdateBatch(saveList, saveList.size(), false);
            //发消息队列消费，异步处理接口调用
            List<BrandRelationEntity> syncList = saveList.stream().collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(syncList)) {
                // "brandRelationAdd" is the pushType that syncRelationToErp checks to pick the add
                // endpoint for these new rows.
                queueUtils.sendMq("data_push_erp_queue_" + profile,
                    JSONObject.toJSONString(new DataPushErpParam(BeanMapper.mapList(syncList, BrandRelationVO.class),
                        operatorId, "brandRelationAdd", billType))
                );
            }
        }
        logger.info("本次更新供应商品牌关系：{}条", updateList.size());
        if (CollectionUtils.isNotEmpty(updateList)) {
            // Updates are queued as "brandRelationChange", which sends them to the update
            // endpoint.
            super.saveOrUpdateBatch(updateList, updateList.size(), false);
            //推送ERP
            queueUtils.sendMq("data_push_erp_queue_" + profile,
                JSONObject.toJSONString(new DataPushErpParam(BeanMapper.mapList(updateList, BrandRelationVO.class),
                    operatorId, "brandRelationChange", billType))
            );
        }
        logger.info("本次删除供应商品牌关系：{}条", delList.size());
        if (CollectionUtils.isNotEmpty(delList)) {
            // Deleted rows are also queued as "brandRelationChange"; syncRelationToErp derives
            // SYS_Deleted from delFlag when the field is set.
            super.removeByIds(delList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
            //推送ERP
            queueUtils.sendMq("data_push_erp_queue_" + profile,
                JSONObject.toJSONString(new DataPushErpParam(BeanMapper.mapList(delList, BrandRelationVO.class),
                    operatorId, "brandRelationChange", billType))
            );
        }
        //操作流水保存
        logger.info("本次保存流水：{}条", flowList.size());
        // Flows are saved last, after the relation rows, in one batch.
        if (CollectionUtils.isNotEmpty(flowList)) {
            this.relationFlowService.saveOrUpdateBatch(flowList, flowList.size(), false);
        }
        return null;
    }

    @Override
    public List<BrandRelationEntity> getAllBySupplierId(Long supplierId) {
        QueryWrapper<BrandRelationEntity> query = new QueryWrapper<>();
        query.eq("supplier_id", supplierId);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        return super.list(query);
    }

    /**
     * Delegates to a custom mapper query; its filter is defined in the mapper, not here.
     */
    @Override
    public List<BrandRelationEntity> getTerminatedRelations() {
        return mapper.getTerminatedRelations();
    }

    /**
     * Sets push_erp_flag on the given ids with no dr or tenant filter; a null pushResult writes
     * null to the column.
     */
    private void updateRelationPushFlag(List<Long> ids, String pushResult) {
        UpdateWrapper<BrandRelationEntity> update = new UpdateWrapper<>();
        update.in("id", ids);
        update.set("push_erp_flag", pushResult);
        super.update(update);
    }

    /**
     * Loads a user's context from the identity service and installs it on InvocationInfoProxy. It
     * sets an "authority" string as both extend attribute and parameter, and sets the tenant, user
     * id, user code and org id. The HTTP call and the first parse happen before the try block, so
     * their exceptions propagate. Failures while reading the context are only logged.
     */
    private void initContext(Long userId) {
        String initContextUrl = (this.environmentTools.getBaseHost() +
                "ejc-idm-web/user/context/") + "getBytenantid?tenantId=999999";
        initContextUrl += "&userId=" + userId.toString();
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr,CommonResponse.class);
        try {
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                StringBuilder authtoken = new StringBuilder("");
                // Builds a semicolon-separated key=value list, e.g.
                // "userType=...;userCode=...;orgId=..." through userId, taken from the returned
                // userContext.
                if (null != userContext) {
                    authtoken.append("userType=").append(userContext.get("userType")).append(";userCode=")
                            .append(userContext.get("userCode")).append(";orgId=").append(userContext.get("orgId"))
                            .append(";tenantid=").append(userContext.get("tenantid")).append(";token=")
                            .append(userContext.get("token")).append(";u_logints=").append(userContext.get("u_logints"))
                            .append(";u_usercode=").append(userContext.get("u_usercode")).append(";userId=")
                            .append(userContext.get("userId"));
                }
                // The authority is set only when a context was returned, since the builder is
                // otherwise empty.
                if (authtoken.length() > 0) {
                    InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
                    InvocationInfoProxy.setParameter("authority", authtoken.toString());
                }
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

}
