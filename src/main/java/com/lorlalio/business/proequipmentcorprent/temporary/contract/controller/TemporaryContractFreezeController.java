/*
 * Handles create, update, detail, delete, paging, reference lookup and Excel export for temporary
 * contract freeze bills under /temporaryContractFreeze. BeanMapper converts the request's
 * TemporaryContractFreezeVO objects into entities, ITemporaryContractFreezeService persists or
 * queries them, and results are mapped back into VOs. A new bill gets a code from the bill code
 * API. It is refused when the same contract and performance state already has a bill outside
 * states 1 and 3. List, reference and export queries are scoped to the current tenant taken from
 * InvocationInfoProxy.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractFreezeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractFreezeService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.vo.TemporaryContractFreezeVO;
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

@Controller
@RequestMapping("temporaryContractFreeze")
public class TemporaryContractFreezeController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code passed to the bill code API when numbering a new bill.
     */
    private final static String BILL_CODE="Invoice_Open_Apply_Code";

    @Autowired
    private ITemporaryContractFreezeService service;
    @Autowired
    private SessionManager sessionManager;

    //保存或更新
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TemporaryContractFreezeVO> saveOrUpdate(@RequestBody TemporaryContractFreezeVO saveOrUpdateVO){
        // A null id after mapping marks a new bill; a bill that already has an id skips both
        // numbering and the duplicate check and is updated.
        TemporaryContractFreezeEntity entity = BeanMapper.map(saveOrUpdateVO, TemporaryContractFreezeEntity.class);
        //新增
        if(entity.getId() ==null){
        //获取单据编号
        CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,InvocationInfoProxy.getTenantid());
        // A failed code request aborts the save before anything is written.
        if(!billCode.isSuccess()){
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        entity.setCode(billCode.getData());
        QueryParam queryParam = new QueryParam();
        // The duplicate check matches contract and performance state and excludes bill states 1
        // and 3, and any remaining row blocks the new bill. For example, an existing bill for the
        // same contract and state in bill state 0 or 2 makes the save throw.
        queryParam.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
        queryParam.getParams().put("contractPerformanceState", new Parameter("eq", entity.getContractPerformanceState()));
        List<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(3);
        queryParam.getParams().put("billState", new Parameter("not_in", list));
        List<TemporaryContractFreezeEntity> freezeEntities = service.queryList(queryParam);
        if(!freezeEntities.isEmpty()){
            throw new BusinessException("当前合同下有未生效的冻结/解冻 单不能再次发起冻结/解冻请求");
        }
        }
        // Bill state is set to 0 on every save, for updates as well as new bills, so an edited
        // bill returns to that state.
        entity.setBillState(0);
        service.saveOrUpdate(entity,false);
        // The returned VO is mapped from the saved entity, so it includes the generated code and
        // the reset state.
        TemporaryContractFreezeVO vo = BeanMapper.map(entity, TemporaryContractFreezeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    //详情查询
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TemporaryContractFreezeVO> queryDetail(Long id){
        TemporaryContractFreezeEntity entity = service.selectById(id);
        TemporaryContractFreezeVO vo = BeanMapper.map(entity,TemporaryContractFreezeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    //删除
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TemporaryContractFreezeVO> vos){
        if (ListUtil.isNotEmpty(vos)) {
            for (TemporaryContractFreezeVO vo : vos) {

            }
        }

        // Ids from every posted VO are removed in a single batch call.
        service.removeByIds(vos.stream().map(TemporaryContractFreezeVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }




    //列表分页查询
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TemporaryContractFreezeVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();

        // The tenant filter is put into the params after the client's own entries, so it replaces
        // any tenantId the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TemporaryContractFreezeEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total from the entity page, so only the records need
        // converting to VOs.
        IPage<TemporaryContractFreezeVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TemporaryContractFreezeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the payload of an RPC response. When isMustSuc is true, a failed response throws
     * BusinessException with errMsg, or with a default message when errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();

        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The export overrides any paging the client sent, setting index 1 and size -1.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Rows are restricted to the org ids that findChildrenByParentId returns for the current
        // org id.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<TemporaryContractFreezeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The template receives the rows under the key records, and the workbook
        // TemporaryContractFreeze-export.xlsx is written to the HTTP response.
        beans.put("records", list);
        ExcelExport.getInstance().export("TemporaryContractFreeze-export.xlsx", beans, response);
    }

    //参照数据查询
    @RequestMapping(value = "/refTemporaryContractFreezeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TemporaryContractFreezeVO>> refTemporaryContractFreezeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // Reference lookups build their own QueryParam from the paging, search text and search
        // object parameters, then add the tenant filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // Paging conversion mirrors queryList: the counts come from the entity page and the
        // records are mapped to VOs.
        IPage<TemporaryContractFreezeEntity> page = service.queryPage(param, false);
        IPage<TemporaryContractFreezeVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TemporaryContractFreezeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
