/*
 * Spring MVC endpoints under bondUp that save, read, delete, list, export and offer for reference
 * the bond records held by IBondUpService. New records get a bill code from billCodeApi before
 * saving, and pay and back statuses default to "1" when the client leaves them unset. The list,
 * export and reference queries all scope rows to the caller's tenant and to the org ids returned
 * by iOrgApi for the caller's org. The list and export also turn the endStatus request value into
 * an SQL date condition on back_date. Each returned record then gets a due-state code and text
 * computed from its back date.
 */
package com.lorlalio.business.profinance.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.profinance.bean.BondUpEntity;
import com.lorlalio.business.profinance.service.IBondUpService;
import com.lorlalio.business.profinance.utils.DateUtil;
import com.lorlalio.business.profinance.vo.BondUpVO;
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
import java.util.Date;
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
 * 保证金施工方提供
 */
@Controller
@RequestMapping("bondUp")
public class BondUpController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill-type key sent to billCodeApi together with the tenant id and the incoming VO, and used
     * only when saving a new record.
     */
    private static final String BILL_CODE = "PROFINANCE_BONDUP";

    @Autowired
    private IBondUpService service;

    @Autowired
    private SessionManager sessionManager;



    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BondUpVO> saveOrUpdate(@RequestBody BondUpVO saveOrUpdateVO) {
        // A null id or an id of 0 both count as a new record; only new records get a bill code, so
        // an update keeps the code it already has.
        BondUpEntity entity = BeanMapper.map(saveOrUpdateVO, BondUpEntity.class);
        //判断新增还是更新操作
        if(entity.getId() == null || entity.getId() == 0){
            /** 生成单据编码 */
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, the BusinessException stops the request before anything is
            // saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Defaults apply on updates as well, so an update that sends a null backStatus or
        // payStatus ends up with "1".
        if(null == entity.getBackStatus()){
            //默认待收回
            entity.setBackStatus("1");
        }
        if(null == entity.getPayStatus()){
            //默认待支付
            entity.setPayStatus("1");
        }
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after the save, so it carries the bill code and
        // default statuses set above.
        BondUpVO vo = BeanMapper.map(entity, BondUpVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BondUpVO> queryDetail(Long id) {
        BondUpEntity entity = service.selectById(id);
        BondUpVO vo = BeanMapper.map(entity, BondUpVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BondUpVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for(BondUpVO vo: vos){
            }
        }
        // The ids of all given VOs are collected and passed to removeByIds in one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<BondUpVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");//单据编号
        fuzzyFields.add("orgName");//组织机构
        fuzzyFields.add("contractName");//合同名称
        fuzzyFields.add("customerName");//客户名称
        fuzzyFields.add("applyEmployeeName");//申请人
        // Restricts the page to the caller's tenant, taken from the invocation context rather than
        // from the request.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));//租户标识
        // Rows are limited to the org ids that findChildrenByParentId returns for the caller's
        // org, applied as an "in" filter on orgId.
        List<Long> result = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());//查询当前组织下所有组织
        param.getParams().put("orgId", new Parameter("in", result));
        //到期状态参数
        if(param.getParams().containsKey("endStatus")){
            Object endTypeValue = param.getParams().get("endStatus").getValue();
            if("1".equals(endTypeValue)){
                param.getParams().put("sql", new Parameter("sql", "CURRENT_DATE() <= back_date"));//还未到期
            }else{
                param.getParams().put("sql", new Parameter("sql", "CURRENT_DATE() > back_date"));//预计已到期
            }
            param.getParams().remove("endStatus");
        }

        IPage<BondUpEntity> page = service.queryPage(param, false);
        // The page is rebuilt so the current page, size and total from the entity page carry over
        // to the VO page.
        IPage<BondUpVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BondUpVO.class));
        List<BondUpVO> list = pageData.getRecords();
        list.forEach(vo -> {
            //待回款标记到期状态
            int i = DateUtil.differentDays(new Date(), vo.getBackDate());
            if(i > 0){
                vo.setEndStatus("1");
                vo.setEndStatusText(i + "天后到期");
            }else if(i == 0){
                vo.setEndStatus("2");
                vo.setEndStatusText("今日到期");
            }else if(i < 0){
                vo.setEndStatus("3");
                vo.setEndStatusText("超期"+ (-i) + "天");
            }

        });
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is true and the response failed, throws errMsg, or a generic message if
     * errMsg is blank. Otherwise it returns the data, even from a failed response when isMustSuc
     * is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else{
            return resp.getData();
        }
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");//单据编号
        fuzzyFields.add("orgName");//组织机构
        fuzzyFields.add("contractName");//合同名称
        fuzzyFields.add("customerName");//客户名称
        fuzzyFields.add("applyEmployeeName");//申请人
        // The tenant filter here is keyed tenant_id, while queryList and refBondUpData use
        // tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));//租户标识
        // The export sets page index 1 and size -1 and reads rows through queryList instead of
        // queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<Long> result = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());//查询当前组织下所有组织
        param.getParams().put("orgId", new Parameter("in", result));
        //到期状态参数
        if(param.getParams().containsKey("endStatus")){
            Object endTypeValue = param.getParams().get("endStatus").getValue();
            if("1".equals(endTypeValue)){
                param.getParams().put("sql", new Parameter("sql", "CURRENT_DATE() <= back_date"));//还未到期
            }else{
                param.getParams().put("sql", new Parameter("sql", "CURRENT_DATE() > back_date"));//预计已到期
            }
            param.getParams().remove("endStatus");
        }

        List<BondUpEntity> list = service.queryList(param);
        List<BondUpVO> bondUpVOS = BeanMapper.mapList(list, BondUpVO.class);
        bondUpVOS.forEach(vo -> {
            //待回款标记到期状态
            int i = DateUtil.differentDays(new Date(), vo.getBackDate());
            if(i > 0){
                vo.setEndStatus("1");
                vo.setEndStatusText(i + "天后到期");
            }else if(i == 0){
                vo.setEndStatus("2");
                vo.setEndStatusText("今日到期");
            }else if(i < 0){
                vo.setEndStatus("3");
                vo.setEndStatusText("超期"+ (-i) + "天");
            }

            // Status codes "1" to "3" map to readable labels for the spreadsheet. Any other code
            // leaves the label unset.
            switch (vo.getPayStatus()){
                case "1":
                    vo.setPayStatusStr("待支付");
                    break;
                case "2":
                    vo.setPayStatusStr("部分支付");
                    break;
                case "3":
                    vo.setPayStatusStr("全部支付");
                    break;
            }
            switch (vo.getBackStatus()){
                case "1":
                    vo.setBackStatusStr("待收回");
                    break;
                case "2":
                    vo.setBackStatusStr("部分收回");
                    break;
                case "3":
                    vo.setBackStatusStr("全部收回");
                    break;
            }
        });
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", bondUpVOS);
        // The surMny filter key in the request decides the template: the pending template is used
        // when the key is present, otherwise the general template.
        if(param.getParams().containsKey("surMny")){
            ExcelExport.getInstance().exportWithTrans("BondUp-pending-export.xlsx", beans, response);
        }else{
            ExcelExport.getInstance().exportWithTrans("BondUp-export.xlsx", beans, response);
        }
    }


    @RequestMapping(value = "/refBondUpData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BondUpVO>> refBondUpData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));//租户标识
        List<Long> result = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());//查询当前组织下所有组织
        param.getParams().put("orgId", new Parameter("in", result));
        // Reference lookups offer only records with surMny above 0 and billState 1 or 3, within
        // the caller's tenant and org scope.
        param.getParams().put("surMny", new Parameter("gt", 0));
        param.getParams().put("billState", new Parameter("in", Arrays.asList(1,3)));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }

        IPage<BondUpEntity> page = service.queryPage(param, false);
        IPage<BondUpVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BondUpVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
