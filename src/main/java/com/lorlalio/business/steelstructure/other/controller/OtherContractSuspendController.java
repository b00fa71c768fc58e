/*
 * Exposes HTTP endpoints under otherContractSuspend for contract suspend and resume records, and
 * hands each request to the injected suspend service. Save, last-suspend lookup, history record
 * and validation put the service result straight into a success response. Detail and list read
 * entities and map them to view objects with BeanMapper. The list query first adds tenant and
 * organization filters taken from the current invocation context, so that context must be set for
 * the request.
 */
package com.lorlalio.business.steelstructure.other.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.other.bean.OtherContractSuspendEntity;
import com.lorlalio.business.steelstructure.other.history.OtherContractSuspendHistoryVO;
import com.lorlalio.business.steelstructure.other.service.IOtherContractSuspendService;
import com.lorlalio.business.steelstructure.other.vo.OtherContractSuspendVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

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
 * 其他合同暂停、复工控制器
 *
 */
@Controller
@RequestMapping("otherContractSuspend")
public class OtherContractSuspendController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Organization API, used by queryList to expand the current organization into its child
     * organizations.
     */
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IOtherContractSuspendService service;

    @Autowired
    private SessionManager sessionManager;
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OtherContractSuspendVO> saveOrUpdate(@RequestBody OtherContractSuspendVO saveOrUpdateVO){
        return CommonResponse.success("保存或修改单据成功！", service.saveOrUpdate(saveOrUpdateVO));
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherContractSuspendVO> queryDetail(Long id){
        // The id is bound from the request parameter of the same name and looked up by primary
        // key.
        OtherContractSuspendEntity entity = service.selectById(id);
        OtherContractSuspendVO vo =  BeanMapper.map(entity, OtherContractSuspendVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OtherContractSuspendVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for(OtherContractSuspendVO vo : vos){
            }
        }
        // Only the ids of the submitted view objects reach the service, so any other fields sent
        // with them are ignored during deletion.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OtherContractSuspendVO>> queryList(@RequestBody QueryParam param){
        List<String> fieldList = param.getFuzzyFields();
        // Every list query is limited to the caller's tenant, and putting this key replaces any
        // tenantId filter the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Department users see only rows of their own organization. Any other organization type
        // sees rows whose parent organization is among the children the org API returns for the
        // current organization.
        if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())) {
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        }else{
            param.getParams().put("parentOrgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(org->org.getId()).collect(Collectors.toList())));
        }
        // Runs the paged query with the tenant and organization filters built above plus the
        // client's own parameters.
        IPage<OtherContractSuspendEntity> page = service.queryPage(param, false);
        // Copies current page, size and total unchanged so only the record type differs; page 2 of
        // size 10 with total 35 keeps those three numbers.
        IPage<OtherContractSuspendVO> pageData =  new Page(page.getCurrent(), page.getSize(), page.getTotal());
        // Records are converted to view objects after the query, so the paging counts describe the
        // entity rows.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherContractSuspendVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/queryLastSuspend", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherContractSuspendVO> queryLastSuspend(@RequestParam  Long contractId){
        // contractId is a required request parameter; the service finds the latest suspend record
        // for that contract.
        return CommonResponse.success("查询成功！", service.queryLastSuspend(contractId));
    }

    @RequestMapping(value = "/querySuspendRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherContractSuspendHistoryVO> querySuspendRecord(@RequestParam Long id){
        // Returns the suspend history view built by the service for the record with the given id.
        return CommonResponse.success("查询历史记录成功！", service.querySuspendRecord(id));
    }

    @RequestMapping(value = "/validateContract", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> validateContract(Long contractId, Long id){
        // Both ids are optional request parameters passed to the service in this order, and the
        // Boolean result is wrapped in a success response.
        return CommonResponse.success("校验成功！", service.validateContract(contractId,id));
    }
}
