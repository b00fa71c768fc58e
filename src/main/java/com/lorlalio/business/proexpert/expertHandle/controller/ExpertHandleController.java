/*
 * Serves HTTP endpoints under expertHandle for expert-handling bills: save or update, detail
 * lookup, batch delete, paged list, Excel export and a paged reference lookup. Each handler maps
 * between ExpertHandleVO and ExpertHandleEntity with BeanMapper and leaves storage to
 * IExpertHandleService. A new bill gets its number from the bill-code API before it is saved. The
 * list, export and reference queries each add a filter on the current tenant, read from
 * InvocationInfoProxy. Results come back wrapped in CommonResponse, except the export, which
 * writes a workbook straight to the servlet response.
 */
package com.lorlalio.business.proexpert.expertHandle.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proexpert.expertHandle.bean.ExpertHandleEntity;
import com.lorlalio.business.proexpert.expertHandle.service.IExpertHandleService;
import com.lorlalio.business.proexpert.expertHandle.vo.ExpertHandleVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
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
import java.util.ArrayList;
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
@RequestMapping("expertHandle")
public class ExpertHandleController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill-code generator, so every new expert-handling bill is numbered
     * under this one rule.
     */
    private static final String BILL_CODE = "EXPERT_HANDLE";

    @Autowired
    private IExpertHandleService service;
    @Autowired
    private SessionManager sessionManager;
    /**
     * 保存或更新单据
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ExpertHandleVO> saveOrUpdate(@RequestBody ExpertHandleVO saveOrUpdateVO) {
        //VO转换为Entity
        ExpertHandleEntity entity = BeanMapper.map(saveOrUpdateVO, ExpertHandleEntity.class);
        //判断Entity的ID是否为空 或 0
        if (entity.getId() == null || entity.getId() == 0) {
            //id为空或0：新增
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // Reached only for new bills, where the id is null or 0. A failed call aborts with a
            // BusinessException before the service is called, so no bill is saved without a
            // number.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                // The generated number replaces any bill code the caller sent. An update keeps the
                // bill code from the request as it is.
                entity.setBillCode(billCode.getData());
            }
        }
        //调用server层
        service.saveOrUpdate(entity, false);
        //Entity转换为VO
        saveOrUpdateVO = BeanMapper.map(entity, ExpertHandleVO.class);
        // The VO is rebuilt from the entity after the service call, so the response shows the
        // entity as the save left it, not the request as sent.
        return CommonResponse.success("保存或修改单据成功！", saveOrUpdateVO);
    }
    /**
     * 查询明细
     *
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExpertHandleVO> queryDetail(Long id) {
        // Looks up by primary key, with the id taken from a plain query parameter rather than a
        // body.
        ExpertHandleEntity entity = service.selectById(id);
        ExpertHandleVO vo = BeanMapper.map(entity, ExpertHandleVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
    /**
     * 删除
     *
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ExpertHandleVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (ExpertHandleVO vo : vos) {
            }
        }
        // Collects the id of each VO and deletes them in one call. An empty list passes an empty
        // id list to the service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
    /**
     * 查询列表(分页)
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ExpertHandleVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appends three fields to the caller's own fuzzy-field list. A field the caller already
        // named therefore appears twice.
        fuzzyFields.addAll(Arrays.asList("billCode", "expertName", "expertCode"));

        // Puts an equality filter on the current tenant id under tenantId, replacing any tenantId
        // entry the caller sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<ExpertHandleEntity> page = service.queryPage(param, false);
        // Builds a new page with the same current index, size and total, then fills it with
        // converted VOs. The raw Page type makes this assignment unchecked.
        IPage<ExpertHandleVO> pageData = new Page(
                page.getCurrent(), page.getSize(), page.getTotal()
        );
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertHandleVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 处理Rpc服务返回数据逻辑控制
     *
     * @param resp      Rpc返回的数据
     * @param isMustSuc 业务是否必须成功，
     *                  如果必须成功，resp.isSuccess() == false 表示业务错误，需要向当前调用层继续抛出，
     *                  如果允许失败，业务代码做额外操作，
     * @param errMsg    如果抛出错误，传递的错误信息
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the call failed; a blank errMsg falls back to a
        // generic message. In every other case the data is returned, even from a failed response.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }
    /**
     * excel导出
     *
     * @return
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant filter uses the key tenant_id here, while queryList and refExpertHandleData
        // use tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        fuzzyFields.addAll(Arrays.asList("billCode", "expertName", "expertCode"));
        // Paging is reset to index 1 and size -1 before the list query, whatever paging the caller
        // sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<ExpertHandleEntity> list = service.queryList(param);
        // Starts empty, so the template still receives a records list when nothing matches.
        List<ExpertHandleVO> reList = new ArrayList<>();
        if (list != null && list.size() > 0){
            reList = BeanMapper.mapList(list, ExpertHandleVO.class);
            for (ExpertHandleVO expertHandleEntity : reList) {
                // Codes 1, 2 and 3 are replaced in place by their display names; a blank or other
                // code is exported unchanged. For example, busiType "2" is exported as 货物.
                if (!StringUtils.isBlank(expertHandleEntity.getBusiType())){
                    switch (expertHandleEntity.getBusiType()){
                        case "1":
                            expertHandleEntity.setBusiType("工程");
                            break;
                        case "2":
                            expertHandleEntity.setBusiType("货物");
                            break;
                        case "3":
                            expertHandleEntity.setBusiType("服务");
                            break;
                        default:break;
                    }
                }
                // States 0 to 6 get a display name, and some share one: 2 and 5 both show 审批中, and
                // 4 and 6 both show 审批驳回. Any other state leaves the name as mapped.
                switch (expertHandleEntity.getBillState()){
                    case 0:
                        expertHandleEntity.setBillStateName("自由态");
                        break;
                    case 1:
                        expertHandleEntity.setBillStateName("已提交");
                        break;
                    case 2:
                    case 5:
                        expertHandleEntity.setBillStateName("审批中");
                        break;
                    case 3:
                        expertHandleEntity.setBillStateName("审批通过");
                        break;
                    case 4:
                    case 6:
                        expertHandleEntity.setBillStateName("审批驳回");
                        break;
                }
            }
        }
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", reList);
        // The template receives a single bean, records, holding the converted rows. The workbook
        // is written to the HTTP response rather than returned.
        ExcelExport.getInstance().export("ExpertHandle-export.xlsx", beans, response);
    }
    /**
     * 参照数据查询接口
     *
     * @return
     */
    @RequestMapping(value = "/refExpertHandleData", method =  RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ExpertHandleVO>> refExpertHandleData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                     String condition,String searchObject, String searchText) {
        // Builds the query from request parameters instead of a body. searchText and searchObject
        // are handed on for the service to apply.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject queryConditionJsonObj = JSONObject.parseObject(condition);
        }
        // Reuses the page-to-VO conversion done in queryList, with the tenant filter set above.
        IPage<ExpertHandleEntity> page = service.queryPage(param, false);
        IPage<ExpertHandleVO> pageData = new Page(
                page.getCurrent(), page.getSize(), page.getTotal()
        );
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertHandleVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);

    }

}
