/*
 * Spring MVC controller that saves, reads, deletes, lists, exports and serves reference pages of
 * material-supplier strategic agreements, and hands storage and queries to the agreement service.
 * A save first writes a modify record holding before and after JSON, then persists the entity,
 * then calls pushErp with either the add or the modify constant. A delete calls pushErp with the
 * delete constant for each item before removing the rows. List and export queries are limited to
 * the caller's tenant and to child organizations fetched from the org API. Entity pages are copied
 * into VO pages that keep the same current, size and total.
 */
package com.lorlalio.business.zdssupplier.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.SupplierModifyTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierStrategicAgreementEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierStrategicAgreementService;
import com.lorlalio.business.zdssupplier.material.service.IModifyRecordService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierStrategicAgreementVO;
import com.lorlalio.business.zdssupplier.material.vo.ModifyRecordVO;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("matSupplierStrategicAgreement")
public class MatSupplierStrategicAgreementController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IModifyRecordService modifyRecordService;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Agreement service used by every endpoint for persistence, paging, listing and the ERP push.
     */
    @Autowired
    private IMatSupplierStrategicAgreementService service;

    @Autowired
    private SessionManager sessionManager;


    @Autowired
    private IMatSupplierService matSupplierService;

    /**
     * 保存或修改单据
     *
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MatSupplierStrategicAgreementVO> saveOrUpdate(@RequestBody MatSupplierStrategicAgreementVO saveOrUpdateVO) {
        // The entity is mapped up front, and this same instance is later passed to pushErp for its
        // id and used to build the returned VO.
        MatSupplierStrategicAgreementEntity entity = BeanMapper.map(saveOrUpdateVO, MatSupplierStrategicAgreementEntity.class);
        // supplierId must refer to an existing supplier, because its code, id and name are read
        // directly onto the modify record.
        MatSupplierEntity supplierEntity = matSupplierService.selectById(saveOrUpdateVO.getSupplierId());
        // 新增修改记录表
        ModifyRecordVO modifyRecordVO = new ModifyRecordVO();
        modifyRecordVO.setSupplierCode(supplierEntity.getCode());
        modifyRecordVO.setSupplierId(supplierEntity.getId());
        modifyRecordVO.setSupplierName(supplierEntity.getName());
        // A non-null id marks an update, so the stored row is serialized as the before snapshot.
        // For a new agreement the before fields stay unset.
        if (null != saveOrUpdateVO.getId()) {
            MatSupplierStrategicAgreementEntity oldEntity = service.selectById(saveOrUpdateVO.getId());
            modifyRecordVO.setBeforeModifyData(JSONObject.toJSONString(oldEntity));
            modifyRecordVO.setBeforeModifyJson(JSONObject.toJSONString(oldEntity));
        }
        // The after snapshot is the incoming VO, not the saved entity, so it records exactly what
        // the client sent.
        modifyRecordVO.setAfterModifyData(JSONObject.toJSONString(saveOrUpdateVO));
        modifyRecordVO.setAfterModifyJson(JSONObject.toJSONString(saveOrUpdateVO));
        modifyRecordVO.setModifyType(SupplierModifyTypeEnum.物资战略协议调整.getCode());
        modifyRecordVO.setModifyTypeName(SupplierModifyTypeEnum.物资战略协议调整.getName());
        // Tags the modify record as belonging to material suppliers.
        modifyRecordVO.setSupplierType("mat");
        modifyRecordService.insertData(modifyRecordVO);
        // Order is record insert, then save with false as second argument, then pushErp. The same
        // id check picks the push constant: a request with id 42 gives the modify constant, and a
        // null id gives the add constant.
        service.saveOrUpdate(entity, false);
        // 推送erp
        service.pushErp(entity.getId(),null != saveOrUpdateVO.getId() ? PlanConstant.战略协议修改 : PlanConstant.战略协议添加);
        // The response VO is built from the entity after saving, so it carries whatever the save
        // filled in.
        MatSupplierStrategicAgreementVO vo = BeanMapper.map(entity, MatSupplierStrategicAgreementVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatSupplierStrategicAgreementVO> queryDetail(Long id) {
        // Reads by primary key and copies the fields into the VO.
        MatSupplierStrategicAgreementEntity entity = service.selectById(id);
        MatSupplierStrategicAgreementVO vo = BeanMapper.map(entity, MatSupplierStrategicAgreementVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @param supplierId
     * @return
     */
    @RequestMapping(value = "/queryDetailBySupplierId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatSupplierStrategicAgreementVO> queryDetailBySupplierId(Long supplierId) {
        // Filters on the supplier_id column. If several agreements match, only the first in list
        // order is returned; if none match, an empty VO is returned rather than null.
        List<MatSupplierStrategicAgreementEntity> list = service.list(new QueryWrapper<MatSupplierStrategicAgreementEntity>().eq("supplier_id", supplierId));
        MatSupplierStrategicAgreementVO vo = new MatSupplierStrategicAgreementVO();
        if (CollectionUtils.isNotEmpty(list) && list.size() > 0) {
            vo = BeanMapper.map(list.get(0), MatSupplierStrategicAgreementVO.class);
        }

        return CommonResponse.success("查询详情数据成功！", vo);
    }


    /**
     * 推送erp
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/pushErp", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> pushErp(Long id) {
        // A manual re-push always uses the modify constant, whatever state the agreement is in.
        // The service's String result becomes the response data.
        return CommonResponse.success(service.pushErp(id, PlanConstant.战略协议修改));
    }

    /**
     * 删除
     *
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MatSupplierStrategicAgreementVO> vos) {
        // Each agreement is pushed with the delete constant before any row is removed, with one
        // service call per VO.
        if (ListUtil.isNotEmpty(vos)) {
            for (MatSupplierStrategicAgreementVO vo : vos) {
                service.pushErp(vo.getId(), PlanConstant.战略协议删除);
            }
        }
        // Ids are collected from the VOs and removed in one batch with true as second argument.
        // vos must not be null, since this stream runs outside the emptiness check.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 前端页面查询接口
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MatSupplierStrategicAgreementVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Restricts results to the current tenant through an eq parameter on tenantId.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // With authOrgIds of "3,7", the children of orgs 3 and 7 are fetched. A blank value falls
        // back to the children of the invocation's current org. In both cases a failed call throws
        // through getRespData.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs are split by orgType: type 5 goes to departmentIds, and every other type goes to
        // commonOrgIds.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Non-department orgs take priority. departmentIds is used as the orgId filter only when
        // commonOrgIds is empty, and if both are empty no org filter is added, leaving only the
        // tenant condition.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else {
            if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }
        // Paged query with false as second argument. The page is rebuilt as a VO page that keeps
        // current, size and total, so paging metadata survives the type change.
        IPage<MatSupplierStrategicAgreementEntity> page = service.queryPage(param, false);
        IPage<MatSupplierStrategicAgreementVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatSupplierStrategicAgreementVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps an RPC response. When isMustSuc is true, an unsuccessful response throws
     * BusinessException with errMsg, or with a generic message when errMsg is blank. When
     * isMustSuc is false, data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The export sets page index 1 and page size -1 before calling queryList, and puts the
        // tenant condition under the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 组织过滤
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<MatSupplierStrategicAgreementEntity> list = service.queryList(param);
        // Rows are handed to the exporter under the key records. The workbook is written straight
        // to the servlet response, so the method returns nothing.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("MatSupplierStrategicAgreement-export.xlsx", beans, response);
    }

    /**
     * 参照数据
     *
     * @param pageNumber 页码
     * @param pageSize   每页记录数
     * @param condition  参照控件配置的过来条件
     * @param searchText 模糊查询属性
     * @return 分页信息
     */
    @RequestMapping(value = "/refMatSupplierStrategicAgreementData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MatSupplierStrategicAgreementVO>> refMatSupplierStrategicAgreementData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a fresh QueryParam from the request parameters: paging, searchText, searchObject
        // and the tenant filter. No org filter is applied on this path.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // Uses the same entity-to-VO page copy as queryList, keeping current, size and total.
        IPage<MatSupplierStrategicAgreementEntity> page = service.queryPage(param, false);
        IPage<MatSupplierStrategicAgreementVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatSupplierStrategicAgreementVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
