/*
 * Serves HTTP endpoints for work summary records: save or update, detail, delete, a paged list, an
 * Excel export and a paged reference lookup. Each endpoint maps between WorkSummaryVO and
 * WorkSummaryEntity with BeanMapper and delegates storage to the injected service, and all but the
 * export wrap their result in a CommonResponse. Saving asks the bill code service for a code on
 * new records, then recounts the record's attachments into photoNum. The list and export both add
 * fuzzy search fields, a tenant filter and an org filter built from the current org's children
 * before querying, and translate workType codes into names.
 */
package com.lorlalio.business.zyscene.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zyscene.bean.WorkSummaryEntity;
import com.lorlalio.business.zyscene.service.IWorkSummaryService;
import com.lorlalio.business.zyscene.vo.WorkSummaryVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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
@RequestMapping("workSummary")
public class WorkSummaryController implements Serializable {


    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code handed to the bill code service when a new record needs its bill code.
     */
    private static final String BILL_CODE = "ZY_WORK_SUMMARY_Code";

    @Autowired
    private IWorkSummaryService service;

    @Autowired
    private IAttachmentApi attachmentApi;


    /**
     * 保存或修改单据方法
     *
     * @param saveOrUpdateVO 修改时前端的请求参数实体
     * @return 返回统一数据响应体
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<WorkSummaryVO> saveOrUpdate(@RequestBody WorkSummaryVO saveOrUpdateVO) {
        WorkSummaryEntity entity = BeanMapper.map(saveOrUpdateVO, WorkSummaryEntity.class);
        // A record counts as new when its id is null or zero, and only then is a code generated,
        // so an update keeps the bill code it was sent with. A failed generation throws before
        // anything is saved.
        if (entity.getId() == null || entity.getId() == 0) {
            // 单据编码规则获取编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The attachment lookup below reads entity.getId() after this call, so the save must
        // happen first.
        service.saveOrUpdate(entity, false);
        // When this query fails, photoNum is left exactly as the client sent it and the saved
        // record is not touched again.
        CommonResponse<List<AttachmentVO>> response=attachmentApi.queryListBySourceId(entity.getId(),"BT202205000001","workSummary",null);
        if(response.isSuccess()){
            List<AttachmentVO>  attaList=response.getData();
            LambdaUpdateWrapper<WorkSummaryEntity> updateWrapper=new LambdaUpdateWrapper<>();
            updateWrapper.eq(WorkSummaryEntity::getId, entity.getId());
            // An empty or null attachment list counts as 0. For example, three attachments give a
            // photoNum of 3.
            updateWrapper.set(WorkSummaryEntity::getPhotoNum, CollectionUtils.isEmpty(attaList)?0:attaList.size());
            // The in-memory entity gets the same count as the database update, so the returned VO
            // matches what was stored.
            entity.setPhotoNum(CollectionUtils.isEmpty(attaList)?0:attaList.size());
            service.update(updateWrapper);
        }
        WorkSummaryVO vo = BeanMapper.map(entity, WorkSummaryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @param id 单据id
     * @return 返回统一数据响应体
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<WorkSummaryVO> queryDetail(Long id) {
        WorkSummaryEntity entity = service.selectById(id);
        WorkSummaryVO vo = BeanMapper.map(entity, WorkSummaryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
    /**
     * 删除单据方法
     *
     * @param vos 单据id
     * @return 返回统一数据响应体
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<WorkSummaryVO> vos) {
        if (ListUtil.isNotEmpty(vos)){
            for(WorkSummaryVO vo : vos){
            }
        }
        // Ids are collected from every VO in the request body and removed in one call.
        service.removeByIds(vos.stream().map(WorkSummaryVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询数据列表
     *
     * @param param 查询参数
     * @return 返回统一数据响应体
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<WorkSummaryVO>> queryList(@RequestBody QueryParam param) {
        // Assumes the request carries a non-null, modifiable fuzzy field list. These names are
        // appended to whatever the client already listed.
        List<String> fuzzyFields =param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("workContent");
        fuzzyFields.add("createUserName");
        // Results are limited to the caller's tenant and to the ids of the orgs returned as
        // children of the caller's org.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The cast assumes the org service returns a list of BaseVO subtypes. Each element
        // contributes its id to the "in" filter.
        param.getParams().put("orgId", new Parameter("in",
                ((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData())
                        .stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<WorkSummaryEntity> page = service.queryPage(param, false);
        // Only page number, size and total are copied from the entity page. The records are set
        // separately below, and stay null when the query returns no rows.
        IPage<WorkSummaryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<WorkSummaryVO> workSummaryVOS = null;
        if(CollectionUtils.isNotEmpty(page.getRecords())){
            workSummaryVOS = BeanMapper.mapList(page.getRecords(), WorkSummaryVO.class);
            for (WorkSummaryVO workSummaryVO:workSummaryVOS){
                // Codes 1, 2 and 3 become 周报, 月报 and 日报. Any other code leaves workTypeName unset.
                if(workSummaryVO.getWorkType().equals(1)){
                    workSummaryVO.setWorkTypeName("周报");
                }else if(workSummaryVO.getWorkType().equals(2)){
                    workSummaryVO.setWorkTypeName("月报");
                }else if(workSummaryVO.getWorkType().equals(3)){
                    workSummaryVO.setWorkTypeName("日报");
                }
            }
        }
        pageData.setRecords(workSummaryVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取服务返回的数据
     *
     * @param resp     返回值
     * @param isMustSuc 是否必须成功
     * @param errMsg   错误提示信息
     * @return 服务中返回的数据
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the call failed. Otherwise the data is
        // returned, even from a failed response.
        if (isMustSuc && !resp.isSuccess()) {
            // A blank errMsg falls back to a generic message about the RPC call failing.
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * 导出数据
     *
     * @param param 查询参数
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields =param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("workContent");
        // The tenant filter here uses the key "tenant_id", while the list endpoint uses
        // "tenantId".
        param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Whatever paging the request carried is overwritten with page 1 and size -1 before the
        // full query is run.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in",
                ((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData())
                        .stream().map(BaseVO::getId).collect(Collectors.toList())));
        // Rows come back as a plain list rather than a page, so there is no total to copy.
        List<WorkSummaryEntity> list = service.queryList(param);
        List<WorkSummaryVO> workSummaryVOS = null;
        if(CollectionUtils.isNotEmpty(list)){
            workSummaryVOS = BeanMapper.mapList(list, WorkSummaryVO.class);
            for (WorkSummaryVO workSummaryVO:workSummaryVOS){
                if(workSummaryVO.getWorkType().equals(1)){
                    workSummaryVO.setWorkTypeName("周报");
                }else if(workSummaryVO.getWorkType().equals(2)){
                    workSummaryVO.setWorkTypeName("月报");
                }else if(workSummaryVO.getWorkType().equals(3)){
                    workSummaryVO.setWorkTypeName("日报");
                }
                // Only the export fills in the bill state name, looked up from the state code
                // through BillStateEnum.
                workSummaryVO.setBillStateName(BillStateEnum.getEnumByStateCode(workSummaryVO.getBillState()).getDescription());

            }
        }

        // The workbook is rendered from a named template, with the mapped rows under the key
        // "records". When there are no rows, that value is null.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", workSummaryVOS);
        ExcelExport.getInstance().export("WorkSummary-export.xlsx", beans, response);

    }


    /**
     * Builds its query from request parameters instead of a request body. It filters by tenant
     * only, with no org filter and no extra fuzzy fields.
     */
    @RequestMapping(value = "/refWorkSummaryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<WorkSummaryVO>> refWorkSummaryData(@RequestParam Integer pageNumber,
                                                                   @RequestParam Integer pageSize,
                                                                   String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            // The parsed condition is not kept, so it does not change the query. Malformed JSON
            // here would still fail the request.
            JSONObject.parseObject(condition);
        }
        IPage<WorkSummaryEntity> page = this.service.queryPage(param, false);
        // Raw casts copy the page number, size and total into a new page, which is then filled
        // with the mapped VOs.
        IPage<WorkSummaryVO> pageData = (IPage) (new Page(((IPage) page).getCurrent(), ((IPage) page).getSize(), ((IPage) page).getTotal()));
        pageData.setRecords(BeanMapper.mapList(((IPage) page).getRecords(), WorkSummaryVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
