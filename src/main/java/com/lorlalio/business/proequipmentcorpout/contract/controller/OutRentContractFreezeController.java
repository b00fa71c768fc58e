/*
 * Serves contract freeze/unfreeze letters through IOutRentContractFreezeService, with BeanMapper
 * converting between OutRentContractFreezeEntity and OutRentContractFreezeVO at every endpoint.
 * Saving a new letter first gets a code from IBillCodeApi and then refuses the save when the same
 * contract still has a pending letter. Reads apply a tenant filter, and the Excel export also
 * limits rows to the caller's org and its child orgs. Tenant and org ids come from
 * InvocationInfoProxy, the per-request invocation context, and not from request fields.
 */
package com.lorlalio.business.proequipmentcorpout.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractFreezeEntity;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractFreezeService;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentContractFreezeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
 * 描述：合同冻结/解冻函 Controller类
 *
 */
@Controller
@RequestMapping(value = "outRentContractFreeze")
public class OutRentContractFreezeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IOutRentContractService rentContractService;
    /**
     * Rule code passed to the bill-code service when a new freeze letter is saved, to get that
     * letter's code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IOutRentContractFreezeService service;

    @Autowired
    private SessionManager sessionManager;

    public OutRentContractFreezeController() {

    }

    /**
     * A VO with no id is handled as a new letter: it gets a generated code and then faces the
     * pending-letter check, while an existing letter skips both steps. The code is requested
     * before the check, so a refused save has already called the bill-code service.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OutRentContractFreezeVO> saveOrUpdate(@RequestBody OutRentContractFreezeVO saveOrUpdateVO) {
        OutRentContractFreezeEntity entity = BeanMapper.map(saveOrUpdateVO, OutRentContractFreezeEntity.class);
        // Only a null id counts as new here, so an id of 0 takes the update path.
        if (entity.getId()==null) {
            String ruleCode = BILL_CODE;
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(ruleCode, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());

            // Matches letters with the same contractId and the same contractPerformanceState whose
            // billState is in the list below. Example: contract 7 already has a letter with
            // performance state 1 in billState 2, so a new letter for contract 7 with performance
            // state 1 is refused. A letter with performance state 2, or one whose old letter is in
            // billState 3, is allowed.
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
            queryParam.getParams().put("contractPerformanceState", new Parameter("eq", entity.getContractPerformanceState()));
            //数据项：单据状态
            List<Integer> list =new ArrayList<>();
            // Bill states 0, 1, 2 and 5 block a new letter, and any other state lets one through.
            list.add(0);
            list.add(1);
            list.add(2);
            list.add(5);
            queryParam.getParams().put("billState", new Parameter("in", list));

            List<OutRentContractFreezeEntity> freezeEntities = service.queryList(queryParam);
            if(!freezeEntities.isEmpty()){
                throw new BusinessException("当前合同下有未生效的冻结/解冻 单不能再次发起冻结/解冻请求");
            }
        }

        // Every successful save, new or update, sets billState to 0, so editing a letter that has
        // moved on returns it to state 0.
        entity.setBillState(0);
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after the save, so it carries the generated code and
        // billState 0.
        OutRentContractFreezeVO vo = BeanMapper.map(entity, OutRentContractFreezeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRentContractFreezeVO> queryDetail(Long id) {
        // The lookup uses only the id from the query string and applies no tenant filter.
        OutRentContractFreezeEntity entity = service.selectById(id);
        OutRentContractFreezeVO vo = BeanMapper.map(entity, OutRentContractFreezeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OutRentContractFreezeVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (OutRentContractFreezeVO vo : vos) {
            }
        }
        // Only the id of each posted VO is used, and all of them are removed in one removeByIds
        // call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OutRentContractFreezeVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Map put replaces any tenantId entry the client sent, so the caller's tenant always
        // limits the list.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<OutRentContractFreezeEntity> page = service.queryPage(param, false);
        // The entity page is copied into a new VO page with the same current, size and total, and
        // its records are mapped one to one. The paging figures therefore pass through unchanged.
        IPage<OutRentContractFreezeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRentContractFreezeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote response. When isMustSuc is true and the call failed, it throws with
     * errMsg, or with a default message if errMsg is blank. Otherwise it returns the data, even
     * from a failed response when isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Writes matching freeze letters to an Excel file on the servlet response. The tenant filter
     * uses the key tenant_id, not tenantId, and paging is set to index 1 with size -1 before
     * queryList runs.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        //筛选本身和下级数据
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // queryList returns a plain list of entities, and this list, not VOs, goes into the
        // template data under the key records.
        List<OutRentContractFreezeEntity> list = service.queryList(param);
        //定义模板中占位符的替换名称
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        //导出文件名：xxx-export.xlsx
        ExcelExport.getInstance().export("RentContractFreeze-export.xlsx",beans,response);
    }

    /**
     * 参照列表数据的查询方法
     */
    @RequestMapping(value = "/refRentContractFreezeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OutRentContractFreezeVO>> refRentContractFreezeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the query only from request parameters: pageNumber becomes the page index,
        // pageSize the size, and searchText and searchObject the search. It adds the same tenantId
        // filter and VO page conversion as queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }

        IPage<OutRentContractFreezeEntity> page = service.queryPage(param, false);
        IPage<OutRentContractFreezeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRentContractFreezeVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
