/*
 * Handles material disposal bills. Saving checks every detail row against current store stock,
 * gives new bills a bill code, fills in second-level org and project-manager data, persists the
 * bill and re-reads it. Later calls post one stock-out request per store or roll those requests
 * back by bill id, and push the bill to ERP as JSON over HTTP. getStoreMap is the shared stock
 * lookup. Both queryDetail and validateStoreNum use it, and saveOrUpdate calls validateStoreNum
 * before saving and queryDetail after saving.
 */
package com.lorlalio.business.zdsmaterial.out.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeDetailEntity;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeEntity;
import com.lorlalio.business.zdsmaterial.out.mapper.DisposeMapper;
import com.lorlalio.business.zdsmaterial.out.service.IDisposeService;
import com.lorlalio.business.zdsmaterial.out.vo.DisposeDetailVO;
import com.lorlalio.business.zdsmaterial.out.vo.DisposeVO;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.business.zdsstore.api.IStoreFlowApi;
import com.lorlalio.business.zdsstore.api.IStoreManageApi;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.util.StoreManageUtil;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 材料处置实现类
 */
@Service("disposeService")
public class DisposeServiceImpl extends BaseServiceImpl<DisposeMapper, DisposeEntity> implements IDisposeService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Rule code passed to billCodeApi when a new bill needs a bill code.
     */
    private static final String BILL_CODE = "ZDS_MATERIAL_DISPOSE";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IStoreManageApi storeManageApi;

    @Autowired
    private IStoreFlowApi storeFlowApi;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private DisposeMapper mapper;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private IMaterialCategoryService categoryService;

    /**
     * Throws when no row is left after skipping rows marked "del". Otherwise it checks stock,
     * assigns a code only to new bills, enriches org and project fields, saves, and returns
     * queryDetail so the caller gets the stored bill with surplus quantities filled in.
     */
    @Override
    public DisposeVO saveOrUpdate(DisposeVO saveOrUpdateVO) {
        Boolean flag = false;
        Boolean required = false;
        // flag becomes true as soon as one row is not marked "del". Rows marked "del" are skipped
        // entirely.
        for (DisposeDetailVO e : saveOrUpdateVO.getDisposeDetailList()) {
            if (!"del".equals(e.getRowState())) {
                flag = true;
            } else {
                continue;
            }

            if (e.getBrandId() == null) {
                required = true;
            }
        }

        // An empty detail list also ends here, because the loop never sets flag.
        if (!flag) {
            throw new BusinessException("材料明细不能为空!");
        }
        // Runs before any bill code is requested or anything is saved, so a stock shortage stops
        // the whole save early.
        validateStoreNum(saveOrUpdateVO);
        DisposeEntity entity = BeanMapper.map(saveOrUpdateVO, DisposeEntity.class);

        // A null or 0 id counts as a new bill. Only then is a code fetched and recMnyFlag set to
        // "0"; edits keep their existing code.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setRecMnyFlag("0");
        }
        // A creator id already carried by the VO is kept, so edits do not take over authorship.
        if (entity.getCreateUserId() == null) {
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
        }
        // The reply must hold parentOrgId itself among its entries, since the loop below reads
        // innerCode only from that entry. A failed or empty reply aborts the save.
        CommonResponse<List<OrgVO>> orgResp = orgApi.findParentsByOrgId(entity.getParentOrgId());
        if (!orgResp.isSuccess() || CollectionUtils.isEmpty(orgResp.getData())) {
            logger.error("根据组织id-{}查询其上级组织信息列表失败, ", entity.getParentOrgId(), JSONObject.toJSONString(orgResp));
            throw new BusinessException("操作失败，查询组织信息失败！");
        }
        Long secOrgId = null;
        Map<Long, OrgVO> orgMap = new HashMap<>();
        for (OrgVO org : orgResp.getData()) {
            orgMap.put(org.getId(), org);
            if (org.getId().equals(entity.getParentOrgId())) {
                // innerCode is split on "|". The second segment is the second-level unit id when
                // present, otherwise the first. For example "1|25|307" gives 25, and "1" gives 1.
                String[] orgIdsArr = org.getInnerCode().split("\\|");
                secOrgId = orgIdsArr.length >= 2 ? Long.valueOf(orgIdsArr[1]) : Long.valueOf(orgIdsArr[0]);
            }
        }

        // A missing or unmatched second-level id is only logged. The save goes on with the sec-org
        // fields left as mapped from the VO.
        if (null == secOrgId || !orgMap.containsKey(secOrgId)) {
            logger.error("获取组织id-{}对应二级单位信息为空！", entity.getParentOrgId());
        } else {
            entity.setSecOrgCode(orgMap.get(secOrgId).getCode());
            entity.setSecOrgId(orgMap.get(secOrgId).getId());
            entity.setSecOrgName(orgMap.get(secOrgId).getName());
        }

        // A failed project lookup is tolerated, and the project-manager fields then keep whatever
        // the VO carried.
        CommonResponse<ProjectPoolSetVO> prjResp = projectPoolApi.getById(entity.getProjectId());
        if (prjResp.isSuccess() && null != prjResp.getData()) {
            ProjectPoolSetVO project = prjResp.getData();
            entity.setProjectManagementId(project.getProjectManagementId());
            entity.setProjectManagementName(project.getProjectManagementName());
        }

        super.saveOrUpdate(entity, false);

        // Re-reads by id so the returned VO reflects the stored state plus fresh surplus
        // quantities.
        return queryDetail(entity.getId());
    }

    @Override
    public String del(List<Long> ids) {
        // Returns the fixed message once removeByIds returns, without checking how many rows
        // matched.
        super.removeByIds(ids, true);
        return "删除成功！";
    }

    @Override
    public Boolean inOutStore(DisposeEntity entity, Boolean outEffectiveON) {
        //根据仓库分组
        Map<Long, List<DisposeDetailEntity>> map = entity.getDisposeDetailList().stream().
                filter(x -> x.getStoreId() != null).collect(Collectors.groupingBy(DisposeDetailEntity::getStoreId));
        // With no store-linked rows, returns true without calling the store service.
        if (map.values().stream().flatMap(Collection::stream).count() == 0) {
            return true;
        }
        for (Long storeId : map.keySet()) {
            StoreManageVO storeManageVO = new StoreManageVO();
            storeManageVO.setStoreId(storeId);
            storeManageVO.setSourceId(entity.getId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.材料处置);
            storeManageVO.setOutEffectiveON(outEffectiveON);
            ArrayList<FlowVO> flowVOS = new ArrayList<>();
            for (DisposeDetailEntity t : map.get(storeId)) {
                FlowVO flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.材料处置, 0);
                flowVO.setStoreId(t.getStoreId());
                flowVO.setStoreName(t.getStoreName());
                flowVO.setProjectId(entity.getProjectId());
                flowVO.setProjectName(entity.getProjectName());
                flowVO.setOrgId(entity.getOrgId());
                flowVO.setOrgName(entity.getOrgName());
                flowVO.setParentOrgId(entity.getParentOrgId());
                flowVO.setParentOrgName(entity.getParentOrgName());
                flowVO.setParentOrgCode(entity.getParentOrgCode());
                flowVO.setEmployeeId(entity.getEmployeeId());
                flowVO.setEmployeeName(entity.getEmployeeName());

                flowVO.setMaterialCategoryId(t.getMaterialTypeId());
                flowVO.setMaterialCategoryName(t.getMaterialTypeName());
                flowVO.setMaterialCategoryCode(t.getMaterialTypeCode());
                flowVO.setMaterialId(t.getMaterialId());
                flowVO.setMaterialCode(t.getMaterialCode());
                flowVO.setMaterialName(t.getMaterialName());
                flowVO.setMaterialSpec(t.getPropertyValue());
                flowVO.setBrandId(t.getBrandId());
                flowVO.setBrandName(t.getBrandName());
                flowVO.setProductCode(t.getProductCode());
                flowVO.setMaterialUnitId(t.getUnitId());
                flowVO.setMaterialUnitName(t.getUnitName());
                flowVO.setSourceBillDetailRemark(t.getMemo());

                flowVO.setTaxRate(t.getTaxRate());
                flowVO.setTaxPrice(t.getTaxPrice());
                flowVO.setPrice(t.getPrice());
                flowVO.setNum(t.getNum());

                //有实算金额时按实算金额
                BigDecimal taxMny = t.getTaxMny();
                BigDecimal mny = t.getMny();
                // Tax is the difference of the two amounts, e.g. taxMny 113 and mny 100 give tax
                // 13.
                BigDecimal tax = ComputeUtil.safeSub(t.getTaxMny(), t.getMny());
                // The switch to actual amounts depends only on actualTaxMny being non-null.
                // actualMny is then taken as is, e.g. 226 and 200 give tax 26.
                if (t.getActualTaxMny() != null) {
                    taxMny = t.getActualTaxMny();
                    mny = t.getActualMny();
                    tax = ComputeUtil.safeSub(t.getActualTaxMny(), t.getActualMny());
                }
                flowVO.setTaxMny(taxMny);
                flowVO.setMny(mny);
                flowVO.setTax(tax);
                // Bill id and row id link each flow back to its source. inOutStoreRollback later
                // addresses the flows by the bill id alone.
                flowVO.setSourceId(entity.getId());
                flowVO.setSourceDetailId(t.getId());
                flowVO.setSourceBillCode(entity.getBillCode());
                flowVO.setSourceBillDate(entity.getBillDate());
                // Row state is passed through unchanged, and rows marked "del" are not filtered
                // out here.
                flowVO.setRowState(t.getRowState());
                //设置来源单据类别
                flowVO.setSourceBillTypeCode("EJCBT202312000012");
                // The bill type code, name and sourceType 0 are the same fixed values on every
                // flow of this bill.
                flowVO.setSourceBillTypeName("处置申请");
                flowVO.setSourceType(0);
                flowVO.setSourceBillRemark(entity.getMemo());
                flowVOS.add(flowVO);
            }
            storeManageVO.setFlowVOList(flowVOS);
            logger.info("调用库存参数：————" + JSONObject.toJSONString(storeManageVO));
            CommonResponse<StoreManageVO> response = storeManageApi.inOutStore(storeManageVO);
            if (!response.isSuccess()) {
                throw new BusinessException("调用库存管理失败,错误信息：" + response.getMsg());
            }
        }
        return true;
    }

    @Override
    public Boolean inOutStoreRollback(DisposeEntity entity, Boolean outEffectiveON) {
        //根据仓库分组
        Map<Long, List<DisposeDetailEntity>> map = entity.getDisposeDetailList().stream().
                filter(x -> x.getStoreId() != null).collect(Collectors.groupingBy(DisposeDetailEntity::getStoreId));
        for (Long storeId : map.keySet()) {
            StoreManageVO storeManageVO = new StoreManageVO();
            storeManageVO.setStoreId(storeId);
            // Wraps the single bill id in a mutable list.
            storeManageVO.setSourceIdsForRollBack(new ArrayList<>(Arrays.asList(entity.getId())));
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.材料处置);
            storeManageVO.setOutEffectiveON(outEffectiveON);
            logger.info("调用库存参数：————" + JSONObject.toJSONString(storeManageVO));
            CommonResponse<StoreManageVO> response = storeManageApi.inOutStoreRollback(storeManageVO);
            if (!response.isSuccess()) {
                throw new BusinessException("调用库存管理失败,错误信息：" + response.getMsg());
            }
        }
        return true;
    }

    @Override
    public DisposeVO queryDetail(Long id) {
        DisposeEntity entity = super.selectById(id);
        DisposeVO vo = BeanMapper.map(entity, DisposeVO.class);
        if (BillStateEnum.COMMITED_STATE.equals(entity.getBillState()) || BillStateEnum.PASSED_STATE.equals(entity.getBillState())) {
            return vo;
        }
        Map<String, SurplusVO> storeMap = getStoreMap(vo);
        List<DisposeDetailVO> detailList = vo.getDisposeDetailList();
        for (DisposeDetailVO detail : detailList) {
            // Must match the storeId-materialId-brandId key format built in getStoreMap, or every
            // row falls back to zero.
            String key = detail.getStoreId() + "-" + detail.getMaterialId() + "-" + detail.getBrandId();
            if (storeMap.containsKey(key)) {
                detail.setSurplusNum(storeMap.get(key).getSurplusNum());
            } else {
                detail.setSurplusNum(BigDecimal.ZERO);
            }
            detail.setSurplusNum(ComputeUtil.safeAdd(detail.getSurplusNum(), detail.getNum()));
        }
        return vo;
    }

    @Override
    public Boolean validateStoreNum(DisposeVO vo) {
        Map<String, SurplusVO> storeMap = getStoreMap(vo);
        List<DisposeDetailVO> detailList = vo.getDisposeDetailList();
        for (DisposeDetailVO detail : detailList) {
            String key = detail.getStoreId() + "-" + detail.getMaterialId() + "-" + detail.getBrandId();
            if (storeMap.containsKey(key)) {
                detail.setSurplusNum(storeMap.get(key).getSurplusNum());
                //已保存的单据，剩余数量加回本单数量
                if (vo.getId() != null) {
                    detail.setSurplusNum(ComputeUtil.safeAdd(detail.getSurplusNum(), detail.getNum()));
                }
                // Example: surplus 3 and num 5 throw on a new bill. On a saved bill the surplus
                // becomes 8, which passes.
                if (ComputeUtil.isLessThan(detail.getSurplusNum(),detail.getNum())) {
                    throw new BusinessException("【"+detail.getMaterialCode()+"】本次处置申请数量小于剩余可处置数量，不允许处置");
                }
            }
        }
        return true;
    }

    @Override
    public int pageCount(Map<String, Object> queryParam) {
        // Takes the same parameter map as pageList, so counts and pages stay consistent.
        return mapper.pageCount(queryParam);
    }

    @Override
    public List<JSONObject> pageList(Map<String, Object> queryParam) {
        return mapper.pageList(queryParam);
    }

    @Override
    public List<DisposeEntity> getAllByIds(List<Long> ids) {
        // Restricts to the given ids among rows whose dr equals BaseVO.DR_UNDELETE.
        QueryWrapper<DisposeEntity> query = new QueryWrapper<>();
        query.in("id", ids);
        query.eq("dr", BaseVO.DR_UNDELETE);
        return super.list(query);
    }

    /**
     * For each store, sends one getNewSurplusNum request with one SurplusVO per row and merges the
     * replies into a single map. A failed or empty reply is skipped silently, so its rows are
     * simply absent and callers treat them as having no stock data.
     */
    private Map<String, SurplusVO> getStoreMap(DisposeVO vo) {
        //根据仓库分组
        Map<Long, List<DisposeDetailVO>> map = vo.getDisposeDetailList().stream()
                .filter(x -> x.getStoreId() != null).collect(Collectors.groupingBy(DisposeDetailVO::getStoreId));
        Map<String, SurplusVO> storeMap = new HashMap<>();
        // Returns an empty map, without remote calls, when no row has a store.
        if (map.values().stream().flatMap(Collection::stream).count() == 0) {
            return storeMap;
        }
        for (Long storeId : map.keySet()) {
            ArrayList<SurplusVO> vos = new ArrayList<>();
            for (DisposeDetailVO t : map.get(storeId)) {
                SurplusVO surplusVO = new SurplusVO();
                surplusVO.setStoreId(t.getStoreId());
                surplusVO.setMaterialCategoryId(t.getMaterialTypeId());
                surplusVO.setMaterialId(t.getMaterialId());
                surplusVO.setBrandId(t.getBrandId());
                vos.add(surplusVO);
            }
            logger.info("调用库存参数：————" + JSONObject.toJSONString(vos));
            CommonResponse<List<SurplusVO>> response = storeFlowApi.getNewSurplusNum(vos);
            if (!response.isSuccess() || CollectionUtils.isEmpty(response.getData())) {
                continue;
            }
            // Keys are storeId-materialId-brandId. A null brand becomes the text "null" on both
            // sides of the lookup. Collectors.toMap throws IllegalStateException if one reply
            // holds the same key twice.
            Map<String, SurplusVO> priceMap = response.getData().stream().collect(Collectors.toMap(k -> storeId + "-" + k.getMaterialId() + "-" + k.getBrandId(), k -> k));
            storeMap.putAll(priceMap);
        }
        return storeMap;
    }

    /**
     * description:推送erp废料处理信息
     */
    @Override
    public String pushErp(DisposeEntity entity) {
        Map<String, String> headers = null;
        //0未推送，1成功，3失败
        String pushErpFlag = "0";
        try {
            if ("0".equals(pushErpFlag)) {
                JSONArray syncData = transferToErpParam(entity);
                //请求头
                headers = ZDSInterfaceCommonUtil.getErpHeaders();
                // Headers and host come from ZDSInterfaceCommonUtil. The array is sent as JSON
                // with both timeout arguments set to 180000.
                String reqResp = HttpTookit.postByJson(ZDSInterfaceCommonUtil.getErpReqSecHost() + "/rest/services/EL001/ELTOESB/v202512_01/ScrapApplyNew",
                        JSONObject.toJSONString(syncData), headers, 180000, 180000);

                logger.info("废料处理推送ERP：url-{}, 参数：{}，结果：{}", "/rest/services/EL001/ELTOESB/v202512_01/ScrapApplyNew",
                        JSONObject.toJSONString(syncData, SerializerFeature.PrettyFormat), reqResp);

                // An empty reply parses to null, the next line then throws, and the catch records
                // "3".
                JSONObject reqJson = JSONObject.parseObject(reqResp);
                if ("true".equals(reqJson.getString("success"))) {
                    logger.info("中电四 废料处理id-{}推送ERP成功!", entity.getId());
                    pushErpFlag = "1";
                } else {
                    logger.error("中电四 废料处理id-{}推送ERP失败!", entity.getId());
                    pushErpFlag = "3";
                }
            }
        } catch (Exception e) {
            logger.error("废料处理id-{}异常，", entity.getId(), e);
            pushErpFlag = "3";
        }
        logger.info("废料处理id-{}至ERP   end*********", entity.getId());
        return pushErpFlag;
    }

    /**
     * description:废料处理推送erp，数据转换
     */
    private JSONArray transferToErpParam(DisposeEntity entity) {
        JSONArray resp = new JSONArray();
        JSONObject data = new JSONObject();
        resp.add(data);
        ProjectPoolSetVO projectPoolSetVO = null;
        CommonResponse<ProjectPoolSetVO> prjResp = projectPoolApi.getById(entity.getProjectId());
        if (prjResp.isSuccess() && null != prjResp.getData()) {
            projectPoolSetVO = prjResp.getData();
            //项目sid
            data.put("Account_Project_Sid", projectPoolSetVO.getSourceId());
        } else {
            logger.error("查询项目id-{}信息失败，{}", JSONObject.toJSONString(entity.getProjectId()));
        }

        //制单人，调整为最后一次修改的人
        String userCode = (null == entity.getUpdateUserCode() ? entity.getCreateUserCode() : entity.getUpdateUserCode());
        CommonResponse<EmployeeVO> empResp = employeeApi.getByEmpmloyeeCode(userCode);
        if (!empResp.isSuccess()) {
            logger.error("推送废料处理失败，调整人code-{}信息失败，{}", userCode,
                    JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送废料处理失败，调整人code-" + userCode + "信息失败");
        }
        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            logger.error("推送废料处理失败，调整人code-{}为空", userCode);
            throw new BusinessException("推送废料处理失败，调整人code-" + userCode + "信息为空");
        }

        // The applicant is the project manager from the project-pool record, not the manager
        // fields stored on the bill.
        if (null != projectPoolSetVO && null != projectPoolSetVO.getProjectManagementId()) {
            //项目经理
            CommonResponse<EmployeeVO> empManageResp = employeeApi.getById(projectPoolSetVO.getProjectManagementId());
            if (!empManageResp.isSuccess()) {
                logger.error("推送废料处理失败，项目经理id-{}信息失败，{}", entity.getProjectManagementId(),
                        JSONObject.toJSONString(empManageResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("推送废料处理失败，项目经理id-" + entity.getProjectManagementId() + "信息失败");
            }
            EmployeeVO manageEmp = empManageResp.getData();
            if (null == manageEmp) {
                logger.error("推送废料处理失败，项目经理id-{}为空", entity.getProjectManagementId());
                throw new BusinessException("推送废料处理失败，项目经理id-" + entity.getProjectManagementId() + "信息为空");
            }
            data.put("ApplyHuman_Sid", manageEmp.getSourceId());
            data.put("ApplyHuman", manageEmp.getName());
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //处理方式
        data.put("DisposalMode", (1 == entity.getDisposeType() ? "战略" : "询比价"));
        //项目编码
        data.put("Account_Project_Id", entity.getProjectCode());
        //审批人
        data.put("ApprHumanCode", emp.getCode());
        data.put("ApprHuman", emp.getUserName());
        //审批时间
        data.put("ApprDate", sdf.format((null != entity.getUpdateTime() ? entity.getUpdateTime() : entity.getCreateTime())));
        //项目名称
        data.put("Account_Project_Shortname", entity.getProjectName());
        //申请时间
        data.put("AppliyDate", sdf.format(null != entity.getBillDate() ? entity.getBillDate() : new Date()));
        //审批人sid
        data.put("ApprHuman_sid", emp.getSourceId());
        //预计处置金额
        data.put("EstimatedDisposalAmount", entity.getDisposeTaxMny());
        //关联id
        data.put("YQL_SID", entity.getId());

        //明细
        JSONArray detailArr = new JSONArray();
        data.put("SubDetailList", detailArr);
        //材料分类sid
        Map<Long, String> categorySidMap = new HashMap<>();
        // Distinct category ids feed a single getAllByIds call instead of one lookup per row.
        List<Long> categoryIds = entity.getDisposeDetailList().stream().map(
                DisposeDetailEntity::getMaterialTypeId).distinct().collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(categoryIds)) {
            List<MaterialCategoryVO> categorys = categoryService.getAllByIds(categoryIds);
            if (CollectionUtils.isNotEmpty(categorys)) {
                // Collectors.toMap throws on a duplicate id or a null sourceId. pushErp's catch
                // turns that into "3".
                categorySidMap.putAll(categorys.stream().collect(Collectors.toMap(
                        MaterialCategoryVO::getId, MaterialCategoryVO::getSourceId)));
            }
        }
        JSONObject detailJson;
        // Rows are numbered from 1 in list order.
        int idx = 1;
        for (DisposeDetailEntity detail : entity.getDisposeDetailList()) {
            detailJson = new JSONObject();
            detailArr.add(detailJson);

            //序号
            detailJson.put("Number", idx++);
            //材料分类
            detailJson.put("MaterialType", detail.getMaterialTypeName());
            //材料分类sid
            detailJson.put("MaterialType_Sid", categorySidMap.get(detail.getMaterialTypeId()));
            //物资编码
            detailJson.put("MaterialCode", detail.getMaterialCode());
            //物料
            detailJson.put("MaterialName", detail.getMaterialName());
            //物料编码
            detailJson.put("ProductCode", detail.getProductCode());
            //规格型号
            detailJson.put("SpecificationsModels", detail.getPropertyValue());
            //计量单位
            detailJson.put("MeteringUnit", StringUtils.isNotBlank(detail.getUnitName()) ? detail.getUnitName() : "");
            //计量单位sid，计量单位id换算
            detailJson.put("MeteringUnitSid", (null != detail.getUnitId() ?
                    ZDSInterfaceCommonUtil.changeLongToGUID(detail.getUnitId()) : "00000000-0000-0000-0000-000000000000"));
            //物料品牌
            detailJson.put("BrandName", detail.getBrandName());
            //数量
            detailJson.put("Num", detail.getNum().toPlainString());
            //预计处置金额
            detailJson.put("EstimatedDisposalTaxMny", detail.getTaxMny().toPlainString());
            //库存数量
            detailJson.put("Quantity", (null != detail.getSurplusNum() ? detail.getSurplusNum().toPlainString() : 0));
            //关联id
            detailJson.put("YQL_SID", detail.getId());
        }

        return resp;
    }
}
