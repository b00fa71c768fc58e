/*
 * Spring MVC controller that serves labor insurance detail records over HTTP: lookup by id, batch
 * delete, a paged list, an Excel export, a reference (picker) query and a lookup by employee. The
 * list and export endpoints add tenant and organization filters to the incoming QueryParam and
 * then hand it to the detail service. The reference query first pulls recharge data for the
 * employee. It then keeps the rows that still have unclaimed quantity, pages them in memory and
 * fills the refer-use amounts from pending apply counts. Entities are converted to VOs with
 * BeanMapper before they are returned.
 */
package com.lorlalio.business.promaterial.out.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.utils.PageUtil;
import com.lorlalio.business.promaterial.out.bean.PMLaborInsuranceDetailEntity;
import com.lorlalio.business.promaterial.out.service.IPMLaborInsuranceDetailService;
import com.lorlalio.business.promaterial.out.service.IPMLaborInsuranceService;
import com.lorlalio.business.promaterial.out.vo.PMLaborInsuranceDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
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
@RequestMapping("pMLaborInsuranceDetail")
public class PMLaborInsuranceDetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IUserApi iUserApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IPMLaborInsuranceDetailService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPMLaborInsuranceService laborInsuranceService;
    
    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PMLaborInsuranceDetailVO> queryDetail(Long id) {

        // Loads the entity by primary key and maps it to the VO shape the client receives.
        PMLaborInsuranceDetailEntity entity = service.selectById(id);
        PMLaborInsuranceDetailVO vo = BeanMapper.map(entity, PMLaborInsuranceDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value="/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PMLaborInsuranceDetailVO> vos){

        if (ListUtil.isNotEmpty(vos)){
            for (PMLaborInsuranceDetailVO vo : vos) {


            }
        }
        // Ids are collected from every VO in the body and removed in a single service call; an
        // empty list still reaches the service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryList",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PMLaborInsuranceDetailVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        Map<String, Parameter> params = param.getParams();
        // 添加租户ID
        params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The session user context supplies the authorized organization ids that scope the list.
        UserContext userContextCache = sessionManager.getUserContext();
        // 获取上下文的授权组织ID串
        String authOrgIds = userContextCache.getAuthOrgIds();
        // 查询当前本下组织信息
        List<OrgVO> orgVOList = null;
        // The authorized ids are a comma-separated string, e.g. "12,34" becomes [12, 34]; a
        // non-numeric entry makes Long.parseLong throw NumberFormatException.
        if (StringUtils.isNotBlank(authOrgIds)) {
            // 授权组织ID串不为空时，查询这些组织的本下组织信息
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // With no authorized ids, the scope falls back to the children of the current
            // invocation's org.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        // 处理组织与部门的Id集合
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Entries whose org type equals 5 go to departmentIds and all others to commonOrgIds.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        //添加组织过滤
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            params.put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            params.put("orgId", new Parameter("in", departmentIds));
        }
        IPage<PMLaborInsuranceDetailEntity> page = service.queryPage(param, false);
        // A new Page of VO type carries over current, size and total, because the entity page
        // cannot be reused with a different record type.
        IPage<PMLaborInsuranceDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PMLaborInsuranceDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Throws BusinessException when success is required and the response failed, using errMsg or a
     * default message if errMsg is blank. Otherwise it returns the data, including from a failed
     * response when success is not required; callers cast the result.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }

        return resp.getData();
    }

    @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        Map<String, Parameter> params = param.getParams();
        // 添加租户ID
        params.put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 设置分页信息：从第一页起，不分页查询全部
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, the export scope is only the current org's children of every org type,
        // not the session's authorized orgs, and the response data is read directly instead of
        // through getRespData.
        params.put("orgId", new Parameter("in",  iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // 查询列表数据
        List<PMLaborInsuranceDetailEntity> list = service.queryList(param);
        // 创建Map用于存放数据
        Map<String, Object> beans = new HashMap<>();
        // 将数据放入Map
        beans.put("records", list);
        // 调用工具类导出Excel
        ExcelExport.getInstance().export("PMLaborInsuranceDetail-export.xlsx", beans, response);
    }

    /**
     * 劳保费明细参照查询
     * @param pageNumber
     * @param pageSize
     * @param condition (employeeId)
     * @param searchObject
     * @param searchText
     * @return 参照分页数据
     */
    @RequestMapping(value="/refPMLaborInsuranceDetailData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PMLaborInsuranceDetailVO>> refPMLaborInsuranceDetailData(@RequestParam  Integer pageNumber, @RequestParam  Integer pageSize,
                                                                                          String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();// 添加租户ID
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)) {
            // The condition must be JSON containing employeeId; a missing key makes toString throw
            // NullPointerException, and a non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            JSONObject _con = JSONObject.parseObject(condition);
            String employeeId = _con.get("employeeId").toString();//员工id
            Long id = Long.valueOf(employeeId);
            logger.error("输入employeeId->" +employeeId);
            // The user is looked up by id so that the service can derive the employee number used
            // by every following step.
            UserVO userVO = iUserApi.findUserByUserId(id).getData();
            logger.error("查询的userVo->" + JSONObject.toJSONString(userVO));
            QueryParam param1 = new QueryParam();// 设置默认分页
            param1.setPageSize(pageSize);// 页面大小
            param1.setPageIndex(pageNumber);// 当前页索引
            param1.setSearchText(searchText);// 快速查询输入
            param1.setSearchObject(searchObject);// 快速查询栏目
            // userNo is used three times: as the employeeCode filter, for the recharge pull and
            // for the pending apply counts.
            String userNo = service.getUserNo(userVO);
            param1.getParams().put("employeeCode", new Parameter("eq", userNo));//员工code
            // Restricts the rows to those with a detailId greater than zero.
            param1.getParams().put("detailId", new Parameter("gt", 0));
            // 拉取劳保充值数据，未成功时返回空页
            boolean flag = service.pullLaborRechargeData(userNo);
            // If the recharge pull does not succeed, the method returns an empty page with the
            // requested index and size and a total of 0.
            if(!flag){
                IPage<PMLaborInsuranceDetailVO> pageData = new Page<>(param1.getPageIndex(), param1.getPageSize(), 0L);
                return CommonResponse.success("查询参照数据成功！", pageData);
            }
            List<PMLaborInsuranceDetailEntity> list =  service.queryList(param1);

            List<PMLaborInsuranceDetailEntity> returnList = new ArrayList<>();
            for(PMLaborInsuranceDetailEntity pmLaborInsuranceDetail : list){
               // Keeps only rows whose notClaimedNum is non-null and positive, so fully claimed or
               // unset rows never appear in the picker.
               if(pmLaborInsuranceDetail.getNotClaimedNum() != null && pmLaborInsuranceDetail.getNotClaimedNum() >0){
                   returnList.add(pmLaborInsuranceDetail);
               }
            }
            // Paging happens in memory on the filtered list, so the page contains only rows that
            // passed the filter above.
            List<PMLaborInsuranceDetailVO> resList = PageUtil.listToPage(
                    BeanMapper.mapList(returnList, PMLaborInsuranceDetailVO.class),pageNumber,pageSize);
            // Maps each detail id to its pending apply count for this employee.
            Map<Long, Integer> loborApplyNumMap = service.getLoborApplyNumMap(userNo, null);
            for(PMLaborInsuranceDetailVO vo : resList){
               // A detail with no entry in the map counts as 0 applied.
               Integer applyCount = loborApplyNumMap.get(vo.getId())==null ? 0 : loborApplyNumMap.get(vo.getId());
               vo.setReferUseTempAmount(applyCount);
               // Null amounts are reported as 0 so the client always receives numbers.
               vo.setReferUseHasUsedAmount(vo.getHasUsedAmount() == null ? 0 : vo.getHasUsedAmount());
               vo.setReferUseRegressAmount(vo.getRegressAmount() == null ? 0 : vo.getRegressAmount());
               vo.setReferUseFactUsedAmount(vo.getFactUsedAmount() == null ? 0 : vo.getFactUsedAmount());
               vo.setReferUseFactRegressAmount(vo.getFactRegressAmount() == null ? 0 : vo.getFactRegressAmount());
               // The usable amount is unclaimed minus pending, e.g. 5 unclaimed with 2 in a
               // pending apply gives 3; it goes negative if the pending count exceeds the
               // unclaimed quantity.
               vo.setReferUseCanUseAmount(vo.getNotClaimedNum() - applyCount);
            }


            // The total is the filtered count before paging, e.g. 23 rows with pageSize 10 and
            // pageNumber 3 give 3 records and a total of 23.
            IPage<PMLaborInsuranceDetailVO> pageData = new Page<>(param1.getPageIndex(), param1.getPageSize(),returnList.size());
            pageData.setRecords(resList);
            return CommonResponse.success("查询参照数据成功！", pageData);
        }
        // Reached only when condition is null or empty.
        return  CommonResponse.error("condition传参不正确");
    }

    /**
     * 通过员工id查询对应的明细集合
     * @param employeeId
     * @return
     */
    @RequestMapping(value = "/queryDetailByEmployeeId",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<PMLaborInsuranceDetailVO>> queryDetailByEmployeeId(@RequestParam String employeeId) {
        // Delegates completely; the service builds the whole response, including its success state
        // and message.
        return service.queryDetailByEmployeeId(employeeId);
    }

}
