/*
 * A Spring MVC controller under "transfer" for transfer bills. It converts between TransferVO and
 * TransferEntity with BeanMapper and hands persistence to ITransferService. Saving a new bill
 * first gets a bill number from the code service. A bill with an allotment-out id also records, or
 * on delete removes, an outbound flow entry through ITransferFlowService. The list and export
 * endpoints always filter by the current tenant and, unless the caller names an orgId, by the
 * caller's organisation scope taken from InvocationInfoProxy.
 */
package com.lorlalio.business.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.rmat.bean.TransferDetailEntity;
import com.lorlalio.business.rmat.bean.TransferEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.consts.TransFlowTypeEnum;
import com.lorlalio.business.rmat.service.ITransferFlowService;
import com.lorlalio.business.rmat.service.ITransferService;
import com.lorlalio.business.rmat.vo.TransferVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.util.ArrayList;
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
@RequestMapping("transfer")
public class TransferController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to the bill code service, so that numbers for new transfer bills follow
     * that rule.
     */
    private static final String BILL_CODE = "TRANSFER";

    @Autowired
    private ITransferService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ITransferFlowService flowService;

    /**
     * @description 保存方法
     * @param saveOrUpdateVO
     * @returns 参照对象封装的VO，不建议封装DTO
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TransferVO> saveOrUpdate(@RequestBody TransferVO saveOrUpdateVO){
        //VO转换Entity
        TransferEntity entity = BeanMapper.map(saveOrUpdateVO, TransferEntity.class);
        // A missing id or an id of 0 marks a new bill, and only a new bill gets a generated code.
        // An existing bill keeps whatever billCode the request sent.
        if(entity.getId() == null || entity.getId() == 0) {
            //新单据按编码规则获取单据编号
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // If code generation fails, the request stops with an exception before anything is
            // saved.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        List<TransferDetailEntity> list = new ArrayList<>();
        // Rows that already carry an id before the save count as existing rows. Rows without an id
        // are left out here and picked up after the save.
        List<TransferDetailEntity> entityList = BeanMapper.mapList(entity.getDetailList(), TransferDetailEntity.class);
        for(TransferDetailEntity de :entityList){
            if(de.getId()!=null){
                list.add(de);
            }
        }

        // These ids are captured before the save. Any detail row whose id is not in this set
        // afterwards is treated as newly added.
        List<Long> ids = list.stream().map(TransferDetailEntity::getId).collect(Collectors.toList());
        service.saveOrUpdate(entity, false);
        // The response VO is mapped right after the save, so it is built before rows are marked
        // "add" and before the detail list is reordered.
        TransferVO vo = BeanMapper.map(entity, TransferVO.class);
        // Example: incoming details with ids 5, 7 and one without an id. The list becomes [5, 7,
        // third row], and only the third row is marked "add".
        for(TransferDetailEntity n : entity.getDetailList()){
            if(!ids.contains(n.getId())){
                n.setRowState("add");
                list.add(n);
            }
        }
        entity.setDetailList(list);
        // The outbound flow is written only when allotOutId is set. The bill is saved before this
        // check, so an error returned here follows a completed save.
        if((entity.getAllotOutId() != null) && Boolean.FALSE.equals(flowService.insertTransferFlow(entity, TransFlowTypeEnum.调出.getFlowType(), RmatCommonConsts.NO))){
            return CommonResponse.error("单据推送流水失败！");
        }
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @description 查询方法
     * @param id
     * @returns 参照对象封装的VO，不建议封装DTO
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TransferVO> queryDetail(Long id){
        // The entity is mapped to the VO as it comes back from selectById.
        TransferEntity entity = service.selectById(id);
        //Entity转换VO
        TransferVO vo = BeanMapper.map(entity, TransferVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);  
    }

    /**
     * @description 删除方法
     * @param vos
     * @returns 是否删除成功
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TransferVO> vos){
        // Only the ids in the posted VOs are used. The bills are loaded to find which ones have an
        // allotment-out id.
        List<Long> ids = vos.stream().map(TransferVO::getId).collect(Collectors.toList());
        List<TransferEntity> entities = service.listByIds(ids);
        // Bill ids, not allotOutId values, are passed to the flow delete for those bills. This
        // runs before the bills themselves are removed.
        List<Long> outids = entities.stream().filter(x -> x.getAllotOutId() != null).map(TransferEntity::getId).collect(Collectors.toList());
        if(CollectionUtils.isNotEmpty(outids)) {
            flowService.delete(outids, TransFlowTypeEnum.调出.getFlowType());
        }
        service.removeByIds(ids, true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @description 查询列表方法
     * @param param
     * @returns 参照对象封装的VO，不建议封装DTO
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TransferVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant condition is always put last, so it replaces any tenantId the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Org scoping applies only when the request has no orgId. A department user sees only
        // their own org. Any other org type sees the children of its org, apart from project
        // departments, matched with an "in" list on parentOrgId.
        if(!param.getParams().containsKey("orgId")){
            if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
                param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
            } else {
                CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId());
                param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
            }
        }
        IPage<TransferEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the same current, size and total, but with its records
        // converted to VOs.
        IPage<TransferVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TransferVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 处理Rpc服务返回数据
     * @param resp
     * @param isMustSuc
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        // It throws only when success is required and the call failed. The message is errMsg when
        // that is not blank, otherwise a generic one. In every other case it returns the data,
        // even from a failed response.
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }


    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // Page index 1 and size -1 are set before querying, and service.queryList fetches the rows
        // without paging.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        if(!param.getParams().containsKey("orgId")){
            // Org scoping uses the same rule as the list query: department users see their own
            // org, other users see the child orgs of their org.
            if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
                param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
            } else {
                CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId());
                param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
            }
        }
        // The rows go to the template as entities, not VOs, so the template's fields bind to
        // entity properties.
        List<TransferEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);  // 用于excel模板的key
        ExcelExport.getInstance().export("Transfer-export.xlsx", beans, response);   // 模板名称命名
    }

    /**
     * Both pageNumber and pageSize are required, while condition, searchObject and searchText may
     * be absent. This endpoint filters by tenant only and applies no org scoping.
     */
    @RequestMapping(value = "/refTransferData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TransferVO>> refTransferData(@RequestParam Integer pageNumber, @RequestParam  Integer pageSize,
                                                            String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        // 设置页容量和页码
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        // 设置模糊查询条件
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 基于租户增加查询条件
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The condition string is parsed only when it is non-empty. The parsed object is not added
        // to the query parameters.
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // The paging and conversion steps are the same as in queryList.
        IPage<TransferEntity> page = service.queryPage(param, false);
        IPage<TransferVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TransferVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
