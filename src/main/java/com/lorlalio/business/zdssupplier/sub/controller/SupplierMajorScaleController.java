/*
 * Serves HTTP endpoints under supplierMajorScale that maintain a supplier's major-scale rows,
 * mapping SupplierMajorScaleVO to SupplierMajorScaleEntity with BeanMapper and passing storage to
 * ISupplierMajorScaleService. The list save calls three services in order: it reads the supplier's
 * current rows through ISupplierService, writes a before/after change record through
 * IModifyRecordService, then saves the batch and pushes it to the ERP. Paged listing limits rows
 * to organizations visible to the session user, using the authorized org ids from UserContext when
 * present and the current org otherwise. Two further endpoints fetch ERP data or push a supplier's
 * stored rows again.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.cons.enums.SupplierModifyTypeEnum;
import com.lorlalio.business.zdssupplier.material.service.IModifyRecordService;
import com.lorlalio.business.zdssupplier.material.vo.ModifyRecordVO;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierMajorScaleEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierMajorScaleService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierMajorScaleVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("supplierMajorScale")
public class SupplierMajorScaleController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Handles persistence, paging and the ERP calls; getErpMajor returns its response unchanged.
     */
    @Autowired
    private ISupplierMajorScaleService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Supplies the supplier whose stored major-scale list is the before state in saveOrUpdateList
     * and the payload in pushMajorScaleErp.
     */
    @Autowired
    private ISupplierService supplierService;

    @Autowired
    private IModifyRecordService modifyRecordService;

    /**
     * 保存、修改
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupplierMajorScaleVO> saveOrUpdate(@RequestBody SupplierMajorScaleVO saveOrUpdateVO) {
        SupplierMajorScaleEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierMajorScaleEntity.class);
        // The entity is mapped back after saving, so any values the service sets during the save
        // reach the response.
        service.saveOrUpdate(entity, false);
        SupplierMajorScaleVO vo = BeanMapper.map(entity, SupplierMajorScaleVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 批量保存、修改
     */
    @RequestMapping(value = "/saveOrUpdateList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<SupplierMajorScaleVO>> saveOrUpdateList(@RequestBody List<SupplierMajorScaleVO> saveOrUpdateVOList) {
        List<SupplierMajorScaleEntity> newSupplierMajorScaleList = BeanMapper.mapList(saveOrUpdateVOList, SupplierMajorScaleEntity.class);
        // The body must be non-empty, because the first element's supplierId decides which
        // supplier is loaded and recorded for the whole batch.
        Long supplierId = saveOrUpdateVOList.get(0).getSupplierId();
        SupplierEntity supplierEntity = supplierService.selectById(supplierId);

        //添加修改记录
        ModifyRecordVO modifyRecordVO = new ModifyRecordVO();
        modifyRecordVO.setSupplierCode(supplierEntity.getCode());
        modifyRecordVO.setSupplierId(supplierEntity.getId());
        modifyRecordVO.setSupplierName(supplierEntity.getName());
        // Before-data is filled only when the supplier already has a major-scale list; otherwise
        // those two fields stay unset in the record.
        if(null != supplierEntity.getMajorScaleList()){
            modifyRecordVO.setBeforeModifyData(JSONObject.toJSONString(supplierEntity.getMajorScaleList()));
            modifyRecordVO.setBeforeModifyJson(JSONObject.toJSONString(supplierEntity.getMajorScaleList()));
        }

        // After-data is serialized from the mapped entities before the batch save, so it reflects
        // the request as mapped and not anything the save changes.
        modifyRecordVO.setAfterModifyData(JSONObject.toJSONString(newSupplierMajorScaleList));
        modifyRecordVO.setAfterModifyJson(JSONObject.toJSONString(newSupplierMajorScaleList));
        //分包专业规模变更
        modifyRecordVO.setModifyType(SupplierModifyTypeEnum.分包专业规模.getCode());
        modifyRecordVO.setModifyTypeName(SupplierModifyTypeEnum.分包专业规模.getName());
        modifyRecordVO.setSupplierType("sub");
        // The change record is inserted before the rows are saved and pushed.
        modifyRecordService.insertData(modifyRecordVO);

        // The rows are saved first and then pushed to the ERP with the flag true, whereas the
        // standalone pushMajorScaleErp endpoint passes false for the stored list.
        service.saveOrUpdateBatch(newSupplierMajorScaleList, newSupplierMajorScaleList.size(), false);
        //推送分包专业规模信息至ERP
        service.pushMajorScaleErp(newSupplierMajorScaleList,true);
        List<SupplierMajorScaleVO> returnSupplierMajorScaleList = BeanMapper.mapList(newSupplierMajorScaleList, SupplierMajorScaleVO.class);
        return CommonResponse.success("保存或修改单据成功！", returnSupplierMajorScaleList);
    }

    /**
     * 查询详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierMajorScaleVO> queryDetail(Long id) {
        SupplierMajorScaleEntity entity = service.selectById(id);
        SupplierMajorScaleVO vo = BeanMapper.map(entity, SupplierMajorScaleVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupplierMajorScaleVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (SupplierMajorScaleVO vo : vos) {
            }
        }
        // Only the id of each posted VO reaches the service.
        service.removeByIds(vos.stream().map(SupplierMajorScaleVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 分页查询（按授权组织或当前组织的下级组织过滤）
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupplierMajorScaleVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant from the invocation context replaces any tenantId the client sent.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<OrgVO> orgVOList = null;
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string, and each piece must parse as a Long or
        // Long.parseLong throws NumberFormatException; for example, "3,8" becomes [3, 8].
        String authOrgIds = userContextCache.getAuthOrgIds();
        if (StringUtils.isNotBlank(authOrgIds)) {
            CommonResponse<List<OrgVO>> orgResponse = iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            // With isMustSuc true, a failed org lookup becomes a BusinessException, so the page
            // query never runs without an org list.
            orgVOList = (List<OrgVO>) getRespData(orgResponse, true, "查询失败，获取当前本下组织信息失败。");
        } else {
            CommonResponse<List<OrgVO>> orgResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
            orgVOList = (List<OrgVO>) getRespData(orgResponse, true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Sorts the visible orgs by type: orgType 5 goes to departmentIds and every other type
        // goes to commonOrgIds.
        orgVOList.stream().forEach(org -> {
            if (org.getOrgType() == 5) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Non-department orgs take priority. Departments are used only when no other org was
        // returned, and when both lists are empty no orgId filter is added. For org types [1, 5,
        // 5], only the type-1 id is filtered on.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<SupplierMajorScaleEntity> page = service.queryPage(param, false);
        // Copies current, size and total from the entity page; the VO records are filled in next.
        IPage<SupplierMajorScaleVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        //页面vo转换
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierMajorScaleVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is true and the call did not succeed, this throws a BusinessException with
     * errMsg, or with a default message if errMsg is blank; otherwise it returns the response
     * data, even from a failed call when isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * excel导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Unlike queryList, the export limits rows to the children of the current org only and
        // ignores authOrgIds, and these filters override any client entries with the same keys.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        //查询子级组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
        List<SupplierMajorScaleEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The export reads the rows from the key records, so renaming that key changes what the
        // workbook receives.
        beans.put("records", list);
        ExcelExport.getInstance().export("SupplierMajorScale-export.xlsx", beans, response);
    }

    /**
     * 分页查询数据
     */
    @GetMapping(value = "/refSupplierMajorScaleData")
    @ResponseBody
    public CommonResponse<IPage<SupplierMajorScaleVO>> refSupplierMajorScaleData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON, because fastjson throws on malformed input and
        // the request then fails.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditonJsonObject = JSONObject.parseObject(condition);
        }
        IPage<SupplierMajorScaleEntity> page = service.queryPage(param, false);
        IPage<SupplierMajorScaleVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        //页面vo转换
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierMajorScaleVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 获取ERP供应商分包专业规模信息
     */
    @GetMapping(value = "/getErpMajor")
    @ResponseBody
    public CommonResponse<List<SupplierMajorScaleVO>> getErpMajor(Long supplierId) {

        // Returns the service's CommonResponse as is, with the supplierId request parameter passed
        // straight through.
        return service.getErpMajor(supplierId);
    }

    @GetMapping(value = "/pushMajorScaleErp")
    @ResponseBody
    public CommonResponse<String> pushMajorScaleErp(Long supplierId) {
        // Pushes the supplier's currently stored major-scale list, loaded from the supplier record
        // rather than from the request, with the flag false.
        SupplierEntity supplierEntity = supplierService.selectById(supplierId);
        List<SupplierMajorScaleEntity> majorScaleList = supplierEntity.getMajorScaleList();
        return service.pushMajorScaleErp(majorScaleList,false);
    }
}
