/*
 * Spring MVC controller for registration bills, mapped under "registration". It saves a bill with
 * totals summed from its detail rows and parent organisation data, and it deletes bills. On both
 * save and delete it changes the registered quantity on the linked application detail rows and
 * recomputes the application's use flag from the new quantities. Paged lookups scope rows by
 * tenant and by the caller's organisation, and the Excel export reuses queryList for its rows.
 * Supplier sharing pushes an unsigned, unpushed bill once before returning a share link.
 * Money-control checks pass to the service, and a contract summary reports registered tax amount
 * against the contract amount.
 */
package com.lorlalio.business.process.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.process.bean.ApplicationDetailEntity;
import com.lorlalio.business.process.bean.ApplicationEntity;
import com.lorlalio.business.process.bean.RegistrationDetailEntity;
import com.lorlalio.business.process.bean.RegistrationEntity;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.process.enums.UseFlagEnum;
import com.lorlalio.business.process.service.IApplicationDetailService;
import com.lorlalio.business.process.service.IApplicationService;
import com.lorlalio.business.process.service.IRegistrationDetailService;
import com.lorlalio.business.process.service.IRegistrationService;
import com.lorlalio.business.process.vo.RegistrationVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 登记
 */
@Controller
@RequestMapping("registration")
public class RegistrationController {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Code passed to bill code generation when a new bill (null id) is saved.
     */
    private static final String BILL_CODE = "RESG_JOB";

    /**
     * Registration service: reads, saves, paging, use-flag updates, supplier push and money
     * control all go through it.
     */
    @Autowired
    private IRegistrationService service;

    @Autowired
    private IRegistrationDetailService detailService;

    @Autowired
    private IApplicationService applicationService;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    /**
     * Its rows hold registrationNum, the quantity already registered against each application
     * detail row; save and delete rewrite it.
     */
    @Autowired
    private IApplicationDetailService applicationDetailService;
    /**
     * 单据类型编码-零工登记
     */
    private final String billTypeCode = "BT211230000000003";

    /**
     * Used only to load the contract in contractRegistrationRecord.
     */
    @Autowired
    private IContractService contractService;
    /**
     * 移动端零工登记分享页路由地址
     */
    private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/oddRegist/card";

    /**
     * 零工登记  保存
     *
     * @param saveorUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RegistrationVO> saveOrUpdate(@RequestBody RegistrationVO saveorUpdateVO) {
        // A null id marks a new bill; only new bills get a generated code and the initial status
        // values below.
        RegistrationEntity entity = BeanMapper.map(saveorUpdateVO, RegistrationEntity.class);
        if (entity.getId() == null) {
            // Generation failure throws before any application detail row or registration is
            // written.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO));
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            // On an update these fields keep whatever the mapped VO carried; they are not reset
            // here.
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方未签字.getCode());
            entity.setBillState(0);
            entity.setRegionType(0);
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
        }
        // File ids are appended to the attachment ids, so both reach the saved entity together.
        if (entity.getFileIds() != null)
            entity.getAttachIds().addAll(entity.getFileIds());
        // The employee is overwritten with the current session user on every save, including
        // edits.
        UserContext userContext = sessionManager.getUserContext();
        entity.setEmployeeId(userContext.getUserId());
        entity.setEmployeeName(userContext.getUserName());

        // 计算 总金额、总税额、总含税额
        List<RegistrationDetailEntity> detailList = entity.getDetailList();
        BigDecimal taxMny;
        BigDecimal mny;
        BigDecimal tax;
        // An empty detail list gives zero totals instead of an empty stream sum.
        if (detailList.isEmpty()) {
            taxMny = BigDecimal.ZERO;
            mny = BigDecimal.ZERO;
            tax = BigDecimal.ZERO;
        } else {
            // Rows with rowState "del" are left out of every total: live rows with listMny 100 and
            // 50 plus a deleted row of 30 give totalMny 150.
            taxMny = detailList.stream().filter(d -> !"del".equals(d.getRowState())).map(RegistrationDetailEntity::getListTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            mny = detailList.stream().filter(d -> !"del".equals(d.getRowState())).map(RegistrationDetailEntity::getListMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            tax = detailList.stream().filter(d -> !"del".equals(d.getRowState())).map(RegistrationDetailEntity::getListTax).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        entity.setTotalTaxMny(taxMny);
        entity.setTotalMny(mny);
        entity.setTotalTax(tax);
        // Without an orgId the parent organisation fields stay as mapped. A failed lookup of the
        // org or its parent throws, so nothing is saved.
        if(null != entity.getOrgId()) {
            CommonResponse<OrgVO> orgResp = iOrgApi.getOneById(entity.getOrgId());
            if (!orgResp.isSuccess()) {
                logger.error("保存合同失败，获取项目部id-{}信息失败，{}", entity.getOrgId(), orgResp.getMsg());
                throw new BusinessException("保存失败，获取项目部信息失败！");
            }
            OrgVO orgVO = orgResp.getData();
            if (null != orgVO && null != orgVO.getParentId()) {
                // The parent name comes from the project org's own record; only the code needs the
                // second lookup of the parent.
                entity.setParentOrgId(orgVO.getParentId());
                entity.setParentOrgName(orgVO.getpFName());
                CommonResponse<OrgVO> parentOrgResp = iOrgApi.getOneById(orgVO.getParentId());
                if (!parentOrgResp.isSuccess()) {
                    logger.error("保存合同失败，获取项目部parentId-{}信息失败，{}", orgVO.getParentId(), parentOrgResp.getMsg());
                    throw new BusinessException("保存失败，获取项目部父级信息失败！");
                }
                OrgVO parentOrgVO = parentOrgResp.getData();
                if (null != parentOrgVO && null != parentOrgVO.getCode()) {
                    entity.setParentOrgCode(parentOrgVO.getCode());
                }
            }
        }
        // Quantity bookkeeping runs only for bills created from an application, and only when
        // detail rows are present.
        if (entity.getApplicationId() != null) {
            List<RegistrationDetailEntity> detail = entity.getDetailList();
            if (CollectionUtils.isNotEmpty(detail)) {
                // Both maps are keyed by listId, the application detail row id, and sum workNum
                // per key so each application row is read and updated once.
                Map<Long, BigDecimal> delMap = new HashMap<>();
                Map<Long, BigDecimal> addMap = new HashMap<>();
                for (RegistrationDetailEntity detailEntity : detail) {
                    Long sourceSubId = detailEntity.getListId();
                    if (sourceSubId != null) {
                        //统计每个申请明细行的登记数量
                        if ("del".equals(detailEntity.getRowState())) {
                            if (delMap.containsKey(sourceSubId)) {
                                BigDecimal bigDecimal = delMap.get(sourceSubId);
                                BigDecimal newMny = ComputeUtil.safeAdd(bigDecimal, detailEntity.getWorkNum());
                                delMap.put(sourceSubId, newMny);
                            } else {
                                delMap.put(sourceSubId, detailEntity.getWorkNum());
                            }
                        } else {
                            if (addMap.containsKey(sourceSubId)) {
                                BigDecimal bigDecimal = addMap.get(sourceSubId);
                                BigDecimal newMny = ComputeUtil.safeAdd(bigDecimal, detailEntity.getWorkNum());
                                addMap.put(sourceSubId, newMny);
                            } else {
                                addMap.put(sourceSubId, detailEntity.getWorkNum());
                            }
                            // 重新修改工程量，先将原来的登记量退回再修改
                            if (null != detailEntity.getId()) {
                                RegistrationDetailEntity detailEntity1 = detailService.selectById(detailEntity.getId());
                                BigDecimal bigDecimal = addMap.get(sourceSubId);
                                BigDecimal resultMny = ComputeUtil.safeSub(bigDecimal, detailEntity1.getWorkNum());
                                addMap.put(sourceSubId, resultMny);
                            }
                        }
                    }
                }
                // 删除减去登记量
                if (MapUtils.isNotEmpty(delMap)) {
                    // Each read-and-write sets registrationNum to stored value minus the deleted
                    // total through a lambda update on that id.
                    for (Long aLong : delMap.keySet()) {
                        BigDecimal delMny = delMap.get(aLong);
                        ApplicationDetailEntity applicationDetailEntity = applicationDetailService.selectById(aLong);
                        BigDecimal registrationNum = ComputeUtil.safeSub(applicationDetailEntity.getRegistrationNum(), delMny);
                        LambdaUpdateWrapper<ApplicationDetailEntity> updateWrapper = Wrappers.lambdaUpdate();
                        updateWrapper.eq(BaseEntity::getId, aLong)
                                .set(ApplicationDetailEntity::getRegistrationNum, registrationNum);
                        applicationDetailService.update(updateWrapper);
                    }
                }
                // 添加增加登记量和修改减去登记量
                if (MapUtils.isNotEmpty(addMap)) {
                    // An id present in both maps is adjusted by both loops, so its net change is
                    // added minus deleted.
                    for (Long aLong : addMap.keySet()) {
                        BigDecimal addMny = addMap.get(aLong);
                        ApplicationDetailEntity applicationDetailEntity = applicationDetailService.selectById(aLong);
                        BigDecimal registrationNum = ComputeUtil.safeAdd(applicationDetailEntity.getRegistrationNum(), addMny);
                        LambdaUpdateWrapper<ApplicationDetailEntity> updateWrapper = Wrappers.lambdaUpdate();
                        updateWrapper.eq(BaseEntity::getId, aLong)
                                .set(ApplicationDetailEntity::getRegistrationNum, registrationNum);
                        applicationDetailService.update(updateWrapper);
                    }
                }
                // The application is reloaded after the updates above, so the classification sees
                // the new registrationNum values.
                ApplicationEntity applicationEntity = applicationService.selectById(entity.getApplicationId());
                int finish = 0;
                int sur = 0;
                int none = 0;
                // Remaining = workNum - registrationNum. Zero counts as finished, positive and
                // below workNum as partial, equal to workNum as none. With workNum 10, registered
                // 10, 4 and 0 give finish, sur and none. A negative remainder counts in no
                // counter.
                for (ApplicationDetailEntity applicationDetailEntity : applicationEntity.getDetailList()) {
                    BigDecimal surNum = ComputeUtil.safeSub(applicationDetailEntity.getWorkNum(), applicationDetailEntity.getRegistrationNum());
                    //已登记
                    if (surNum.compareTo(BigDecimal.ZERO) == 0) {
                        finish++;
                        continue;
                    }
                    // 部分登记
                    if (surNum.compareTo(BigDecimal.ZERO) == 1 && surNum.compareTo(applicationDetailEntity.getWorkNum()) != 0) {
                        sur++;
                    } else if (surNum.compareTo(BigDecimal.ZERO) == 1) {
                        // 未登记
                        none++;
                    }
                }
                // Any partial row, or a mix of finished and untouched rows, means partly
                // registered. Only finished rows mean registered. Otherwise the flag is
                // unregistered, which also covers only untouched rows and an empty detail list.
                if ((finish > 0 && sur > 0) || (finish == 0 && sur > 0) || (finish > 0 && none > 0)) {
                    service.updateUseFlag(entity.getApplicationId(), UseFlagEnum.零工部分登记.getCode());
                } else if (finish > 0 && sur == 0) {
                    service.updateUseFlag(entity.getApplicationId(), UseFlagEnum.零工已登记.getCode());
                } else if (finish == 0 && sur == 0) {
                    service.updateUseFlag(entity.getApplicationId(), UseFlagEnum.零工未登记.getCode());
                }
            }

        }
        // The bill is saved after the application rows, and the response rereads it by id so it
        // carries the stored state.
        service.saveOrUpdate(entity, false);
        return service.getCommonById(entity.getId());
    }

    /**
     * 零工登记 查询详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RegistrationVO> queryDetail(Long id) {
        // billType 0 is shown as self-made and any other value as from an application.
        // contractType 0 is shown as labour subcontract and any other non-null value as
        // professional.
        RegistrationEntity entity = service.selectById(id);
        RegistrationVO vo = BeanMapper.map(entity, RegistrationVO.class);
        vo.setBillTypeStr(vo.getBillType() == 0 ? "自制" : "申请单");
        if (null != vo.getContractType()) {
            vo.setContractTypeStr(vo.getContractType() == 0 ? "劳务分包合同" : "专业分包合同");
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 零工登记 删除
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RegistrationVO> vos) {
        // Quantities are reversed from the stored bill, not from the submitted VO, so every saved
        // detail row's workNum is taken off regardless of rowState.
        for (RegistrationVO vo : vos) {
            // 删除前重新计算申请单关联登记的使用量，计算申请单使用状态
            RegistrationEntity registrationEntity = service.selectById(vo.getId());
            // Bills that no longer exist or have no application are skipped here but are still
            // passed to removeByIds below.
            if (registrationEntity != null && null != registrationEntity.getApplicationId()) {
                List<RegistrationDetailEntity> detail = registrationEntity.getDetailList();
                if (CollectionUtils.isNotEmpty(detail)) {
                    Map<Long, BigDecimal> delMap = new HashMap<>();
                    for (RegistrationDetailEntity detailEntity : detail) {
                        Long sourceSubId = detailEntity.getListId();
                        if (sourceSubId != null) {
                            if (delMap.containsKey(sourceSubId)) {
                                BigDecimal bigDecimal = delMap.get(sourceSubId);
                                BigDecimal newMny = ComputeUtil.safeAdd(bigDecimal, detailEntity.getWorkNum());
                                delMap.put(sourceSubId, newMny);
                            } else {
                                delMap.put(sourceSubId, detailEntity.getWorkNum());
                            }
                        }
                    }
                    if (MapUtils.isNotEmpty(delMap)) {
                        for (Long aLong : delMap.keySet()) {
                            BigDecimal delMny = delMap.get(aLong);
                            ApplicationDetailEntity applicationDetailEntity = applicationDetailService.selectById(aLong);
                            // Subtracts the summed workNum per application detail row, as the
                            // delete branch of saveOrUpdate does.
                            BigDecimal registrationNum = ComputeUtil.safeSub(applicationDetailEntity.getRegistrationNum(), delMny);
                            LambdaUpdateWrapper<ApplicationDetailEntity> updateWrapper = Wrappers.lambdaUpdate();
                            updateWrapper.eq(BaseEntity::getId, aLong)
                                    .set(ApplicationDetailEntity::getRegistrationNum, registrationNum);
                            applicationDetailService.update(updateWrapper);
                        }
                        // 统计当前登记使用状态：零工已登记、零工部分登记、零工未登记和当前状态没有关系
                        ApplicationEntity applicationEntity = applicationService.selectById(registrationEntity.getApplicationId());
                        // Same classification and flag choice as in saveOrUpdate; the result
                        // depends only on the updated quantities, not on the previous flag.
                        int finish = 0;
                        int sur = 0;
                        int none = 0;
                        for (ApplicationDetailEntity applicationDetailEntity : applicationEntity.getDetailList()) {
                            BigDecimal surNum = ComputeUtil.safeSub(applicationDetailEntity.getWorkNum(), applicationDetailEntity.getRegistrationNum());
                            //已登记
                            if (surNum.compareTo(BigDecimal.ZERO) == 0) {
                                finish++;
                                continue;
                            }
                            // 部分登记
                            if (surNum.compareTo(BigDecimal.ZERO) == 1 && surNum.compareTo(applicationDetailEntity.getWorkNum()) != 0) {
                                sur++;
                            } else if (surNum.compareTo(BigDecimal.ZERO) == 1) {
                                // 未登记
                                none++;
                            }
                        }

                        // 计算完成之后再次重新更新使用状态
                        if ((finish > 0 && sur > 0) || (finish == 0 && sur > 0) || (finish > 0 && none > 0)) {
                            service.updateUseFlag(registrationEntity.getApplicationId(), UseFlagEnum.零工部分登记.getCode());
                        } else if (finish > 0 && sur == 0) {
                            service.updateUseFlag(registrationEntity.getApplicationId(), UseFlagEnum.零工已登记.getCode());
                        } else if (finish == 0 && sur == 0) {
                            service.updateUseFlag(registrationEntity.getApplicationId(), UseFlagEnum.零工未登记.getCode());
                        }
                    }
                }
            }
        }
        // Removal happens once for all submitted ids after every linked application has been
        // adjusted.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

    /**
     * 零工登记 分页查询
     *
     * @param param 通用的分页对象，前端组件传入该对象
     * @return 分页对象集合
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RegistrationVO>> queryList(@RequestBody QueryParam param) {
        // Fuzzy fields are appended to the caller's list, which queryPage receives along with the
        // other params.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("employeeName");
        List<RegistrationEntity> dataList = new ArrayList<>();
        param.getOrderMap().put("create_time", "desc");
        // Tenant scoping is added to every query built here, whatever the caller sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        IPage<RegistrationEntity> page;
        // Accounts with project authorisation must send an orgId. Without one, an empty page with
        // total 0 is returned and no query runs.
        if(StringUtils.isNotBlank(authOrgIds)){
            if(null == param.getParams().get("orgId")){
                // 当前账号有项目部授权，并不传组织时，前端不展示任何数据
                page = new Page<>(param.getPageIndex(), param.getPageSize(), 0);
            }else{
                page = service.queryPage(param, false);
                dataList = page.getRecords();
            }
        }else {
            // Without authorisation the orgId filter is replaced: a department sees only itself,
            // and any other org type sees the ids of its child orgs.
            Long orgId = InvocationInfoProxy.getOrgId();
            if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
                param.getParams().put("orgId", new Parameter("eq", orgId));
            } else {
                CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(orgId);
                if (!orgResp.isSuccess()) {
                    logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                    // A failed child lookup returns an error response instead of querying without
                    // an org filter.
                    return CommonResponse.error("查询失败，获取组织信息失败！");
                }
                param.getParams().put("orgId", new Parameter("in", orgResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
            }
            page = service.queryPage(param, false);
            dataList = page.getRecords();
        }

        // The page is rebuilt with VO records while keeping current, size and total from the
        // entity page.
        IPage<RegistrationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(dataList, RegistrationVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取零工登记列表数据，供参照使用
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     */
    @RequestMapping(value = "/refRegistrationData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RegistrationVO>> refPicKingData(@RequestParam(defaultValue = "1") Integer pageNumber, @RequestParam(defaultValue = "10") Integer pageSize,
                                                            @RequestParam(value = "condition", required = false) String condition, @RequestParam(value = "searchText", required = false) String searchText,
                                                            @RequestParam(value = "searchObject", required = false) String searchObject) {
        // Only tenant scoping is applied to this reference lookup; no organisation filter is
        // added.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        // searchText and searchObject travel in the QueryParam to queryPage.
        IPage<RegistrationEntity> page = service.queryPage(param, false);
        IPage<RegistrationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RegistrationVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 供应商签字回调，回写单据签字状态
     *
     * @param request
     * @return
     */
    @PostMapping("/supSignSync")
    @ResponseBody
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        // The service returns a message only on failure; a blank or null message means the sign
        // status was written.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("签字状态回写成功！");
    }

    /**
     * 零工登记 获取单据分享链接
     *
     * @param id 单据id
     * @return
     */
    @GetMapping("/getBillShareLink")
    @ResponseBody
    public CommonResponse<JSONObject> getBillShareLink(Long id) {
        RegistrationEntity entity = service.selectById(id);
        // A push happens only while the supplier has not signed and the bill has not yet been
        // pushed successfully. Otherwise the link is returned directly.
        if (SupplierSignStatusEnum.乙方未签字.getCode().equals(entity.getSupplierSignStatus())
                && BillPushStatusEnum.未成功推送.getStatus().equals(entity.getBillPushFlag())) {
            // The cooperation config for this bill type is needed by the push. Failure to get it,
            // or a failed push, returns an error and the flag is not set.
            CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
            if (!cooperateResp.isSuccess()) {
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            boolean pushResult = service.pushBillToSupCenter(BeanMapper.map(entity, RegistrationEntity.class), billTypeCode, cooperateResp.getData());
            if (!pushResult) {
                logger.error("单据-{}推送给供应商supplierId-{}失败！", id, entity.getSupplierId());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // 更新标志位
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            service.saveOrUpdate(entity, false);

        }
        // The link uses the bill id, bill type, supplier id and mobile route; the supplier id must
        // be non-null for toString.
        return shareCooperateApi.getShareLink(id, billTypeCode, entity.getSupplierId().toString(), mobileBillShareFrontUrl, null);
    }

    /**
     * 零工登记    导出单据列表数据
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // orgId is set before queryList runs. For authorised accounts this satisfies its orgId
        // requirement, and for others queryList sets the org filter again.
        Long orgId = InvocationInfoProxy.getOrgId();
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            param.getParams().put("orgId", new Parameter("eq", orgId));
        } else {
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(orgId);
            // Here an org lookup failure throws, unlike queryList, which returns an error
            // response.
            if (!orgResp.isSuccess()) {
                throw new BusinessException("查询失败，获取组织信息失败！");
            }
            param.getParams().put("orgId", new Parameter("in", orgResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
        }
        param.getOrderMap().put("create_time", "desc");
        // Page 1 with size -1 is passed unchanged to queryList and from there to queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        CommonResponse<IPage<RegistrationVO>> listCommonResponse = queryList(param);
        IPage<RegistrationVO> pageData = listCommonResponse.getData();
        logger.info("导出数据----{}", JSONObject.toJSONString(pageData));
        // With no records nothing is written to the response.
        if (CollectionUtils.isNotEmpty(pageData.getRecords())) {
            List<RegistrationVO> list = BeanMapper.mapList(pageData.getRecords(), RegistrationVO.class);
            for (RegistrationVO item : list) {
                // Display strings are filled per row. supplierSignStatus 0 reads unsigned and any
                // other value signed, and billState maps through BillStateEnum.
                item.setBillStateStr(BillStateEnum.getEnumByStateCode(item.getBillState()).getDescription());
                if (null != item.getContractType()) {
                    item.setContractTypeStr(item.getContractType() == 0 ? "劳务分包合同" : "专业分包合同");
                }
                item.setBillTypeStr(item.getBillType() == 0 ? "自制" : "申请单");
                item.setSupplierSignStatusStr(item.getSupplierSignStatus() == 0 ? "乙方未签字" : "乙方已签字");
                // A new formatter per row keeps SimpleDateFormat, which is not thread-safe, out of
                // shared state.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                item.setTimeStr(sdf.format(item.getCreateTime()));
            }

            // The template reads the rows under the key "records".
            Map<String, Object> beans = new HashMap<>(list.size());
            beans.put("records", list);
            ExcelExport.getInstance().export("registration-export.xlsx", beans, response);
        }
    }

    /**
     * 零工登记  金额控制校验
     *
     * @param registrationVO
     * @return
     */
    @RequestMapping(value = "/mnyCtrl", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> mnyCtrl(@RequestBody RegistrationVO registrationVO) {
        // The whole check is done by the service on the submitted VO, without loading anything
        // here.
        return CommonResponse.success("参数校验成功！", service.mnyCtrl(registrationVO));
    }

    @RequestMapping(value = "/mnyCtrlById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> mnyCtrlById(@RequestParam("id")Long id) {
        // Same check run on the stored bill, mapped to a VO; a missing id returns an error instead
        // of checking.
        RegistrationEntity entity = service.selectById(id);
        if(entity == null){
            return CommonResponse.error("结算单不存在！");
        }
        return CommonResponse.success("参数校验成功！", service.mnyCtrl(BeanMapper.map(entity, RegistrationVO.class)));
    }

    /**
     * 获取该合同已发生的登记信息及总税额
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/contractRegistrationRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> contractRegistrationRecord(@RequestParam Long id){
        JSONObject resp = new JSONObject();
        ContractEntity contract = contractService.selectById(id);
        if (contract == null) {
            return CommonResponse.error("合同不存在！");
        }
        QueryWrapper<RegistrationEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contract.getId());
        // Only committed and approved registrations count toward the contract's registered amount.
        query.in("bill_state", new Integer[]{BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()});
        query.orderByDesc("create_time");
        List<RegistrationEntity> list = service.list(query);
        resp.put("registrationList", BeanMapper.mapList(list, RegistrationVO.class));
        BigDecimal totalRegistrationTaxMny = BigDecimal.ZERO;
        // Sums totalTaxMny over those bills, starting from zero, so a contract with no bills
        // reports 0.
        for(RegistrationEntity item : list){
            totalRegistrationTaxMny = totalRegistrationTaxMny.add(item.getTotalTaxMny());
        }
        resp.put("contractTaxMny", contract.getContractTaxMny());
        resp.put("totalRegistrationTaxMny", totalRegistrationTaxMny);
        BigDecimal contractTaxMny = contract.getContractTaxMny();
        // Ratio = registered / contract amount at 8 decimals, half up: 250 against 1000 gives
        // 0.25000000. A null or zero contract amount yields null instead of dividing.
        resp.put("registrationRatio", (contractTaxMny == null || contractTaxMny.signum() == 0) ? null
                : totalRegistrationTaxMny.divide(contractTaxMny, 8, BigDecimal.ROUND_HALF_UP));
        return CommonResponse.success("查询详情数据成功！", resp);
    }
}
