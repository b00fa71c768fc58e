/*
 * Spring MVC controller for fixed-asset amortization bills, returning results wrapped in
 * CommonResponse. Saving rejects a bill when its organization already has another bill that is
 * neither committed nor passed. A new bill gets a generated bill code, and a summary of equipment
 * category names is rebuilt from the detail rows. The list and export endpoints build the same
 * tenant and organization-tree filters in the same steps, so a change to one should be mirrored in
 * the other. The amount endpoint checks the chosen equipment for adjustment records, then calls
 * the service to fill amortization settings, amounts and accounting subjects into the detail rows.
 */
package com.lorlalio.business.proequipmentcorppur.asset.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAdjustDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAmortizeEntity;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAdjustDetailService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetAmortizeService;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetRecordService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetAmortizeDetailVO;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetAmortizeVO;
import com.lorlalio.business.proequipmentcorppur.consts.AssetAmortizeEnum;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareEquipmentApi;
import com.lorlalio.foundation.share.vo.EquipmentVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Holds no request state of its own; every field apart from the logger and the constants is an
 * injected collaborator.
 */
@Controller
@RequestMapping("assetAmortize")
@Api(value = "固定资产摊销", tags = "固定资产摊销")
public class AssetAmortizeController implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Used only by getAmortizeMnyAndSubject.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IShareEquipmentApi shareEquipmentApi;

    /**
     * Same value as the string literal that saveOrUpdate passes to BillCodeParam.build, so the two
     * must be changed together.
     */
    private static final String BILL_CODE = "CORP_EQUIPMENT_AMORTIZE";

    @Autowired
    private IAssetAmortizeService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IAssetRecordService assetRecordService;

    @Autowired
    private IAssetAdjustDetailService assetAdjustDetailService;

    /**
     * Builds a bill VO with id 1 and a single detail row, passes it to
     * assetRecordService.saveRecord and returns that call's Boolean result unchanged.
     */
    @RequestMapping(value = "/test", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> test() {
        AssetAmortizeVO assetAmortizeVO = new AssetAmortizeVO();
        assetAmortizeVO.setId(1L);
        AssetAmortizeDetailVO assetAmortizeDetailVO = new AssetAmortizeDetailVO();
        assetAmortizeDetailVO.setAssetName("ceshi");
        assetAmortizeDetailVO.setEquipmentName("测试啊");
        assetAmortizeVO.setDetailList(Arrays.asList(assetAmortizeDetailVO));
        return CommonResponse.success("查询详情数据成功！", assetRecordService.saveRecord(assetAmortizeVO));
    }

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<AssetAmortizeVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody AssetAmortizeVO saveOrUpdateVO) {
        // The entity is mapped before the duplicate check so that its id can later decide between
        // the create and update paths.
        AssetAmortizeEntity entity = BeanMapper.map(saveOrUpdateVO, AssetAmortizeEntity.class);
        LambdaQueryWrapper<AssetAmortizeEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(AssetAmortizeEntity::getOrgId, saveOrUpdateVO.getOrgId());
        // The id exclusion applies only when the request carries an id, so an update does not
        // count the bill itself and a create counts every bill of the organization.
        queryWrapper.ne(saveOrUpdateVO.getId() != null, BaseEntity::getId, saveOrUpdateVO.getId());
        // Any other bill of the same org whose state is not committed or passed blocks the save.
        // For example, an org holding one draft bill cannot start a second one, but an org whose
        // bills are all committed or passed can.
        queryWrapper.notIn(AssetAmortizeEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        long count = service.count(queryWrapper);
        if (count > 0) {
            throw new BusinessException("该摊销单位下存在未生效的摊销单！");
        }
        // Treats a null or zero id as a new bill; only then is a bill code generated and are both
        // flags set to "0". An update keeps whatever flag values the request carried.
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build("CORP_EQUIPMENT_AMORTIZE", InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code-generation call aborts with an exception before anything is persisted.
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setProportionFlag("0");
            entity.setRelationFlag("0");
        }
        List<AssetAmortizeDetailVO> detailList = saveOrUpdateVO.getDetailList();
        // The category summary is rebuilt only when detail rows were sent; otherwise the
        // categoryName mapped from the request is kept.
        if (CollectionUtils.isNotEmpty(detailList)) {
            Set<String> categoryName = new HashSet<>();
            for (AssetAmortizeDetailVO detailVO : detailList) {
                // Rows marked "del" are left out, and the set removes duplicate type names, so two
                // rows of the same type add that name once. HashSet order is not fixed, so the
                // joined order can vary between saves.
                if (!"del".equals(detailVO.getRowState())) {
                    categoryName.add(detailVO.getEquipmentTypeName());
                }
            }
            String categoryNameStr = StringUtils.join(categoryName.toArray(), ",");
            // Caps the joined names at 1000 characters; a 1200-character summary keeps its first
            // 1000, which can cut a name part way through.
            if (StringUtils.isNotEmpty(categoryNameStr) && categoryNameStr.length() > 1000) {
                categoryNameStr = categoryNameStr.substring(0, 1000);
            }
            entity.setCategoryName(categoryNameStr);
        }
        service.saveOrUpdate(entity, false);
        // The returned VO is mapped from the saved entity, so it carries the bill code and flags
        // set above.
        AssetAmortizeVO vo = BeanMapper.map(entity, AssetAmortizeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<AssetAmortizeVO> queryDetail(@RequestParam Long id) {
        // Returns the stored bill mapped to a VO with no extra lookups or enrichment.
        AssetAmortizeEntity entity = service.selectById(id);
        AssetAmortizeVO vo = BeanMapper.map(entity, AssetAmortizeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<AssetAmortizeVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (AssetAmortizeVO vo : vos) {

            }
        }
        // Only the ids of the posted VOs are used; every other field in them is ignored by the
        // delete.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<AssetAmortizeVO>> queryList(@RequestBody QueryParam param) {
        // The list from the request is modified in place, so these four fields are added to
        // whatever fuzzy fields the client already sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "orgName", "employeeName", "categoryName"));
        // put replaces any tenantId filter sent by the client with the tenant from the invocation
        // context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //按登录用户组织过滤
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated list of numeric ids: "12,34" becomes the id list [12,
        // 34] for the child lookup. A non-numeric entry makes Long.parseLong throw. When the value
        // is blank, the lookup falls back to the children of the current org.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            CommonResponse<List<OrgVO>> commonResponse = iOrgApi.findChildrenByParentIds(Arrays.asList(authOrgIds.split(",")).stream().map(Long::parseLong).collect(Collectors.toList()));
            // getRespData throws a BusinessException with this message when the org call fails, so
            // the query stops there.
            orgVOList = (List<OrgVO>) getRespData(commonResponse, true, "查询失败，获取当前本下组织信息失败。");
        } else {
            CommonResponse<List<OrgVO>> commonResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
            orgVOList = (List<OrgVO>) getRespData(commonResponse, true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();

        // 按照部门类型
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                // 说明部门
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // If any returned org is not a department, only parentOrgId is filtered and the department
        // ids are dropped. orgId is filtered only when every returned org is a department. If
        // nothing came back, no org filter is added at all.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        }else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        // Expects the value as two comma-separated months "M1,M2" and rewrites it to
        // "M1-01,M2-31", a day range from the first to the 31st. The 31 is used for every month,
        // and a value without a comma fails at split[1].
        Parameter amortizeDatePara = param.getParams().get("amortizeDate");
        if (amortizeDatePara != null) {
            Object value = amortizeDatePara.getValue();
            if (value != null) {
                String[] split = String.valueOf(value).split(",");
                amortizeDatePara.setValue(split[0] + "-01,"+split[1] + "-31");
            }
        }

        IPage<AssetAmortizeEntity> page = service.queryPage(param, false);
        // A new Page is built with the same current, size and total, so paging metadata survives
        // the entity-to-VO mapping.
        IPage<AssetAmortizeVO> pageData = new Page<AssetAmortizeVO>(page.getCurrent(), page.getSize(), page.getTotal());
        List<AssetAmortizeVO> assetAmortizeVOS = BeanMapper.mapList(page.getRecords(), AssetAmortizeVO.class);
        // Source type names are resolved from AssetAmortizeEnum after mapping, because the entity
        // holds only the code.
        assetAmortizeVOS.forEach(t -> t.setSourceTypeName(AssetAmortizeEnum.getNameByCode(t.getSourceType())));
        pageData.setRecords(assetAmortizeVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Throws only when isMustSuc is set and the call failed, using errMsg or a default text when
     * errMsg is blank; otherwise it returns the data as Object, and callers cast it unchecked.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(
                    StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Page index 1 and size -1 are set before the filters are built; the rows are then read
        // through queryList rather than queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Repeats queryList's fuzzy-field, tenant and org-tree filter steps. Unlike queryList, it
        // does not rewrite amortizeDate, so that parameter reaches the service exactly as sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "orgName", "employeeName", "categoryName"));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //按登录用户组织过滤
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            CommonResponse<List<OrgVO>> commonResponse = iOrgApi.findChildrenByParentIds(Arrays.asList(authOrgIds.split(",")).stream().map(Long::parseLong).collect(Collectors.toList()));
            orgVOList = (List<OrgVO>) getRespData(commonResponse, true, "查询失败，获取当前本下组织信息失败。");
        } else {
            CommonResponse<List<OrgVO>> commonResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
            orgVOList = (List<OrgVO>) getRespData(commonResponse, true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();

        // 按照部门类型
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                // 说明部门
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        }else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        List<AssetAmortizeEntity> list = service.queryList(param);
        List<AssetAmortizeVO> assetAmortizeVOS = BeanMapper.mapList(list, AssetAmortizeVO.class);
        assetAmortizeVOS.forEach(t -> {
            // Export resolves the bill state description as well as the source type name, while
            // the list endpoint fills only the source type.
            t.setBillStateName(BillStateEnum.getEnumByStateCode(t.getBillState()).getDescription());
            t.setSourceTypeName(AssetAmortizeEnum.getNameByCode(t.getSourceType()));
        });
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", assetAmortizeVOS);
        // Rows are handed to the export under the key "records", the name the workbook template
        // receives them by.
        ExcelExport.getInstance().export("AssetAmortize-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refAssetAmortizeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<AssetAmortizeVO>> refAssetAmortizeData(@RequestParam Integer pageNumber,
                                                                       @RequestParam Integer pageSize,
                                                                       String condition,
                                                                       String searchObject,
                                                                       String searchText) {
        // Builds its own QueryParam from request parameters, with a tenant filter but none of the
        // org-tree filtering used by queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<AssetAmortizeEntity> page = service.queryPage(param, false);
        IPage<AssetAmortizeVO> pageData = new Page<AssetAmortizeVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), AssetAmortizeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/getLastAmortizeDate", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> getLastAmortizeDate(Long orgId, Long billId) {
        QueryWrapper<AssetAmortizeEntity> assetAmortizeEntityQueryWrapper = new QueryWrapper<>();
        // Uses the SQL date_format on MAX(amortize_date) to give the org's latest amortization
        // month as a year-month string.
        assetAmortizeEntityQueryWrapper.select("date_format( MAX( amortize_date ), '%Y-%m' ) lastDate");
        assetAmortizeEntityQueryWrapper.eq("org_id", orgId);
        // When billId is given, that bill is excluded, so a bill being edited does not count as
        // its own previous period.
        assetAmortizeEntityQueryWrapper.ne(billId != null, "id", billId);
        Map<String, Object> map = service.getMap(assetAmortizeEntityQueryWrapper);
        // Returns null data when no row or no date is found, for example for an org with no other
        // bills.
        Object lastDate = map != null ? map.get("lastDate") : null;
        String lastAmortizeDate = lastDate != null ? String.valueOf(lastDate) : null;
        return CommonResponse.success("查询上次摊销周期成功！", lastAmortizeDate);
    }

    @ApiOperation(value = "根据材料清单获取本次摊销金额")
    @RequestMapping(value = "/getAmortizeMnyAndSubject", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<AssetAmortizeVO> getAmortizeMnyAndSubject(@ApiParam(name = "assetAmortizeVO", required = true) @RequestBody AssetAmortizeVO assetAmortizeVO) {
        Date amortizeDate = assetAmortizeVO.getAmortizeDate();
        List<AssetAmortizeDetailVO> detailList = assetAmortizeVO.getDetailList();
        // With no detail rows, the posted VO is returned unchanged as a success, without any
        // checks or calculations.
        if (CollectionUtils.isEmpty(detailList)) {
            return CommonResponse.success("未选择在场设备！", assetAmortizeVO);
        }
        logger.info("判断子表数据是否资产调整未完成！");
        // 当前单据中的设备是否存在未完成的资产调整的设备
        List<Long> equipmentIdList = detailList.stream().map(AssetAmortizeDetailVO::getEquipmentId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(equipmentIdList)) {
            QueryParam adjustDetailQueryParam = new QueryParam();
            adjustDetailQueryParam.getParams().put("equipmentId", new Parameter("in", equipmentIdList));
            List<AssetAdjustDetailEntity> assetAdjustDetailEntities = assetAdjustDetailService.queryList(adjustDetailQueryParam);
            // The query filters on equipment id only, so any adjustment detail row for a chosen
            // equipment rejects the whole request. The message lists each matching code, for
            // example "[E1][E2]"; a code appears once per matching row.
            if (CollectionUtils.isNotEmpty(assetAdjustDetailEntities) && assetAdjustDetailEntities.size() > 0) {
                String equipmentCodeNames = "";
                for (AssetAdjustDetailEntity assetAdjustDetailEntity : assetAdjustDetailEntities) {
                    equipmentCodeNames += "[" + assetAdjustDetailEntity.getEquipmentCode() + "]";
                }
                return CommonResponse.error("设备" + equipmentCodeNames + "调整未完成，请完成后再选择！");
            }
        }
        // The settings lookup runs before the amount calculation on the same detail list. Their
        // return values are ignored, so any results reach the response only through the list's
        // elements.
        service.getAmortizeSet(detailList, assetAmortizeVO.getOrgId());
        service.caclAmortizeMny(detailList, amortizeDate);
        // Subject data comes from equipment fetched by idList and is matched to detail rows by
        // equipment id; a row is updated only when the equipment has a subjectId. subjectCode is
        // taken from the equipment's code. If the call fails, this step is skipped and the
        // response still reports success.
        if (CollectionUtils.isNotEmpty(assetAmortizeVO.getIdList())) {
            CommonResponse<List<EquipmentVO>> listCommonResponse = shareEquipmentApi.queryEquipmentItemByIds(assetAmortizeVO.getIdList());
            if (listCommonResponse.isSuccess()) {
                List<EquipmentVO> data = listCommonResponse.getData();
                for (EquipmentVO equipmentVO : data) {
                    for (AssetAmortizeDetailVO detailVO : detailList) {
                        if (equipmentVO.getId().equals(detailVO.getEquipmentId()) && equipmentVO.getSubjectId() != null) {
                            detailVO.setSubjectId(equipmentVO.getSubjectId());
                            detailVO.setSubjectName(equipmentVO.getSubjectName());
                            detailVO.setSubjectCode(equipmentVO.getCode());
                        }
                    }
                }
            }
        }
        assetAmortizeVO.setDetailList(detailList);
        return CommonResponse.success("根据材料清单获取本次摊销金额！", assetAmortizeVO);
    }

    @RequestMapping(value = "/pushCost", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<AssetAmortizeVO> pushCost(AssetAmortizeVO assetAmortizeVO) {
        return service.pushCost(assetAmortizeVO);
    }

    @ApiOperation(value = "判断选择的设备是否正在进行设备调出")
    @RequestMapping(value = "/getEquipmentAllocationOut", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> getEquipmentAllocationOut(@RequestParam(value = "leaveFactoryCodeList") List<String> leaveFactoryCodeList) {
        return service.getEquipmentAllocationOut(leaveFactoryCodeList);
    }

}
