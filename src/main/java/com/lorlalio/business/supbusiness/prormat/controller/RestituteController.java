/*
 * Exposes return-bill endpoints for an upstream system and for supplier users. They cover sync,
 * delete and confirm callbacks, a share-link detail view, and detail and paged list reads scoped
 * to the user's projects. As a RestController, every handler writes its CommonResponse straight to
 * the response body. Sync and delete follow the same steps as the order controller's counterparts.
 * Confirmation is handed wholesale to IRestituteService.updateBillConfirmState, which signals
 * failure by returning a non-blank message.
 */
package com.lorlalio.business.supbusiness.prormat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.prormat.bean.RestituteEntity;
import com.lorlalio.business.supbusiness.prormat.service.IRestituteService;
import com.lorlalio.business.supbusiness.prormat.service.impl.RestituteServiceImpl;
import com.lorlalio.business.supbusiness.prormat.vo.RestituteVO;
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
@RequestMapping("prormat/restitute")
public class RestituteController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;

    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;

    @Autowired
    private IRestituteService service;

    /**
     * 退货单同步
     */
    @PostMapping("billSync")
    public CommonResponse<String> billSync(HttpServletRequest request) {
        // The project is registered only after the service reports success with a blank message.
        String msg = service.saveSyncBill(request);
        if(StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        String transData = request.getParameter("transData");
        // transData is parsed again only to read the project fields. A non-numeric sourceSystemId
        // throws at Long.valueOf after the bill is already stored.
        RestituteEntity entity = JSONObject.parseObject(transData,RestituteEntity.class);
        supplierUserProjectApi.saveSupplierProject(entity.getProjectId(),entity.getProjectCode(),entity.getProjectName(), Long.valueOf(entity.getSourceSystemId()));
        return CommonResponse.success("单据同步成功！");
    }

    /**
     * 退货单同步删除单据
     */
    @PostMapping  ("billDel")
    public CommonResponse<String> billDel(@RequestBody RestituteVO vo) {
        // The lookup by source_id goes through the service implementation class, and the result is
        // cast to RestituteEntity.
        RestituteEntity entity = (RestituteEntity)EntityUtil.selectOneService("source_id",vo.getSourceId(), RestituteServiceImpl.class);
        if(entity == null) {
            return CommonResponse.error("操作失败，未查到该单据！");
        }

        // Deletion is refused unless the request's source system id equals the stored one.
        if(!entity.getSourceSystemId().equals(vo.getSourceSystemId())) {
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        String msg = service.billDel(entity);
        if(StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！","操作成功！");
    }

    /**
     * 退货单同步确认单据
     */
    @PostMapping  ("billConfirm")
    public CommonResponse<String> billConfirm(@RequestBody RestituteVO vo) {
        // The VO is passed as received; unlike the order receive actions, no state codes are
        // preset here.
        String msg = service.updateBillConfirmState(vo);
        if(StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    /**
     * 支持共享链接形式的详情
     * @param sourceId sourceId
     * @param timeout 超时
     * @param weakFlag 弱登标识
     * @param supplierTenant 供应商租户哈希
     * @param secret 秘钥
     * @return
     */
    @GetMapping ("detailBySourceId")
    public CommonResponse<RestituteVO> detailBySourceId(@RequestParam("id") String sourceId,
                                                        @RequestParam("tl") String timeout,
                                                        @RequestParam String weakFlag,
                                                        @RequestParam String supplierTenant,
                                                        @RequestParam String secret){
        // The id parameter is used as the primary key. The share-link check follows the lookup
        // because it needs the bill's supplier id, and no project permission check applies here.
        RestituteEntity entity = service.selectById(sourceId);
        if(null == entity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }

        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout,sourceId,entity.getSupplierId().toString(),weakFlag,secret,supplierTenant);
        if(StringUtils.isNotBlank(checkMsg)){
            return CommonResponse.error(checkMsg);
        }

        return CommonResponse.success("查询成功！",BeanMapper.map(entity, RestituteVO.class));
    }

    /**
     * 退货详情
     * @param id id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RestituteVO> queryDetail(Long id) {
        // A missing bill gives an error response, a failed project lookup throws, and a bill
        // outside the caller's projects is refused.
        RestituteEntity entity =  service.selectById(id);
        if(null == entity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        if (CollectionUtils.isEmpty(projectIds) || !projectIds.contains(entity.getProjectId())) {
            return CommonResponse.error("未查询到项目权限！");
        }
        RestituteVO vo = BeanMapper.map(entity, RestituteVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }

    /**
     * 退货单列表
     * @param param 查询参数
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RestituteVO>> queryList(@RequestBody QueryParam param) {

        // Fuzzy search adds employee, supplier and material type names to the project, contract
        // and bill code fields.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("materialTypeNames");

        // Map.put overwrites any client-sent tenantId or projectId, so results stay within the
        // current tenant and the user's projects.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //用户、项目权限过滤
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        if(!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        // No projects gives a success response with an empty page.
        if(CollectionUtils.isEmpty(projectIds)) {
            return CommonResponse.success("未查询到项目权限！",new Page());
        }
        param.getParams().put("projectId",new Parameter("in",projectIds));

        IPage<RestituteEntity> page =  service.queryPage(param, false);
        // The VO page copies the entity page's current, size and total; only the records are
        // replaced with mapped VOs.
        IPage<RestituteVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
        List<RestituteVO> mapList = BeanMapper.mapList(page.getRecords(), RestituteVO.class);
        pageData.setRecords(mapList);
        return CommonResponse.success("查询列表数据成功！",pageData);
    }
}
