/*
 * Handles web requests for transfer bills and their detail rows, delegating persistence to
 * IFreighttransferService and its detail service. saveOrUpdate checks negative adjustments, takes
 * a bill code from billCodeApi for new bills, and on edit marks stored detail rows the client
 * dropped with rowState "del" before one service save. queryList and excelExport narrow results to
 * the tenant and to organizations from IOrgApi, while refFreighttransferData filters only by
 * tenant. getMoney sums acceptance records for one transporter and contract into total and
 * uncollected amounts.
 */
package com.lorlalio.business.purchasingmanagement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.purchasingmanagement.bean.FreighttransferEntity;
import com.lorlalio.business.purchasingmanagement.bean.FreighttransferdetailEntity;
import com.lorlalio.business.purchasingmanagement.bean.TransportationacceptanceEntity;
import com.lorlalio.business.purchasingmanagement.service.IFreighttransferService;
import com.lorlalio.business.purchasingmanagement.service.IFreighttransferdetailService;
import com.lorlalio.business.purchasingmanagement.service.ITransportationacceptanceService;
import com.lorlalio.business.purchasingmanagement.vo.FreighttransferVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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
import java.math.BigDecimal;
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

/**
 * Mapped under "freighttransfer"; apart from the logger and the injected beans it keeps no state
 * between requests.
 */
@Controller
@RequestMapping("freighttransfer")
public class FreighttransferController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key sent to billCodeApi when a bill without an id is saved.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IFreighttransferService service;

    @Autowired
    private ITransportationacceptanceService transportationacceptanceService;

    @Autowired
    private IFreighttransferdetailService freighttransferdetailService;

    @Autowired
    private SessionManager sessionManager;


    /*
     *保存或者修改
     **/
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<FreighttransferVO> saveOrUpdate(@RequestBody FreighttransferVO saveOrUpdateVO) {
        // The detail rows travel inside the entity, so every later change to them is saved by the
        // one service call below.
        FreighttransferEntity entity = BeanMapper.map(saveOrUpdateVO, FreighttransferEntity.class);
        // A negative adjustment must be backed by at least one detail row and fully allocated:
        // amount -500 with balance 0 passes, while balance 100 is rejected.
        if(entity.getAdjustmentAmount().signum() == -1){
            if(entity.getFreighttransferdetailList().size() == 0 ){
                throw new BusinessException("调减时必须分配验收单信息!");
            }
            if(entity.getAdjustmentBalance().compareTo(new BigDecimal(0)) != 0){
                throw new BusinessException("调账金额未分配完不允许保存,请重新分配!");
            }
        }
        // A null or zero id means the bill is new.
        if (entity.getId() == null || entity.getId() == 0) {
            // The code is generated for the caller's tenant and fails the whole save if the code
            // service reports failure.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // Ids sent with the details of a new bill are dropped, so no row carries an id into
            // the save.
            for (FreighttransferdetailEntity detailEntity : entity.getFreighttransferdetailList()) {
                detailEntity.setId(null);
            }
        } else {
            // Only bills in state 0 get removed rows reconciled. Stored rows whose id is missing
            // from the submitted list are added back with rowState "del": stored ids 1, 2 and 3
            // with submitted ids 1 and 3 add row 2 as "del".
            if(saveOrUpdateVO.getBillState() == 0){
                QueryWrapper<FreighttransferdetailEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("mid", saveOrUpdateVO.getId());
                List<FreighttransferdetailEntity> list = freighttransferdetailService.list(queryWrapper);
                // The list of submitted ids is rebuilt for each stored row, so the cost grows with
                // stored rows times submitted rows.
                List<FreighttransferdetailEntity> resultList = list.stream().filter(item -> !saveOrUpdateVO.getFreighttransferdetailList().stream().map(e -> e.getId()).collect(Collectors.toList()).contains(item.getId())).collect(Collectors.toList());
                for (FreighttransferdetailEntity salesreconciliationdetailEntity : resultList) {
                    salesreconciliationdetailEntity.setRowState("del");
                    entity.getFreighttransferdetailList().add(salesreconciliationdetailEntity);
                }
            }
        }
        this.service.saveOrUpdate(entity, false);
        // Mapping the saved entity back returns the generated bill code and the row states to the
        // client.
        FreighttransferVO vo = BeanMapper.map(entity, FreighttransferVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /*
     *查询详情数据
     **/
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<FreighttransferVO> queryDetail(Long id) {
        FreighttransferEntity entity = this.service.selectById(id);
        FreighttransferVO vo = BeanMapper.map(entity, FreighttransferVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /*
     *根据id删除
     *
     *@return
     **/
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<FreighttransferVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (FreighttransferVO vo : vos) {
            }
        }
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /*
     *分页查询列表数据
     *@param param
     *@return
     **/
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<FreighttransferVO>> queryList(@RequestBody QueryParam param) {
        // These names are added to the client's fuzzy fields, and every query is also limited to
        // the current tenant.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("transporterName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("materialName");
        fuzzyFields.add("billCode");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // The org scope comes from the session: a comma-separated authOrgIds string is split and
        // parsed to Longs and their children are fetched. When it is blank, the children of the
        // current org are used. A failed lookup aborts the query.
        UserContext userContextCache = this.sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List) getRespData(this.iOrgApi.findChildrenByParentIds(Arrays.<String>stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List) getRespData(this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs of type 5 are collected as department ids, and every other org goes into the
        // general list.
        orgVOList.stream().forEach((org) -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });

        // General orgs take precedence. If there is any, only orgId is filtered, and
        // projectDepartmentId is filtered only when every org is type 5. Orgs (1, type 2) and (7,
        // type 5) give orgId in [1]. If no org is found, no org filter is applied.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }

        IPage<FreighttransferEntity> page = this.service.queryPage(param, false);
        // The page is rebuilt with the same current, size and total but with VO records.
        IPage<FreighttransferVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), FreighttransferVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps an RPC response. When isMustSuc is set, a failure throws BusinessException with
     * errMsg, or with a default message if errMsg is blank. Otherwise the data is returned even on
     * failure.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(new CharSequence[]{errMsg}) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /*
     *列表导出功能
     *@param param
     *@return
     **/
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Page 1 with size -1 is set for a query that spans every row, not one screen.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Export is limited to children of the current org only; authOrgIds and the type-5
        // department split are not used here.
        param.getParams().put("orgId", new Parameter("in", ((List<OrgVO>) getRespData(this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。")).stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<FreighttransferEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The Excel template reads the rows under the key "records".
        beans.put("records", list);


        ExcelExport.getInstance().export("Freighttransfer-export.xlsx", beans, response);
    }

    /**
     * 参照查询功能
     *
     * @return
     */
    @RequestMapping(value = "/refFreighttransferData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<FreighttransferVO>> refFreighttransferData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the query from request parameters. Results are limited by tenant only, with no
        // org scope, unlike queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<FreighttransferEntity> page = this.service.queryPage(param, false);
        IPage<FreighttransferVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), FreighttransferVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /*
     *查询运输方在合同下的验收总金额及未付金额
     **/
    @RequestMapping(value = "/getMoney", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<FreighttransferVO> getMoney(@RequestParam String transporterId, String contractId) {
        // Sums meet_money over acceptance records that match both the transporter and the
        // contract.
        QueryWrapper<TransportationacceptanceEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.select("sum(meet_money) as total");
        queryWrapper.eq("shippers_id", transporterId);
        queryWrapper.eq("purchasecontract_id", contractId);
        Map<String, Object> map = transportationacceptanceService.getMap(queryWrapper);
        Double total;
        // A missing result row counts as zero.
        if(map == null){
            total = 0.0;
        } else {
            total = Double.valueOf(String.valueOf(map.get("total")));
        }

        QueryWrapper<TransportationacceptanceEntity> queryWrapper1 = new QueryWrapper<>();
        // A second query sums amount_paid under the same two filters.
        queryWrapper1.select("sum(amount_paid) as amountpaid");
        queryWrapper1.eq("shippers_id", transporterId);
        queryWrapper1.eq("purchasecontract_id", contractId);
        Map<String, Object> map1 = transportationacceptanceService.getMap(queryWrapper1);
        Double amountpaid;
        if(map1 == null){
            amountpaid = 0.0;
        } else {
            amountpaid = Double.valueOf(String.valueOf(map1.get("amountpaid")));
        }
        FreighttransferVO freighttransferVO = new FreighttransferVO();
        freighttransferVO.setTotalAmount(BigDecimal.valueOf(total));
        // Uncollected is the acceptance total minus the amount paid: total 1000.0 and paid 300.0
        // give 700.0. The doubles go through BigDecimal.valueOf, which uses their shortest decimal
        // string.
        freighttransferVO.setUncollectedAmount(BigDecimal.valueOf(total).subtract(BigDecimal.valueOf(amountpaid)));

        return CommonResponse.success("查询金额成功！", freighttransferVO);
    }
}
