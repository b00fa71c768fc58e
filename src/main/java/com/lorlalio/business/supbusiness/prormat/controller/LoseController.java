/*
 * Exposes REST endpoints for syncing, deleting, confirming and reading lose bills, all delegating
 * persistence to ILoseService. Service calls return a message string: a non-blank value means
 * failure and is passed straight back as an error response. Synced bills also register their
 * project with the supplier-user project API. Reads are guarded in one of two ways: a share link
 * checked by BillShareLInkCheckHelper, or the current user's project ids fetched from
 * ISupplierUserProjectApi, which also restrict the paged list together with the current tenant.
 */
package com.lorlalio.business.supbusiness.prormat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.prormat.bean.LoseEntity;
import com.lorlalio.business.supbusiness.prormat.service.ILoseService;
import com.lorlalio.business.supbusiness.prormat.service.impl.LoseServiceImpl;
import com.lorlalio.business.supbusiness.prormat.vo.LoseVO;
import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("prormat/lose")
public class LoseController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;
    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;
    @Autowired
    private ILoseService service;

    /**
     * 单据同步接口
     *
     * @param request
     * @return
     */
    @PostMapping("billSync")
    public CommonResponse<String> billSync(HttpServletRequest request) {
        // The service reads the request itself; the project is registered only when it reports no
        // error, so a failed save leaves no project link behind.
        String msg = service.saveSyncBill(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        // The same transData parameter is parsed a second time here, only to get the project
        // fields and source system id for project registration.
        String transData = request.getParameter("transData");
        LoseEntity entity = JSONObject.parseObject(transData, LoseEntity.class);
        supplierUserProjectApi.saveSupplierProject(entity.getProjectId(), entity.getProjectCode(),
                entity.getProjectName(), Long.valueOf(entity.getSourceSystemId()));
        return CommonResponse.success("单据同步成功！");
    }

    /**
     * 删除单据
     *
     * @param vo
     * @return
     */
    @PostMapping("billDel")
    public CommonResponse<String> billDel(@RequestBody LoseVO vo) {
        // The bill is located by the id it has in the source system, not by its local primary key.
        LoseEntity entity = EntityUtil.selectOneService("source_id", vo.getSourceId(), LoseServiceImpl.class);
        if (entity == null) {
            return CommonResponse.error("操作失败，未查到该单据！");
        }
        // Deletion is refused unless the caller's source system id matches the one stored on the
        // bill.
        if (!entity.getSourceSystemId().equals(vo.getSourceSystemId())) {
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        String msg = service.billDel(entity);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        // The message is returned both as the message and as the data payload.
        return CommonResponse.success("操作成功！", "操作成功！");
    }

    /**
     * 数据确认
     *
     * @param vo
     * @return
     */
    @PostMapping("billConfirm")
    public CommonResponse<String> billConfirm(@RequestBody LoseVO vo) {
        // The service both validates and updates the confirm state; a blank message means the
        // update went through.
        String msg = service.updateBillConfirmState(vo);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    /**
     * Access here depends only on the share-link parameters, with no project permission check. The
     * bill is loaded first because its supplier id is part of the link check, so an unknown id
     * reports not-found before the link is validated.
     */
    @GetMapping("detailBySourceId")
    public CommonResponse<LoseVO> detailBySourceId(@RequestParam("id") String sourceId, @RequestParam("tl") String timeout, @RequestParam String weakFlag, @RequestParam String supplierTenant, @RequestParam String secret) {
        LoseEntity entity = this.service.selectById(sourceId);
        if (null == entity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        String checkMsg = this.billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, entity.getSupplierId().toString(), weakFlag, secret, supplierTenant);
        if (StringUtils.isNotBlank(checkMsg)) {
            return CommonResponse.error(checkMsg);
        } else {
            return CommonResponse.success("查询成功！", BeanMapper.map(entity, LoseVO.class));
        }
    }

    /**
     * 查询单据详情数据
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LoseVO> queryDetail(Long id) {
        LoseEntity entity = service.selectById(id);
        if (null == entity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // A failed call to the user-center API is thrown as a BusinessException rather than
        // returned as an error response.
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        // Access is denied when the user has no projects or when the bill's project is not among
        // them. For example, ids [3, 7] and bill project 5 give the permission error.
        if (CollectionUtils.isEmpty(projectIds) || !projectIds.contains(entity.getProjectId())) {
            return CommonResponse.error("未查询到项目权限！");
        }
        LoseVO vo = BeanMapper.map(entity, LoseVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 分页条件查询
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<LoseVO>> queryList(@RequestBody QueryParam param) {
        // Extra fields are appended in place to the list the client sent, alongside any it already
        // named.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("materialTypeNames");
        // put replaces any tenantId filter supplied by the client, so results are always limited
        // to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        // Unlike queryDetail, having no projects yields a successful empty page instead of an
        // error.
        if (CollectionUtils.isEmpty(projectIds)) {
            return CommonResponse.success("未查询到项目权限！", new Page<>());
        }
        // Replaces any client projectId filter with an "in" over the permitted project ids.
        param.getParams().put("projectId", new Parameter("in", projectIds));
        IPage<LoseEntity> page = service.queryPage(param, false);
        // Current page, size and total are copied over, and the entity records are mapped to VOs
        // separately.
        IPage<LoseVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), LoseVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

}
