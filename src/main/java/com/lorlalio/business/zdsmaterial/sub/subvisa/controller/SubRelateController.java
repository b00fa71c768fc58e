/*
 * Exposes the HTTP endpoints for sub relate bills: saving with a generated bill code, detail
 * lookup, guarded deletion, paged and reference queries, Excel export, sync intake, rejection and
 * handler change. Each endpoint maps between SubRelateVO and SubRelateEntity with BeanMapper and
 * hands persistence and business rules to ISubRelateService. Tenant scoping comes from
 * InvocationInfoProxy, which the list, export and reference queries add as an equality filter.
 * Results are wrapped in CommonResponse, except the export, which writes the workbook straight to
 * the servlet response.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SubRelateEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISubRelateService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.vo.SubRelateVO;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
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
    /**
     * Used only by changeAdminEmp to log the incoming change payload.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill code service when a new bill is created.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ISubRelateService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改单据
     **/
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SubRelateVO> saveOrUpdate(@RequestBody SubRelateVO saveOrUpdateVO) {
        SubRelateEntity entity = BeanMapper.map(saveOrUpdateVO, SubRelateEntity.class);
        // An id of null or 0 marks a new bill, so only new bills get a code and edited bills keep
        // the code they already hold.
        if (entity.getId() == null || entity.getId() == 0) {
            // The request VO is passed along with the tenant id so the code service can draw on
            // the bill's own fields.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call aborts before anything is saved, and the caller gets a network
            // error message.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Saving after the code is set means the generated code is persisted with the new row.
        service.saveOrUpdate(entity, false);
        // The response is mapped from the same entity object after the save, so any fields the
        // service set on it, such as a new id, appear in it.
        SubRelateVO vo = BeanMapper.map(entity, SubRelateVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 根据传入id回显单据
     **/
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubRelateVO> queryDetail(Long id) {
        SubRelateEntity entity = service.selectById(id);
        SubRelateVO vo = BeanMapper.map(entity, SubRelateVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 根据传入id删除多个单据
     **/
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SubRelateVO> vos) {

        // The state check runs only for a non-empty list; an empty list skips straight to removal.
        if (ListUtil.isNotEmpty(vos)) {
            List<Long> longList = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
            LambdaQueryWrapper<SubRelateEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(SubRelateEntity::getId, longList);

            // Ids with no matching row are simply missing from this result and are not checked.
            List<SubRelateEntity> entities = service.list(queryWrapper);
            for (SubRelateEntity e : entities) {
                // State 2 is the rejected state, the label the export gives it. Any other state,
                // null included, stops the whole request before anything is removed. For example,
                // A in state 2 and B in state 0 returns an error naming B, and A is kept.
                if (Integer.valueOf(2).equals(e.getSignState())) {
                    continue;
                } else {
                    return CommonResponse.error("单据【" + e.getBillCode() + "】非驳回状态，不能进行删除操作！");
                }
            }
        }

        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 根据传入参数查询当前页数据
     **/
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SubRelateVO>> queryList(@RequestBody QueryParam param) {

        // Fixed fuzzy fields are appended to the caller's list, so the query matches these columns
        // by partial text.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supOperatorName");
        // put replaces any tenantId filter the caller sent, so the query stays scoped to the
        // current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SubRelateEntity> page = service.queryPage(param, false);

        // Rebuilds the page with the same current, size and total so the VO page reports the
        // entity page's position and count.
        IPage<SubRelateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubRelateVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }

        return resp.getData();
    }

    /**
     * excel导出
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
        // Adds the same tenant filter as queryList, stored under the tenant_id key.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Resets paging to the first page with a size of -1, the size MyBatis-Plus treats as no
        // limit. The export is then not restricted to the caller's current page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<SubRelateEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();

        List<SubRelateVO> voList = BeanMapper.mapList(list, SubRelateVO.class);

        // Fills the readable state label for the sheet. Null states and values other than 0, 1 and
        // 2 leave the label unset.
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

        // The export template reads the rows from the records key.
        beans.put("records", voList);
        ExcelExport.getInstance().export("SubRelate-export.xlsx", beans, response);

    }


    /**
     * 查询发票申请单参照列表数据
     **/
    @RequestMapping(value = "/refSubRelateData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SubRelateVO>> refSubRelateData(@RequestParam Integer pageNumber,
                                                               @RequestParam Integer pageSize,
                                                               String condition, String searchObject,
                                                               String searchText) {

        // Builds a fresh query from the request parameters; pageNumber and pageSize are required,
        // while search text and object may be null.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Scopes the reference list to the current tenant, under the same key queryList uses.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }

        IPage<SubRelateEntity> page = service.queryPage(param, false);

        IPage<SubRelateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<SubRelateVO> vos = BeanMapper.mapList(page.getRecords(), SubRelateVO.class);
        pageData.setRecords(vos);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 保存收发同步的单据
     *
     * @param request 同步的报文body
     */
    @RequestMapping(value = "/saveSyncBill", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Long> saveSyncBill(HttpServletRequest request) {
        // The raw servlet request is handed to the service, which reads the sync body itself and
        // returns the id in the response.
        return CommonResponse.success("接收成功！", service.saveSyncBill(request));
    }

    /**
     * 驳回操作
     *
     * @param id           操作单据id
     * @param rejectReason 驳回原因
     */
    @RequestMapping(value = "/rejectSign", method = RequestMethod.GET)
    @ResponseBody
    @Transactional
    public CommonResponse<SubRelateVO> rejectSign(@RequestParam Long id, @RequestParam(required = false) String rejectReason) {
        // Rejection reuses confirmSign with false as the outcome flag. The reason may be null
        // because it is optional, and the transaction wraps the service call.
        return CommonResponse.success("操作成功！", service.confirmSign(id, false, rejectReason));
    }

    /**
     * 经办人变更，执行审批变更
     */
    @PostMapping("changeAdminEmp")
    @ResponseBody
    public CommonResponse<String> changeAdminEmp(@RequestBody JSONObject changeParam) {
        logger.info("*****************分包发票转签：{}", changeParam.toJSONString());
        // The service returns an error message as a string: any non-blank text becomes an error
        // response, and a null or blank result counts as success.
        String changeRs = service.changeAminEmp(changeParam);
        if (StringUtils.isNotBlank(changeRs)) {
            return CommonResponse.error(changeRs);
        }
        return CommonResponse.success("操作成功！");
    }

}
