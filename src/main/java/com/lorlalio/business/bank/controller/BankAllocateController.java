/*
 * Exposes HTTP endpoints under bankAllocate to save, read, delete, list, export and look up bank
 * allocation records, with storage handled by IBankAllocateService. Request VOs or a QueryParam
 * are mapped to BankAllocateEntity with BeanMapper and passed to the service. Results are mapped
 * back to BankAllocateVO and wrapped in a CommonResponse. A new record gets its bill code from
 * IBillCodeApi before its first save. The list, export and lookup queries each add a condition on
 * the tenant id from InvocationInfoProxy, and export also limits rows to the child organisations
 * of the caller's org.
 */
package com.lorlalio.business.bank.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bank.bean.BankAllocateEntity;
import com.lorlalio.business.bank.service.IBankAllocateService;
import com.lorlalio.business.bank.vo.BankAllocateVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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
import java.util.Arrays;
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
@RequestMapping("bankAllocate")
public class BankAllocateController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Key that identifies this bill type when a new bill code is requested through
     * BillCodeParam.build.
     */
    private final static String BILL_CODE = "BANK_ALLOCATE";

    @Autowired
    private IBankAllocateService service;

    @Autowired
    private SessionManager sessionManager;


    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BankAllocateVO> saveOrUpdate(@RequestBody BankAllocateVO saveOrUpdateVO)  {
        BankAllocateEntity entity = BeanMapper.map(saveOrUpdateVO, BankAllocateEntity.class);
        //新增时 编码生成
        if(entity.getId() == null || entity.getId() == 0){
            // An id of null or 0 marks a new record, and only then is a code requested, so an
            // update keeps whatever billCode the incoming VO carried.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If the code service fails, a BusinessException aborts the request before anything is
            // saved, so no new record is stored without a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after the save, so the response includes the generated
        // bill code and any values the service set on the entity.
        BankAllocateVO vo = BeanMapper.map(entity, BankAllocateVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BankAllocateVO> queryDetail(Long id) {
        BankAllocateEntity entity = service.selectById(id);
        BankAllocateVO vo = BeanMapper.map(entity, BankAllocateVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BankAllocateVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (BankAllocateVO vo : vos) {
            }
        }

        // Collects the id of each VO in request order and removes them all in a single service
        // call.
        service.removeByIds(vos.stream().map(BankAllocateVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<IPage<BankAllocateVO>> queryList(@RequestBody QueryParam param) {
        // The fixed fuzzy-match columns are added to any the client already sent, and duplicates
        // are not removed.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("title", "accountOutName", "accountInName", "employeeName", "accountInNum", "accountOutNum"));
        // Map.put overwrites any tenantId condition the client sent with an equality on the
        // current tenant id.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<BankAllocateEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current index, size and total, so only the record type
        // changes from entity to VO.
        IPage<BankAllocateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BankAllocateVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    // 获取返回数据
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("title", "accountOutName", "accountInName", "employeeName", "accountInNum", "accountOutNum"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Any paging the client sent is replaced with page 1 and size -1 before the list query
        // runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Adds an "in" condition over the ids of the organisations returned as children of the
        // current org id. getData() is used directly, so the org call must return a list.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        //导出
        List<BankAllocateEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // exportWithTrans receives the entity rows under the key records, together with the file
        // name and the servlet response.
        beans.put("records", list);
        ExcelExport excelExport = ExcelExport.getInstance();
        excelExport.exportWithTrans("BankAllocate-export.xlsx", beans, response);
    }


    @RequestMapping(value = "/refBankAllocateData", method = RequestMethod.GET)
	@ResponseBody
    public CommonResponse<IPage<BankAllocateVO>> refBankAllocateData(@RequestParam Integer pageNumber,
                                                                     @RequestParam Integer pageSize,
                                                                     String condition,
                                                                     String searchObject,
                                                                     String searchText) {
        // Builds a fresh QueryParam from request parameters. pageNumber and pageSize are required,
        // while condition, searchObject and searchText may be absent and then arrive as null.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON, otherwise parseObject throws and the request
        // fails.
        if (StringUtils.isNotEmpty(condition))
            JSONObject.parseObject(condition);
        IPage<BankAllocateEntity> page = service.queryPage(param, false);
        IPage<BankAllocateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BankAllocateVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
