/*
 * Serves HTTP endpoints under testInspection that save, show, delete, list, export to Excel and
 * look up inspection records. Request and response bodies use TestInspectionVO, which BeanMapper
 * converts to and from TestInspectionEntity; ITestInspectionService does the persistence and
 * querying. Listing, export and lookup filter on the caller's tenant from InvocationInfoProxy.
 * Listing and export also limit results to the child organizations of the caller's org, fetched
 * through IOrgApi and checked by getRespData, when the request names no orgId. A new record gets a
 * bill code from IBillCodeApi before it is saved, and every endpoint except the export wraps its
 * result in CommonResponse.
 */
package com.lorlalio.business.appliances.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.appliances.bean.TestInspectionEntity;
import com.lorlalio.business.appliances.service.ITestInspectionService;
import com.lorlalio.business.appliances.vo.TestInspectionVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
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
@RequestMapping("testInspection")
public class TestInspectionController implements Serializable {


    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key passed to BillCodeParam.build when saveOrUpdate needs a generated bill code for a
     * new record.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private ITestInspectionService service;
    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TestInspectionVO> saveOrUpdate(@RequestBody TestInspectionVO saveOrUpdateVO) {
        TestInspectionEntity entity = BeanMapper.map(saveOrUpdateVO, TestInspectionEntity.class);

        // An id of null or 0 counts as a create and gets a fresh bill code; an update keeps
        // whatever billCode the VO carried.
        if(entity.getId() == null || entity.getId()==0){
            // Passes the tenant and the whole VO into the code request, so the generator has the
            // record's fields as well.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                // A failed code request stops here, before the save, so no new record is stored
                // without a bill code.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after the save, so any field the service fills in
        // during saving appears in the response.
        TestInspectionVO vo = BeanMapper.map(entity, TestInspectionVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查看详情
     * @param id 单据主键
     * @return  查询结果
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TestInspectionVO> queryDetail(Long id){
        TestInspectionEntity entity = service.selectById(id);
        // Returns the stored row converted to the same VO shape that saveOrUpdate and queryList
        // use.
        TestInspectionVO vo = BeanMapper.map(entity, TestInspectionVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TestInspectionVO> vos) {
        if (ListUtil.isNotEmpty(vos)){
            for(TestInspectionVO vo : vos ){

            }
        }
        // Takes the id of each VO in the body and removes them all in one service call, with the
        // flag set to true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 查询列表
     * @param param 分页参数
     * @return 列表数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TestInspectionVO>> queryList(@RequestBody QueryParam param) {

        List<String> fuzzyFields = param.getFuzzyFields();
        // Adds eight field names to the fuzzy field list held by the request's param, alongside
        // any names the client sent.
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("testName");
        fuzzyFields.add("reportCode");
        fuzzyFields.add("spec");
        fuzzyFields.add("testersName");
        fuzzyFields.add("technologyName");
        fuzzyFields.add("productManufactor");
        // Params is a map keyed by field, so this put replaces any tenantId filter the client
        // supplied with the caller's own tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<Long> commonOrgIds = new ArrayList<>();
        List<OrgVO> orgVOList = null;
        // Applies only when the client sent no orgId; it becomes an in filter over the ids of the
        // caller's child orgs. For example, children with ids 11 and 12 give orgId in [11, 12]. An
        // explicit orgId is left unchanged.
        if (!param.getParams().containsKey("orgId")) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
                    true,
                    "查询失败，获取当前本下组织信息失败。");
            orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }
        IPage<TestInspectionEntity> page = service.queryPage(param, false);
        // Builds a new Page from the source page's current, size and total, then fills it with the
        // records mapped to VOs, so the paging data survives the conversion.
        IPage<TestInspectionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TestInspectionVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * Unwraps a remote response. When isMustSuc is true and the call failed, it throws
     * BusinessException with errMsg, or with a generic message if errMsg is blank; in every other
     * case it returns the data.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param,HttpServletResponse response){
        List<String> fuzzyFields= param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Resets paging to the first page with size -1 before queryList, so the client's paging
        // values don't carry into the export.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Uses the same child-org scoping as queryList when the request names no orgId.
        if (!param.getParams().containsKey("orgId")) {
            List<OrgVO> exportOrgList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
                    true,
                    "查询失败，获取当前本下组织信息失败。");
            param.getParams().put("orgId", new Parameter("in", exportOrgList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        List<TestInspectionEntity> list = service.queryList(param);
        // The templates receive the queried rows under the key records.
        Map<String,Object> beans=new HashMap<>();
        beans.put("records",list);
        // Stays empty when the request has no test_type param, and an empty value falls through to
        // the fallback template.
        String testType="";
        if(param.getParams().get("test_type")!=null) {
             testType = param.getParams().get("test_type").getValue().toString();
        }
        // Each of the five fixed test_type values picks its own numbered template; any other
        // value, including empty, uses the other-export template.
        if("1667052302743113729".equals(testType)){
            ExcelExport.getInstance().export("TestInspection-export1.xlsx",beans,response);
        }else if("1667058098876977154".equals(testType)){
            ExcelExport.getInstance().export("TestInspection-export2.xlsx",beans,response);
        }else  if("1667058143818944514".equals(testType)){
            ExcelExport.getInstance().export("TestInspection-export3.xlsx",beans,response);
        }else if("1667058230167080961".equals(testType)){
            ExcelExport.getInstance().export("TestInspection-export4.xlsx",beans,response);
        }else if("1667058267043401729".equals(testType)){
            ExcelExport.getInstance().export("TestInspection-export5.xlsx",beans,response);
        }else{
            ExcelExport.getInstance().export("TestInspection-other-export.xlsx",beans,response);
        }

    }

    /**
     * 查询参照数据
     * @param condition 条件
     * @return 列表数据
     */
    @RequestMapping(value = "/refTestInspectionData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TestInspectionVO>> refTestInspectionData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the QueryParam from request parameters rather than a body; pageNumber becomes the
        // page index, and searchText and searchObject pass straight through to the service.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Limits lookup rows to the caller's tenant; unlike queryList, this endpoint adds no org
        // filter.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<TestInspectionEntity> page = service.queryPage(param, false);
        // Copies paging data into a VO page the same way queryList does, so callers get the same
        // shape from both endpoints.
        IPage<TestInspectionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TestInspectionVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
