/*
 * Handles contract bills for source systems and supplier users along the same lines as the check
 * controller: sync, delete by source ID, detail by primary key, and a paged list. Each handler
 * carries @ResponseBody, so the CommonResponse is written as the response body even though the
 * class is a plain @Controller. Service methods return a non-blank message on failure, which
 * becomes an error response. User reads are limited to the project IDs that
 * ISupplierUserProjectApi returns for the current user.
 */
package com.lorlalio.business.supbusiness.prormat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.prormat.bean.ContractEntity;
import com.lorlalio.business.supbusiness.prormat.service.IContractService;
import com.lorlalio.business.supbusiness.prormat.service.impl.ContractServiceImpl;
import com.lorlalio.business.supbusiness.prormat.vo.ContractVO;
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
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("prormat/contract")
public class ContractController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IContractService service;

    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;

    @PostMapping("billSync")
    @ResponseBody
    public CommonResponse<String> billSync(HttpServletRequest request) {
        // The contract is saved first; the project is recorded only when the service returns a
        // blank message.
        String msg = service.saveSyncBill(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        String transData = request.getParameter("transData");
        // transData is parsed a second time only to read the project fields; Long.valueOf throws
        // if the source system ID is not numeric.
        ContractEntity entity = JSONObject.parseObject(transData, ContractEntity.class);
        supplierUserProjectApi.saveSupplierProject(entity.getProjectId(), entity.getProjectCode(), entity.getProjectName(), Long.valueOf(entity.getSourceSystemId()));
        return CommonResponse.success("单据同步成功！");
    }

    @PostMapping("billDel")
    @ResponseBody
    public CommonResponse<String> billDel(@RequestBody ContractVO vo) {
        // Looks up by the source_id column, the contract's ID in the sending system, not by the
        // local primary key.
        ContractEntity entity = (ContractEntity) EntityUtil.selectOneService("source_id", vo.getSourceId(), ContractServiceImpl.class);
        if (entity == null) {
            return CommonResponse.error("操作失败，未查到该单据！");
        }
        // Only the system that sent the contract may delete it.
        if (!entity.getSourceSystemId().equals(vo.getSourceSystemId())) {
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        String msg = service.billDel(entity);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        // The success text is also returned as the response data.
        return CommonResponse.success("操作成功！", "操作成功！");
    }


    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractVO> queryDetail(Long id) {
        // The record is loaded first, so a missing contract and a missing project permission give
        // different errors.
        ContractEntity entity = service.selectById(id);
        if (null == entity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        // The contract's project must be among the current user's projects; an empty list always
        // fails this check.
        if (CollectionUtils.isEmpty(projectIds) || !projectIds.contains(entity.getProjectId())) {
            return CommonResponse.error("未查询到项目权限！");
        }
        ContractVO vo = BeanMapper.map(entity, ContractVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 查询(服务端分页)
     *
     * @param param 查询实体
     * @return 列表数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ContractVO>> queryList(@RequestBody QueryParam param) {
        // The fuzzy fields and the tenant filter are added to the caller's QueryParam in place.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("firstPartyName");
        fuzzyFields.add("mainContractName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        // A failed project lookup throws rather than returning an error response.
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        // A user with no projects gets an empty page as a success, so no query runs with an empty
        // IN list.
        if (CollectionUtils.isEmpty(projectIds)) {
            return CommonResponse.success("未查询到项目权限！", new Page());
        }
        param.getParams().put("projectId", new Parameter("in", projectIds));
        // Unlike the check list, this calls the two-argument queryPage with false, the same call
        // the settlement service makes.
        IPage<ContractEntity> page = service.queryPage(param, false);
        Page<ContractVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

}
