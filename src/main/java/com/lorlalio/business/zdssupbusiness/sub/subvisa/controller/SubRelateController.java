/*
 * Serves the HTTP endpoints for bills stored as SubRelateEntity. It saves bills under a
 * one-open-bill-per-contract rule with generated bill codes, and also covers detail lookup,
 * deletion, paged lists, Excel export and a reference picker. It can commit a bill with a push to
 * the supplier center and take back signature state. Every read and write goes through
 * ISubRelateService, and the list, reference and export requests add the current tenant id as a
 * filter before querying. Entities go back to callers as SubRelateVO through BeanMapper.
 * commitBill loads the stored row by id, so a bill must be saved before it is committed.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SubRelateEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISubRelateService;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.vo.SubRelateVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("subRelate")
public class SubRelateController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Passed as the rule key to BillCodeParam.build when saveOrUpdate needs a code for a new bill.
     */
    private static final String BILL_CODE = "SUB_RELATE";

    @Autowired
    private ISubRelateService service;


    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SubRelateVO> saveOrUpdate(@RequestBody SubRelateVO saveOrUpdateVO){
        // Looks for other bills of the same contract whose bill_state is neither 1 nor 3. On
        // update, the conditional ne excludes the row's own id, so re-saving a bill does not
        // collide with itself. Example: a new bill (id null) for a contract that already has a row
        // in state 0 matches that row and is refused; editing row 5 when it is the only such row
        // returns an empty list and passes.
        List<SubRelateEntity> list = service.list(new QueryWrapper<SubRelateEntity>().eq("contract_id", saveOrUpdateVO.getContractId())
                .ne(saveOrUpdateVO.getId() != null, "id",saveOrUpdateVO.getId()).notIn("bill_state", Arrays.asList(new Integer[]{1,3})));
        if(CollectionUtils.isNotEmpty(list) && list.size()>0){
            throw new BusinessException("保存失败，当前合同已有未生效的分包联系单！");
        }

        SubRelateEntity entity = BeanMapper.map(saveOrUpdateVO, SubRelateEntity.class);
        // An id of null or 0 marks a new bill, and only then is a code fetched, so an update keeps
        // whatever billCode the request carries.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call aborts before anything is written, so a new bill is never stored
            // without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());//单据编码
        }
        service.saveOrUpdate(entity, false);
        // The response is mapped from the saved entity, so a new bill's generated code goes back
        // to the caller.
        SubRelateVO vo = BeanMapper.map(entity, SubRelateVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubRelateVO> queryDetail(Long id){
        SubRelateEntity entity = service.selectById(id);
        SubRelateVO vo = BeanMapper.map(entity, SubRelateVO.class);
        
        return CommonResponse.success("查询详情数据成功！", vo);
    }
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SubRelateVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for(SubRelateVO vo : vos){

            }
        }
        // Every VO's id is collected and the whole batch is removed in one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SubRelateVO>> queryList(@RequestBody QueryParam param){
        // Six display fields are appended to the caller's own fuzzy field list in place, so text
        // search also matches project, bill code, contract and operator values.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supOperatorName");
        // Map.put overwrites any tenantId the client sent in params, so results stay within the
        // current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SubRelateEntity> page = service.queryPage(param, false);
        // A VO page is rebuilt from the entity page's current, size and total, so paging metadata
        // is kept while only the records are converted.
        IPage<SubRelateVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubRelateVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 处理rpc返回数据，如果要求成功而调用失败则抛出异常
     *
     * @param resp      rpc返回结果
     * @param isMustSuc 是否要求调用成功
     * @param errMsg    失败时的提示信息
     * @return 返回对应的数据
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // When isMustSuc is false, a failed response still returns its data; a blank errMsg falls
        // back to the generic RPC failure text.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * excel导出
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supOperatorName");
        // Same fuzzy fields as queryList, but the tenant filter is put under the tenant_id key.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is forced to page 1 with size -1 before the list query, so any paging values the
        // client sent are discarded.
        param.setPageIndex(1);
        param.setPageSize(-1);

        List<SubRelateEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        List<SubRelateVO> voList = BeanMapper.mapList(list, SubRelateVO.class);

        // signState 0, 1 and 2 get their labels; a null or any other value leaves signStateStr
        // unset for that row.
        for (SubRelateVO subRelateVO : voList) {
            if (null != subRelateVO.getSignState()) {
                switch (subRelateVO.getSignState()) {
                    case 0:
                        subRelateVO.setSignStateStr("待审核");
                        break;
                    case 1:
                        subRelateVO.setSignStateStr("已审核");
                        break;
                    case 2:
                        subRelateVO.setSignStateStr("已驳回");
                        break;
                }
            }
        }
        beans.put("records", voList);
        // The VO list is exposed to the template under the records key, and the workbook is
        // written to the response as SubRelate-export.xlsx.
        ExcelExport.getInstance().export("SubRelate-export.xlsx", beans, response);
    }
    @RequestMapping(value="/refSubRelateData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SubRelateVO>> refSubRelateData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,String searchObject,String searchText){
        // Builds the query from request parameters instead of a body, carrying searchText and
        // searchObject through and adding the current tenant filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 高级查询条件只做JSON格式校验，不参与查询
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        IPage<SubRelateEntity> page = service.queryPage(param, false);
        IPage<SubRelateVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubRelateVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @PostMapping("/commitBill")
    @ResponseBody
    public CommonResponse<String> commitBill(@RequestBody Long id) {
        // Works on the stored row, not on client data, so unsaved edits are not committed.
        SubRelateEntity entity = service.selectById(id);
        entity.setSignState(PlanConstant.CHECK_STATE_UN);//提交时签字状态置为未审核
        Long sourceId = service.pushBillToSupCenter(entity);
        logger.info("获取推送项目方结果--" + sourceId);
        // A null sourceId from the push marks 未成功推送, and any value marks 推送成功.
        if (sourceId == null) {
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        } else {
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }

        entity.setSourceId(sourceId);
        // The bill is set to committed and saved whether or not the push succeeded, and sourceId
        // is stored even when null.
        entity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        service.updateById(entity);
        return CommonResponse.success("操作成功！");
    }

    @PostMapping("/supSignSync")
    @ResponseBody
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        // The service reads the request itself; a non-blank message means the write-back failed
        // and is returned as an error response.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("签字状态回写成功！");
    }

}
