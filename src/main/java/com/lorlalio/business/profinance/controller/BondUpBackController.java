/*
 * Serves HTTP endpoints under "bondUpBack" for bond return records: save or update, detail,
 * delete, paged list, Excel export and a reference lookup. Each save or delete of a return record
 * also rewrites the linked BondUpEntity's returned amount (backMny), remaining amount (surMny) and
 * backStatus, so the bond's totals follow its return records. An update first reverses the stored
 * record's amount on the bond and then applies the new amount. A delete applies only the reversal.
 * The list and export queries filter by the current tenant and by the current org plus its child
 * orgs, fetched from the org service.
 */
package com.lorlalio.business.profinance.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.profinance.bean.BondUpBackEntity;
import com.lorlalio.business.profinance.bean.BondUpEntity;
import com.lorlalio.business.profinance.service.IBondUpBackService;
import com.lorlalio.business.profinance.service.IBondUpService;
import com.lorlalio.business.profinance.vo.BondUpBackVO;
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
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * Spring MVC controller whose endpoints return CommonResponse bodies as JSON, except excelExport,
 * which writes the spreadsheet straight to the servlet response.
 */
@Controller
@RequestMapping("bondUpBack")
public class BondUpBackController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill type key given to the bill code generator when a new return record is numbered.
     */
    private static final String BILL_CODE = "FINANCE_BONDUP_BACK";

    @Autowired
    private IBondUpBackService service;

    @Autowired
    private IBondUpService bondUpService;

    @Autowired
    private SessionManager sessionManager;


    /**
     * 保存或更新相关数据
     *
     * @param saveOrUpdateVO
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BondUpBackVO> saveOrUpdate(@RequestBody BondUpBackVO saveOrUpdateVO) {
        BondUpBackEntity entity = BeanMapper.map(saveOrUpdateVO, BondUpBackEntity.class);
        BondUpBackEntity oldEntity = null;
        //新增时生成单据编码，修改时取原单据
        if (entity.getId() == null || entity.getId() == 0) {
            // A new record (id null or 0) gets a generated bill code for this tenant. If
            // generation fails, the BusinessException is thrown before anything is saved or any
            // bond is touched.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }else{
            // For an update, the stored version is loaded before it is overwritten, so its old
            // return amount can be reversed on the bond below.
            oldEntity =service.selectById(entity.getId());
        }
        service.saveOrUpdate(entity, false);
        // Reversal step, only for updates: adds the old return amount back to the bond's remaining
        // amount and takes it off the returned total, before the new amount is applied.
        if(null != oldEntity){
            LambdaUpdateWrapper<BondUpEntity> updateWrapper = Wrappers.lambdaUpdate();
            BondUpEntity bondUpEntity = bondUpService.selectById(entity.getBondId());
            // The bond is read through the saved record's bondId, but the update further down
            // targets the old record's bondId.
            BigDecimal backMny = ComputeUtil.safeSub(bondUpEntity.getBackMny(),oldEntity.getBackMny());
            BigDecimal surMny = ComputeUtil.safeAdd(bondUpEntity.getSurMny(),oldEntity.getBackMny());
            // Status rule, shared by every branch in this class: "1" when remaining equals the
            // paid amount, "3" when remaining is zero, "2" when remaining is below the paid
            // amount. Any other case keeps the default "1". The paid-amount test runs first, so a
            // bond with payMny 0 and surMny 0 gets "1", not "3".
            String backStatus = "1";
            if(surMny.compareTo(bondUpEntity.getPayMny())==0){
                //已退回
                backStatus = "1";
            }else if(surMny.compareTo(BigDecimal.ZERO)==0){
                //未退回
                backStatus = "3";
            }else if(surMny.compareTo(bondUpEntity.getPayMny())<0){
                //部分退回
                backStatus = "2";
            }
            updateWrapper.eq(BaseEntity::getId, oldEntity.getBondId());
            updateWrapper.set(BondUpEntity::getBackMny, backMny);
            updateWrapper.set(BondUpEntity::getBackStatus, backStatus);
            updateWrapper.set(BondUpEntity::getSurMny, surMny);
            bondUpService.update(updateWrapper);
        }

        // Apply step. The bond is reloaded so the totals already include the reversal. Example:
        // the bond has pay 100, back 30, sur 70, and the record is edited from 30 to 50. The
        // reversal gives back 0, sur 100, status "1". This step then gives back 50, sur 50, status
        // "2".
        LambdaUpdateWrapper<BondUpEntity> updateWrapper = Wrappers.lambdaUpdate();
        BondUpEntity bondUpEntity = bondUpService.selectById(entity.getBondId());
        //本次退回金额加原有的退回金额
        BigDecimal backMny = ComputeUtil.safeAdd(bondUpEntity.getBackMny(),entity.getBackMny());
        //剩余的金额 减去 本次退回的金额
        BigDecimal surMny = ComputeUtil.safeSub(bondUpEntity.getSurMny(),entity.getBackMny());
        String backStatus = "1";
        //已退回
        if(surMny.compareTo(bondUpEntity.getPayMny())==0){
            backStatus = "1";
            //未退回
        }else if(surMny.compareTo(BigDecimal.ZERO)==0){
            backStatus = "3";
            //部分退回
        }else if(surMny.compareTo(bondUpEntity.getPayMny())<0){
            backStatus = "2";
        }
        updateWrapper.eq(BaseEntity::getId, entity.getBondId());
        updateWrapper.set(BondUpEntity::getBackMny, backMny);
        updateWrapper.set(BondUpEntity::getBackStatus, backStatus);
        updateWrapper.set(BondUpEntity::getSurMny, surMny);
        bondUpService.update(updateWrapper);

        // The response is mapped from the saved entity, so a new record comes back carrying its
        // generated bill code.
        BondUpBackVO vo = BeanMapper.map(entity, BondUpBackVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据
     *
     * @param id
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BondUpBackVO> queryDetail(Long id) {

        // Loads one return record by id and maps it to the VO with no further checks.
        BondUpBackEntity entity = service.selectById(id);
        BondUpBackVO vo = BeanMapper.map(entity, BondUpBackVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除数据
     *
     * @param vos
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BondUpBackVO> vos) {
        //回退关联保证金的退回金额
        if (ListUtil.isNotEmpty(vos)) {
            // Each record is reloaded from storage, so the amount reversed on the bond is the
            // stored backMny rather than any amount sent in the request.
            for (BondUpBackVO vo : vos) {
                BondUpBackEntity entity = service.selectById(vo.getId());
            LambdaUpdateWrapper<BondUpEntity> updateWrapper = Wrappers.lambdaUpdate();
            BondUpEntity bondUpEntity = bondUpService.selectById(entity.getBondId());
            // Deleting a return of 30 from a bond with pay 100, back 30, sur 70 gives back 0, sur
            // 100. The status becomes "1" because remaining equals paid.
            BigDecimal backMny = ComputeUtil.safeSub(bondUpEntity.getBackMny(),entity.getBackMny());
            //剩余的金额 加回 本次退回的金额
            BigDecimal surMny = ComputeUtil.safeAdd(bondUpEntity.getSurMny(),entity.getBackMny());
            String backStatus = "1";
            //已退回
            if(surMny.compareTo(bondUpEntity.getPayMny())==0){
                backStatus = "1";
                //未退回
            }else if(surMny.compareTo(BigDecimal.ZERO)==0){
                backStatus = "3";
                //部分退回
            }else if(surMny.compareTo(bondUpEntity.getPayMny())<0){
                backStatus = "2";
            }
            updateWrapper.eq(BaseEntity::getId, entity.getBondId());
            updateWrapper.set(BondUpEntity::getBackMny, backMny);
            updateWrapper.set(BondUpEntity::getBackStatus, backStatus);
            updateWrapper.set(BondUpEntity::getSurMny, surMny);
            bondUpService.update(updateWrapper);
            }
        }
        // All ids are removed in one call after every bond has been adjusted. An empty list skips
        // the loop but still reaches this call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     *
     * @param param
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<BondUpBackVO>> queryList(@RequestBody QueryParam param) {

        // The fuzzy-match fields are appended to whatever list the client sent, so search text is
        // matched against bill, org, contract, customer and bond codes and names.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("contractName"); //合同名称
        fuzzyFields.add("customerName"); //客商名称
        fuzzyFields.add("bondCode");  //保证金编码

        // The tenant filter is added after the client's params, so it replaces any client value
        // under the same key.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        //只查询登录用户子组织及自身组织上的数据
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<BondUpBackEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current, size and total, changing only the record type
        // from entity to VO.
        IPage<BondUpBackVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BondUpBackVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data unless isMustSuc is set and the call failed. In that case it
     * throws, with errMsg when errMsg is not blank and a default message otherwise.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        //错误等级：必须成功，且不成功
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }else{
            return resp.getData();
        }
    }


    /**
     * 导出excel
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        fuzzyFields.add("contractName"); //合同名称
        fuzzyFields.add("customerName"); //客商名称
        fuzzyFields.add("bondCode");  //保证金编码

        // Unlike queryList, the tenant filter here is keyed "tenant_id". The page is forced to
        // index 1 with size -1 before the list query runs.
        param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        //只查询登录用户子组织及自身组织上的数据
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));

        // The full matching entity list goes to the export as-is, without VO mapping.
        List<BondUpBackEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // Fills the named workbook template with the rows under the key "records" and streams it
        // to the HTTP response.
        ExcelExport.getInstance().exportWithTrans("BondUpBack-export.xlsx", beans, response);
    }


    /**
     * 根据条件查询相关数据
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     */
    @RequestMapping(value = "/refBondUpBackData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BondUpBackVO>> refBondUpBackData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a fresh query from the URL parameters. Only the tenant filter is applied, with no
        // org restriction and no fuzzy fields.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // Paged with the caller's pageNumber and pageSize. The result is then mapped to VOs in the
        // same way as queryList.
        IPage<BondUpBackEntity> page = service.queryPage(param, false);
        IPage<BondUpBackVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BondUpBackVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
