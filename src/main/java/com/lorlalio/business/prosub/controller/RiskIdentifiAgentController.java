/*
 * A Spring MVC controller for the agent's risk-finding records: save, detail, delete, paged list,
 * Excel export, reference lookup and an agent callback. The list, export and reference queries add
 * a tenant filter, and the list and export also add an organisation filter built from orgcenter
 * children. queryList resolves that filter through getRespData, which turns a failed RPC into a
 * BusinessException. The callback soft-deletes a contract's earlier findings and saves the new
 * batch. When the callback list is empty, it updates the contract's haveRisk flag instead.
 */
package com.lorlalio.business.prosub.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.bean.RiskIdentifiAgentEntity;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.service.IRiskIdentifiAgentService;
import com.lorlalio.business.prosub.vo.RiskIdentifiAgentVO;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;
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
@RequestMapping("riskIdentifiAgent")
public class RiskIdentifiAgentController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An instance logger, built from the runtime class, that agentCallbackApi uses to log each
     * incoming payload.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());


    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private IRiskIdentifiAgentService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IContractService contractService;

    /**
     * Maps the VO to an entity, saves it, then maps the entity back, so the response shows the
     * entity as it stands after the save.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RiskIdentifiAgentVO> saveOrUpdate(@RequestBody RiskIdentifiAgentVO saveOrUpdateVO) {
        RiskIdentifiAgentEntity entity = BeanMapper.map(saveOrUpdateVO, RiskIdentifiAgentEntity.class);
        if (entity.getId() != null && entity.getId() == 0) {
        }

        service.saveOrUpdate(entity, false);
        RiskIdentifiAgentVO vo = BeanMapper.map(entity, RiskIdentifiAgentVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RiskIdentifiAgentVO> queryDetail(Long id) {
        // The id goes straight to selectById, and the resulting entity is mapped to a VO.
        RiskIdentifiAgentEntity entity = service.selectById(id);
        RiskIdentifiAgentVO vo = BeanMapper.map(entity, RiskIdentifiAgentVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RiskIdentifiAgentVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (RiskIdentifiAgentVO vo : vos) {
            }
        }
        // The ids are gathered from BaseVO.getId on each posted VO and removed in a single call,
        // so one id-less VO puts a null into the list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RiskIdentifiAgentVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Limits every query to the caller's tenant, whatever the client sent under tenantId.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //获取用户信息
        UserContext userContextCache = sessionManager.getUserContext();
        //当前账号管理权限组织
        String authOrgIds = userContextCache.getAuthOrgIds();

        List<OrgVO> orgVOList = null;
        // With managed organisations present, the scope is the children of all of them; otherwise
        // it falls back to the children of the current organisation. Both calls must succeed, or
        // getRespData throws.
        if (StringUtils.isNotBlank(authOrgIds)) {
            //查询所有本下组织成员，用于查询成员搜索条件过滤
            orgVOList = getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {//查询所有本下组织成员，用于查询成员搜索条件过滤
            orgVOList = getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Splits the children by orgType: type 5 goes to departmentIds and every other type goes
        // to commonOrgIds.
        orgVOList.stream().forEach(org -> {
            // 组织类型5为部门
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Departments are only used when no other organisation was found. For example, children of
        // types 1, 5 and 5 give orgId in [the type-1 id] and drop the two departments. If both
        // lists are empty, no orgId filter is added at all.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        IPage<RiskIdentifiAgentEntity> page = service.queryPage(param, false);
        // Copies the current page, size and total from the entity page, so paging data stays the
        // same while the records are changed to VOs.
        IPage<RiskIdentifiAgentVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RiskIdentifiAgentVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 处理restapi接口返回结果
     *
     * @param <T>
     * @param resp
     * @param isMustSuc
     * @param errMsg
     * @return
     */
    private <T> T getRespData(CommonResponse<T> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the call failed. With isMustSuc false, a failed
        // call still returns whatever data it holds, which may be null. A blank errMsg falls back
        // to a generic RPC failure text.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Sets page 1 with size -1 before queryList, so that the export is meant to cover every
        // match instead of one page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, this uses only the children of the current organisation, ignores
        // authOrgIds, and reads getData without getRespData's success check.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
                .map(BaseVO::getId).collect(Collectors.toList())));
        List<RiskIdentifiAgentEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        // The entity list is handed over under the key records, which the export template is given
        // together with the file name.
        beans.put("records", list);
        ExcelExport.getInstance().export("RiskIdentifiAgent-export.xlsx", beans, response);
    }

    /**
     * 参照查询切面查询
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject  模糊查询字段
     * @param searchText  模糊查询内容
     * @return
     */
    @RequestMapping(value = "/refRiskIdentifiAgentData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RiskIdentifiAgentVO>> refRiskIdentifiAgentData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText) {
        // Builds a new QueryParam from the request values, so paging, search text and search field
        // come only from these parameters plus the tenant filter, with no organisation filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionJson = JSONObject.parseObject(condition);
        }
        IPage<RiskIdentifiAgentEntity> page = service.queryPage(param, false);
        IPage<RiskIdentifiAgentVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RiskIdentifiAgentVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


    //    agent识别完成后的回调
    @RequestMapping(value = "/agentCallbackApi", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> agentCallbackApi(@RequestBody List<RiskIdentifiAgentVO> voList, Long contractId) {
        // Logs the full payload and the contractId before doing anything, so every callback can be
        // traced even when it later fails.
        logger.info("agentCallbackApi接收到参数：volist:【{}】reviewId:【{}】", JSON.toJSONString(voList),contractId);
        // A non-empty list means the agent found risks; an empty list is treated as a result
        // without findings.
        if (CollectionUtils.isNotEmpty(voList)) {
            List<RiskIdentifiAgentEntity> entityList = BeanMapper.mapList(voList, RiskIdentifiAgentEntity.class);//转化为实体
            // A null or 0 contractId skips this step, so the batch is saved next to any earlier
            // rows instead of replacing them. Otherwise setting dr to 1 marks all earlier rows for
            // that contract as deleted, so only the new batch stays active, and this must run
            // before the save.
            if (contractId != null && contractId != 0) {
                service.update(new UpdateWrapper<RiskIdentifiAgentEntity>().lambda()
                        .set(BaseEntity::getDr, 1)
                        .eq(RiskIdentifiAgentEntity::getContractId, contractId));//去重
            }
            // Saves the mapped entities as they arrived. Each row's contractId comes from its own
            // VO, not from the request parameter.
            service.saveOrUpdateBatch(entityList);//批量保存识别结果
            return CommonResponse.success("保存成功！");
        } else {
            if (contractId != null && contractId != 0) {
                // With no findings and a valid contractId, sets haveRisk to 1 on that contract,
                // while any earlier findings rows are left as they are.
                contractService.update(new UpdateWrapper<ContractEntity>().lambda().eq(BaseEntity::getId, contractId).set(ContractEntity::getHaveRisk, 1));//修改合同状态为无风险
                return CommonResponse.success("修改状态成功！");
            } else {
                // An empty list together with a null or 0 contractId leaves nothing to update, so
                // an error response is returned.
                return CommonResponse.error("参数为空");
            }
        }
    }




}
