/*
 * Exposes HTTP endpoints under "jspayableSource" for salary payable source records: save or
 * update, single lookup, batch delete, paged and reference queries, and an Excel export. Each
 * endpoint maps between VOs and entities with BeanMapper and wraps its result in a CommonResponse.
 * The paged list is limited to the current tenant and to the organizations the session user may
 * see, resolved through the org API. Two payroll endpoints read source detail rows for an ID card
 * and month, then write edited amounts back to payable detail rows. They also recompute the summed
 * amounts on the linked tax detail row.
 */
package com.lorlalio.business.salary.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.salary.bean.JspayableSourceEntity;
import com.lorlalio.business.salary.bean.PayableDetailEntity;
import com.lorlalio.business.salary.bean.TaxDetailEntity;
import com.lorlalio.business.salary.bean.TaxEntity;
import com.lorlalio.business.salary.service.IJspayableService;
import com.lorlalio.business.salary.service.IJspayableSourceService;
import com.lorlalio.business.salary.service.IPayableDetailService;
import com.lorlalio.business.salary.service.ITaxDetailService;
import com.lorlalio.business.salary.service.ITaxService;
import com.lorlalio.business.salary.vo.JspayableSourceVO;
import com.lorlalio.business.salary.vo.SourceDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
@RequestMapping("jspayableSource")
public class JspayableSourceController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IJspayableSourceService service;
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IJspayableService jspayableService;
    @Autowired
    private IPayableDetailService payableDetailService;
    @Autowired
    private ITaxService taxService;
    @Autowired
    private ITaxDetailService taxDetailService;
    @Autowired
    private PayableController payableController;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JspayableSourceVO> saveOrUpdate(@RequestBody JspayableSourceVO saveOrUpdateVO) {
        // The response is built from the entity after the service call rather than from the
        // request VO, so any values the service writes onto the entity are returned to the caller.
        JspayableSourceEntity entity = BeanMapper.map(saveOrUpdateVO, JspayableSourceEntity.class);
        service.saveOrUpdate(entity, false);
        JspayableSourceVO vo = BeanMapper.map(entity, JspayableSourceVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JspayableSourceVO> queryDetail(Long id) {
        JspayableSourceEntity entity = service.selectById(id);
        JspayableSourceVO vo = BeanMapper.map(entity, JspayableSourceVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<JspayableSourceVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for(JspayableSourceVO vo : vos){
            }
        }
        // Only each VO's id is used, and the whole batch is removed in one service call; other
        // fields in the request body are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<JspayableSourceVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter comes from the invocation context, not from the request, so a client
        // cannot query another tenant through params.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id list, e.g. "12,34" becomes [12, 34] for
        // findChildrenByParentIds; a non-numeric entry makes parseLong throw. When it is blank,
        // the children of the context org id are used instead.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Organizations of type 5 go to departmentIds; every other type goes to commonOrgIds.
        orgVOList.stream().forEach(org->{
            if(5 == org.getOrgType()){
                departmentIds.add(org.getId());
            }else{
                commonOrgIds.add(org.getId());
            }
        });
        // Non-department orgs take precedence: with orgs {id 10, type 1} and {id 11, type 5} the
        // filter is orgId in [10]. Department ids are used only when no other org was found, and
        // no orgId filter is added when both lists are empty.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<JspayableSourceEntity> page = service.queryPage(param, false);
        // A new page is built with the same current, size and total, so paging metadata survives
        // the entity-to-VO conversion of the records.
        IPage<JspayableSourceVO> pageData = new Page<JspayableSourceVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), JspayableSourceVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Throws BusinessException with errMsg, or a default message when errMsg is blank, only if
     * success is required and the response failed. Otherwise it returns the data as is, even from
     * a failed response, and the caller casts it.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, this filter uses only the children of the context org id: it ignores
        // authOrgIds, does not split out departments, and reads getData without a success check.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<JspayableSourceEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The export template reads the rows under the key "records", so that key must match the
        // template.
        beans.put("records", list);
        ExcelExport.getInstance().export("JspayableSource-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refJspayableSourceData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<JspayableSourceVO>> refJspayableSourceData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        // pageNumber and pageSize are required request parameters. Only the tenant filter and the
        // search text and object narrow the result.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // A non-empty condition must be valid JSON, since fastjson's parseObject throws on
        // malformed text.
        if (!StringUtils.isEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        IPage<JspayableSourceEntity> page = service.queryPage(param, false);
        IPage<JspayableSourceVO> pageData = new Page<JspayableSourceVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), JspayableSourceVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 查询源单详情
     * @param idCard    身份证号
     * @param period    所属会期
     * @param taxBillId 个税主表id
     * @return
     */
    @RequestMapping(value = "/queryPayrollSourceDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<SourceDetailVO>> queryPayrollSourceDetail(String idCard, String period, Long taxBillId,Long companyId) {
        // period must match "yyyy-MM". It parses to the first day of that month at midnight in the
        // default time zone, and a parse failure becomes a BusinessException.
        Date month= new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        try {
            month = dateFormat.parse(period);
        }catch (ParseException e){
            throw new BusinessException("所属会期格式错误！");
        }
       // Source detail rows are selected by ID card, month and company through the payable
       // service.
       List<SourceDetailVO> sourceDetailVOS = jspayableService.querySourceDetail(idCard, month, companyId);
        // The tax bill is consulted only when rows were found and a taxBillId was given. If the
        // bill exists and its billState is neither 1 nor 3, each row's taxYfmsMny is overwritten
        // with its yfmsMny. For states 1 and 3, or a missing bill, the service's values are kept.
        if(CollectionUtils.isNotEmpty(sourceDetailVOS)&&sourceDetailVOS.size()>0&& null!=taxBillId){
            TaxEntity taxEntity = taxService.selectById(taxBillId);
            if(null != taxEntity && 1!=taxEntity.getBillState() && 3!=taxEntity.getBillState()){
                sourceDetailVOS.forEach(e -> e.setTaxYfmsMny(e.getYfmsMny()));
            }
        }
        return CommonResponse.success("查询详情数据成功！", sourceDetailVOS);
    }

    /**
     * 批量更新源单以及次表薪资数据
     * @param vos
     * @return
     */
    @RequestMapping(value="/updateTaxSource",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> updateTaxSource(@RequestBody List<SourceDetailVO> vos){
        if(CollectionUtils.isNotEmpty(vos)){
            for(SourceDetailVO sourceDetailVO : vos){

                // Each VO updates the payable detail row with the same id. Its yfmscw_mny and
                // yfjscw_mny columns take the tax-side amounts, and a null amount sets the column
                // to NULL through UpdateWrapper.set.
                payableDetailService.update(new UpdateWrapper<PayableDetailEntity>().eq("id",sourceDetailVO.getId())
                        .set("yfmscw_mny",sourceDetailVO.getTaxYfmscwMny())
                        .set("yfjscw_mny",sourceDetailVO.getTaxYfjscwMny()));
            }

            // The tax detail row comes from the first VO only, so every VO in the batch is
            // expected to share the same taxBillDetailId.
            TaxDetailEntity taxDetailEntity = taxDetailService.selectById(vos.get(0).getTaxBillDetailId());
            // Null amounts are skipped while summing, e.g. [100, null, 50] gives 150. A batch with
            // all nulls sums to zero, so neither total is ever null.
            BigDecimal yfmscwMny = vos.stream().filter(p -> p.getTaxYfmscwMny()!=null).
                            map(SourceDetailVO::getTaxYfmscwMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal yfjscwMny = vos.stream().filter(p -> p.getTaxYfjscwMny() != null).
                            map(SourceDetailVO::getTaxYfjscwMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            taxDetailEntity.setYfmscwMny(yfmscwMny);
            taxDetailEntity.setYfjscwMny(yfjscwMny);

            //免税=用于计算免税的工资+用于计算税的加计+其他加计
            BigDecimal yfmsSalaryMny = ComputeUtil.safeAdd(null!=taxDetailEntity.getYfSalaryMny()?taxDetailEntity.getYfSalaryMny():BigDecimal.ZERO,
                    null!=taxDetailEntity.getYfjsMny()?taxDetailEntity.getYfjsMny():BigDecimal.ZERO,
                    null!=yfjscwMny?yfjscwMny:BigDecimal.ZERO);
            taxDetailEntity.setYfmsSalaryMny(yfmsSalaryMny);
            // The tax detail is saved only after all payable detail updates, so its totals reflect
            // the values just written.
            taxDetailService.saveOrUpdate(taxDetailEntity);
            return CommonResponse.success("批量修改来源成功！");
        }else {
            // A null or empty list is rejected before any update runs.
            throw new BusinessException("子表不能为空!");
        }
    }
}
