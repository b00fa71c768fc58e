/*
 * Exposes the HTTP endpoints under sq/keyan/platform for one record type: save or update, detail
 * lookup, run-state change, bulk delete, paged listing, Excel export, template download, import
 * check, import save and a reference lookup. Incoming VOs are mapped to entities for
 * IKeyanPlatformService, and results are mapped back to VOs inside a CommonResponse. The listing
 * and export paths both narrow results to the caller's tenant and to the organizations that the
 * org API returns for the user's authorized org ids. getRespData makes that lookup throw when the
 * call fails. New records get codes from the bill-code API under one rule constant: one code at a
 * time on save, and a batch on import.
 */
package com.lorlalio.business.sq.keyan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.sq.keyan.bean.KeyanPlatformEntity;
import com.lorlalio.business.sq.keyan.service.IKeyanPlatformService;
import com.lorlalio.business.sq.keyan.vo.KeyanPlatformVO;
import com.lorlalio.business.util.ImportCommonUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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

@Controller
@RequestMapping("sq/keyan/platform")
public class KeyanPlatformController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent to the bill-code API by both saveOrUpdate and importDataSave, so single saves
     * and imports are coded under the same rule.
     */
    private static final String BILL_CODE = "zydxKeyanPlatform";

    @Autowired
    private IKeyanPlatformService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改科研平台.
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<KeyanPlatformVO> saveOrUpdate(@RequestBody KeyanPlatformVO saveOrUpdateVO) {
        KeyanPlatformEntity entity = BeanMapper.map(saveOrUpdateVO, KeyanPlatformEntity.class);
        // A null or zero id marks a new record, and only then is a bill code requested. Updates
        // keep whatever bill code the posted VO carries.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // An unsuccessful code call throws before the service is reached, so no new record is
            // saved without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after saving, so the response reflects the entity as it
        // stands then, including a newly assigned bill code.
        KeyanPlatformVO vo = BeanMapper.map(entity, KeyanPlatformVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情信息.
     *
     * @param id 主键
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<KeyanPlatformVO> queryDetail(Long id) {
        KeyanPlatformEntity entity = service.selectById(id);
        KeyanPlatformVO vo = BeanMapper.map(entity, KeyanPlatformVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/updateRunStatus", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> updateRunStatus(Long id, String runState) {
        // Without an id nothing is updated, yet the response still reports success.
        if (id != null) {
            LambdaUpdateWrapper<KeyanPlatformEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // The row is matched by id, and only the runState column is set, to the value exactly
            // as received.
            updateWrapper.eq(BaseEntity::getId, id);
            updateWrapper.set(KeyanPlatformEntity::getRunState, runState);
            service.update(updateWrapper);
        }
        return CommonResponse.success("修改成功！");
    }

    /**
     * 删除数据.
     *
     * @param vos 要删除的参数对象
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<KeyanPlatformVO> vos) {
        // Only the ids of the posted VOs are used; every other field in them is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询数据.
     *
     * @param param 查询参数
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<KeyanPlatformVO>> queryList(@RequestBody QueryParam param) {
        //设置模糊搜索字段，并且带租户查询条件
        List<String> fuzzyFields = param.getFuzzyFields();
        // These property names are appended to whatever fuzzy fields the client already sent, so
        // the request's own list is extended in place.
        fuzzyFields.add("billCode");
        fuzzyFields.add("establishUnitName");
        fuzzyFields.add("level");
        fuzzyFields.add("platformType");
        fuzzyFields.add("technologyPlatformName");
        fuzzyFields.add("approvalUnit");
        fuzzyFields.add("fileNumber");
        fuzzyFields.add("researchField");
        // This replaces any tenantId filter the client supplied with the tenant of the current
        // invocation.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //处理权限，只能查询本组织和以下组织
        //获取当前用户的所在组织信息
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string. For example, "3,7" becomes [3, 7], and the
        // org API is asked for the children of both. A piece that is not a number makes
        // Long.parseLong throw before any query runs.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(val -> Long.parseLong(val)).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // With no authorized ids, the query falls back to the children of the invocation's
            // current org.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        // Only the ids are kept. For example, orgs 3, 8 and 9 yield the filter establishUnitId in
        // [3, 8, 9].
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });
        // If the org API returns no orgs, the establishUnitId filter is left out and only the
        // tenant and client filters apply.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("establishUnitId", new Parameter("in", commonOrgIds));
        }

        IPage<KeyanPlatformEntity> page = service.queryPage(param, false);
        // A new VO page is built from the entity page's current, size and total, then filled with
        // the mapped records, so the paging metadata passes through unchanged.
        IPage<KeyanPlatformVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KeyanPlatformVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 从CommonResponse中提取data
     *
     * @param resp
     * @param isMustSuc
     * @param errMsg
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // When isMustSuc is false the data is returned even from a failed response. A blank errMsg
        // falls back to the generic RPC failure text.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/downTemplateUrl")
    @ResponseBody
    public void downloadUnitPrice(HttpServletRequest request, HttpServletResponse response) {
        // The response is initialized before the template is written to it, then the file at that
        // path is sent under the given display name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "sq/keyanPlatform-import.xlsx", "科研平台模板");
    }

    @RequestMapping(value = "/importCheckData", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> importCheckData(HttpServletRequest request, HttpServletResponse response) {
        ImportCommonUtil importUtil = new ImportCommonUtil();
        importUtil.setDataStartLine(2);
        LinkedList<String> fileds = new LinkedList<>();
        // The field list and the header-name list below are paired by position, so the nine
        // entries in each must stay in the same order as each other.
        fileds.addAll(Arrays.asList(new String[]{"establishUnitName", "level", "platformType", "technologyPlatformName",
                "establishTime", "approvalUnit", "fileNumber", "researchField", "remarks"}));
        importUtil.setFileds(fileds);
        LinkedList<String> filedsName = new LinkedList<>();
        filedsName.addAll(Arrays.asList(new String[]{"成立（发起）单位", "级别", "平台类型","科技平台名称","成立时间","批准单位","文件号","研究领域","备注"}));
        importUtil.setFiledsName(filedsName);
        importUtil.setRequest(request);
        Map<String, JSONObject> filedsConfig = new HashMap<>();
        // The establishUnitName column gets a config with an org entry and a fieldMath map from
        // establishUnitId to id. This config and the iOrgApi set below are what the import utility
        // receives for that column.
        JSONObject establishUnitNameConfig = new JSONObject();
        establishUnitNameConfig.put("org", "org");
        JSONObject establishUnitNameMath = new JSONObject();
        establishUnitNameMath.put("establishUnitId", "id");
        establishUnitNameConfig.put("fieldMath", establishUnitNameMath);
        filedsConfig.put("establishUnitName", establishUnitNameConfig);
        importUtil.setFiledsConfig(filedsConfig);
        // The VO class and the service bean are named by strings. A rename of either will not be
        // caught at compile time and has to be repeated here.
        importUtil.setVoName("com.lorlalio.business.sq.keyan.vo.KeyanPlatformVO");
        importUtil.setServiceName("keyanPlatformService");
        // Six of the nine columns are required; fileNumber, researchField and remarks may be
        // empty.
        List<String> requiredFields = new ArrayList<>();
        requiredFields.addAll(Arrays.asList(new String[]{"establishUnitName", "level",  "platformType", "technologyPlatformName",
                "establishTime", "approvalUnit"}));
        importUtil.setRequiredFields(requiredFields);
        importUtil.setiOrgApi(iOrgApi);
        // This endpoint only returns the check result. Saving happens separately through
        // importDataSave with a list of VOs.
        JSONObject json = importUtil.importCheckData();
        return CommonResponse.success("保存或修改单据成功！", json);
    }


    @RequestMapping(value = "/importDataSave", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> importDataSave(@RequestBody List<KeyanPlatformVO> vos) {
        // One code per VO is requested in a single call, so the count sent equals vos.size().
        CommonResponse<List<String>> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid(), vos.size());
        // Codes are assigned by position: VO i gets code i. For three VOs and codes [a, b, c], the
        // second entity gets b. A failed call or a count mismatch rejects the whole import before
        // anything is saved.
        if (billCode.isSuccess() && billCode.getData().size() == vos.size()) {
            List<KeyanPlatformEntity> entitys = new ArrayList<>();
            for (int i = 0; i < vos.size(); i++) {
                KeyanPlatformEntity entity = BeanMapper.map(vos.get(i), KeyanPlatformEntity.class);
                entity.setBillCode(billCode.getData().get(i));
                entitys.add(entity);
            }
            // All entities go to the service in one batch whose size is the full list length.
            service.saveOrUpdateBatch(entitys, entitys.size(), false);
        } else {
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        return CommonResponse.success("导入成功！");
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        //设置模糊搜索字段，并且带租户查询条件
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("establishUnitName");
        fuzzyFields.add("level");
        fuzzyFields.add("platformType");
        fuzzyFields.add("technologyPlatformName");
        fuzzyFields.add("approvalUnit");
        fuzzyFields.add("fileNumber");
        fuzzyFields.add("researchField");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is fixed to page 1 with size -1, whatever the client sent, before the list query
        // runs.
        param.setPageIndex(1);
        param.setPageSize(-1);

        //处理权限，只能查询本组织和以下组织
        //获取当前用户的所在组织信息
        UserContext userContextCache = sessionManager.getUserContext();
        // This is the same authorized-org lookup and filtering as in queryList, so a change to one
        // should be matched in the other.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(val -> Long.parseLong(val)).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("establishUnitId", new Parameter("in", commonOrgIds));
        }

        List<KeyanPlatformEntity> list = service.queryList(param);
        List<KeyanPlatformVO> result = new ArrayList<>();
        // A null or empty result leaves result as an empty list, so the template still receives a
        // records entry.
        if (list != null && list.size() > 0) {
            result = BeanMapper.mapList(list, KeyanPlatformVO.class);
        }

        Map<String, Object> beans = new HashMap<>();
        beans.put("records", result);
        // The export template reads its rows from the "records" key set above.
        ExcelExport.getInstance().exportWithTrans("sq/keyanPlatform-export.xlsx", beans, response);

    }

    /**
     * 参照分页查询数据.
     *
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @return
     */
    @RequestMapping(value = "/refKeyanPlatformData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<KeyanPlatformVO>> refKeyanPlatformData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Paging and search come from request parameters rather than a body. Only the tenant
        // filter is applied, with no org filtering as in queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        // The page is converted the same way as in queryList, keeping current, size and total and
        // mapping the records to VOs.
        IPage<KeyanPlatformEntity> page = service.queryPage(param, false);
        IPage<KeyanPlatformVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KeyanPlatformVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
