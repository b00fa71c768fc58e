/*
 * Serves the "progress" endpoints for progress bills by turning request VOs into ProgressEntity
 * objects with BeanMapper, passing saves, deletes and queries to IProgressService, and wrapping
 * results in CommonResponse. The list, export and reference queries build their filters the same
 * way: a fixed set of default fuzzy fields, a tenant equality taken from InvocationInfoProxy, and
 * an "in" filter on orgId. The ids for that filter are the children that IOrgApi returns for the
 * current org. New bills get a code from IBillCodeApi before the save. New bills also start with
 * settleFlag 0, which the reference query can then filter on.
 */
package com.lorlalio.business.process.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.process.bean.ProgressEntity;
import com.lorlalio.business.process.service.IProgressService;
import com.lorlalio.business.process.vo.ProgressVO;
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
@RequestMapping("progress")
public class ProgressController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill type key passed to BillCodeParam.build together with the tenant id and the incoming VO
     * when a new bill needs a code.
     */
    private static final String BILL_CODE = "SUB-PROGRESS";

    @Autowired
    private IProgressService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ProgressVO> saveOrUpdate(@RequestBody ProgressVO saveOrUpdateVO) {
        ProgressEntity entity = BeanMapper.map(saveOrUpdateVO, ProgressEntity.class);

        // 新增时生成起编码
        if (entity.getId() == null || entity.getId().longValue() == 0) {
            // A null id or an id of 0 both count as a new bill, so a VO sent with id 0 gets a
            // fresh code instead of updating a row.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                // Without a code the save is aborted by this exception, so no new bill is stored
                // uncoded.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // Only new bills start at settleFlag 0, and updates keep whatever flag the VO carried;
            // refProgressData's unsettled filter matches this 0.
            entity.setSettleFlag(0);
        }

        service.saveOrUpdate(entity, false);
        // Mapped after the save, so the response reflects the entity as the service left it,
        // including the generated bill code.
        ProgressVO vo = BeanMapper.map(entity, ProgressVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProgressVO> queryDetail(Long id) {
        ProgressEntity entity = service.selectById(id);
        ProgressVO vo = BeanMapper.map(entity, ProgressVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ProgressVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for(ProgressVO vo : vos){
                //TODO 添加删除操作相关业务校验逻辑
            }
        }
        // vos must not be null here, because the stream runs outside the emptiness check; every
        // VO's id is collected and passed on with true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProgressVO>> queryList(@RequestBody QueryParam param) {
        //条件查询字段加默认模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to the caller's own fuzzy field list rather than replacing it.
        fuzzyFields.addAll(Arrays.asList("parentOrgName", "orgName", "billCode", "projectName", "contractName", "supplierName", "employeeName"));
        // The tenant filter is set after the caller's params, so it overwrites any tenantId the
        // request sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The org filter uses the ids in the response data as they are, without checking
        // isSuccess, so a response with no data list would fail at this stream call.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<ProgressEntity> page = service.queryPage(param,false);
        // A new page copies current, size and total from the entity page, and its records are then
        // swapped for the mapped VOs.
        IPage<ProgressVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProgressVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    //根据合同查询进度数据
    @RequestMapping(value = "/queryDetailByConDesc", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProgressVO> queryDetailByConDesc(@RequestParam(value="contractId") Long contractId) {

        // The service builds the whole VO for the given contract.
        ProgressVO vo = service.queryDetailByConDesc(contractId);
        return CommonResponse.success("查询数据成功！", vo);
    }

    /**
     * Throws only when isMustSuc is true and the call failed, using errMsg unless it is blank;
     * otherwise the data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        //条件查询字段加默认模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("parentOrgName", "orgName", "billCode", "projectName", "contractName", "supplierName", "employeeName"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Overwrites whatever paging the caller sent before the full query runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<ProgressEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        List<ProgressVO> voList = BeanMapper.mapList(list, ProgressVO.class);
        beans.put("records", voList);

        // The template receives the VO list under the "records" key; the file is written to the
        // servlet response, so the method returns nothing.
        ExcelExport.getInstance().exportWithTrans("Progress-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refProgressData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ProgressVO>> refProgressData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                       String condition, String searchObject, String searchText){
        // Builds the QueryParam from request parameters here, since this GET endpoint takes no
        // request body.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //条件查询字段加默认模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("parentOrgName", "orgName", "billCode", "projectName", "contractName", "supplierName", "employeeName"));
        //查询参数放到Param中
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        //处理其他查询条件
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            // Only the presence of the key matters, so for example {"settleFlag":1} still filters
            // on settleFlag 0.
            if(_con.containsKey("settleFlag")){
                //只查询未结算的单据
                param.getParams().put("settleFlag", new Parameter("eq", 0));
            }
        }
        // Paging follows pageNumber and pageSize, and the entity page is converted to VOs the same
        // way queryList does it.
        IPage<ProgressEntity> page = service.queryPage(param,false);
        IPage<ProgressVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProgressVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
