/*
 * Serves HTTP endpoints under /change for contract change bills, delegating storage and
 * calculations to IChangeService and IContractService and syncing cost data with the target-cost
 * execution API. Deletion runs in a fixed order: one aggregated target-cost delete is sent for the
 * chosen changes, each affected contract's previous version (the second-newest change, or the
 * contract itself) is pushed back to target cost, and only then are the change rows deleted. The
 * two check endpoints build a target-cost payload and have the execution API check it. paramCheck
 * then merges that answer with five local checks and the parameter check API, keeping the level
 * that ParamCtrlUtil ranks higher. Records whose pricing type equals one fixed id skip all
 * target-cost work.
 */
package com.lorlalio.business.prosub.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.api.IParamCheckApi;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.ChangeStatusEnum;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.prosub.service.IChangeService;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.util.ParamCtrlUtil;
import com.lorlalio.business.prosub.vo.ChangeVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "change")
public class ChangeController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IChangeService service;

    @Autowired
    private IContractService contractService;

    /**
     * Required property: startup fails if common.env.base-host is absent, unlike the frontend host
     * below, which has a default.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * Defaults to the literal text null, not a Java null, when the property is missing. delete
     * tests for that text before falling back to BASE_HOST.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    @Autowired
    private IExecutionApi executionApi;
    @Autowired
    private IParamCheckApi paramCheckApi;

    /**
     * 新增或修改单据
     * @param saveorUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ChangeVO> saveOrUpdate(@RequestBody ChangeVO saveorUpdateVO) {
        // Passes false as the second argument, where targetCostCtrl passes true before its checks.
        // The client gets the VO the service returns, not the one it sent.
        ChangeVO vo = service.insertOrUpdate(saveorUpdateVO,false);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ChangeVO> queryDetail(Long id){
        ChangeVO vo = service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ChangeVO> vos){
        // With an empty list all target-cost work is skipped and the deletion loop below runs zero
        // times, so the call returns a plain success.
        if(CollectionUtils.isNotEmpty(vos)){
            List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
            List<ContractEntity> contractEntityList = new ArrayList<>();
            String frontendBaseHost = "";
            // Links in re-pushed target-cost data use the frontend host when it is configured,
            // else BASE_HOST. A blank value and the default text null both count as not
            // configured.
            if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
                frontendBaseHost = BASE_HOST_FRONTEND;
            } else {
                frontendBaseHost = BASE_HOST;
            }
            for(ChangeVO ChangeVO1:vos){
                ChangeEntity changeEntity = service.selectById(ChangeVO1.getId());
                // Changes with the excluded pricing type add nothing to the delete payload, and
                // their contracts get no re-push. pricingTypeId and contractType are dereferenced
                // here, so both must be set.
                if(!changeEntity.getPricingTypeId().equals(2026479390632300545L)) {
                    // An empty link URL is passed, and only the total part of the result is kept
                    // for the aggregated delete. contractType 0 picks the labor change bill type;
                    // any other value picks the professional one.
                    ExecutionVO executionVO = service.targetCost(BeanMapper.map(changeEntity, ChangeVO.class), "", changeEntity.getContractType(), changeEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), false);
                    totalExecutionVOList.add(executionVO.getTotalVO());
                    // Deleting two changes of one contract adds that contract twice, so the
                    // re-push loop below pushes it twice.
                    contractEntityList.add(contractService.selectById(changeEntity.getContractId()));
                }
            }
            logger.info("合同变更删除，删除目标成本删除数据:{}", JSON.toJSONString(totalExecutionVOList));
            // One aggDel call covers all selected changes. On failure it throws before any change
            // row is deleted, and the re-push below is skipped.
            if(CollectionUtils.isNotEmpty(totalExecutionVOList)){
                CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
                logger.info("合同变更删除，目标成本删除数据结果:{}",JSON.toJSONString(response));
                if(!response.isSuccess()){
                    throw new BusinessException("目标成本推送失败,"+response.getMsg());
                }
            }
            //推送目标成本旧版本数据
            for(ContractEntity contractEntity:contractEntityList){
                // Stays null when the version to restore has the excluded pricing type, and then
                // nothing is pushed for this contract.
                ExecutionVO executionVO = null;
                // Read before any deletion, newest version first, so the list still contains the
                // changes about to be deleted.
                List<ChangeEntity> changeEntities = service.list(new QueryWrapper<ChangeEntity>().eq("contract_id", contractEntity.getId())
                        .orderByDesc("change_version"));
                // With two or more versions, index 1 is the second-newest: for versions 3, 2 and
                // 1, version 2 is pushed. With one version or none, the contract itself is pushed
                // instead.
                if(changeEntities.size()>1){
                    if (!changeEntities.get(1).getPricingTypeId().equals(2026479390632300545L)) {
                        // There are four links. contractType 0 uses the laborSubList route and
                        // other values use proSubList; addType 0 uses the standard card and other
                        // values use the direct card. The bill type follows contractType alone.
                        if (contractEntity.getContractType() == 0) {
                            if (contractEntity.getAddType() == 0) {
                                String linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/laborSubList/changeCard?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=laborSubCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                                executionVO = service.targetCost(BeanMapper.map(changeEntities.get(1), ChangeVO.class), linkUrl, changeEntities.get(1).getContractType(), ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode(), false);
                            } else {
                                String linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/laborSubList/changeCard?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=laborSubDirectCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                                executionVO = service.targetCost(BeanMapper.map(changeEntities.get(1), ChangeVO.class), linkUrl, changeEntities.get(1).getContractType(), ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode(), false);
                            }
                        } else {
                            if (contractEntity.getAddType() == 0) {
                                String linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/proSubList/changeCard?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=proSubCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                                executionVO = service.targetCost(BeanMapper.map(changeEntities.get(1), ChangeVO.class), linkUrl, changeEntities.get(1).getContractType(), ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), false);
                            } else {
                                String linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/proSubList/changeCard?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=proSubDirectCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                                executionVO = service.targetCost(BeanMapper.map(changeEntities.get(1), ChangeVO.class), linkUrl, changeEntities.get(1).getContractType(), ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), false);
                            }
                        }
                    }
                }else{
                    //无更早变更时按原合同推送目标成本
                    if(!contractEntity.getPricingTypeId().equals(2026479390632300545L)){
                        // Same route and card choice as above, but the link opens the contract
                        // card instead of the change card, and contractService builds the payload
                        // with the contract bill types.
                        if (contractEntity.getContractType() == 0) {
                            if (contractEntity.getAddType() == 0) {
                                String linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/laborSubList/card?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=laborSubCard&performanceStatus="+contractEntity.getPerformanceStatus();
                                executionVO = contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), linkUrl, contractEntity.getContractType(), ProsubBillTypeEnum.劳务分包合同.getBillTypeCode());
                            } else {
                                String linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/laborSubList/card?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=laborSubDirectCard&performanceStatus="+contractEntity.getPerformanceStatus();
                                executionVO = contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), linkUrl, contractEntity.getContractType(), ProsubBillTypeEnum.劳务分包合同.getBillTypeCode());
                            }
                        } else {
                            if (contractEntity.getAddType() == 0) {
                                String linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/proSubList/card?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=proSubCard&performanceStatus="+contractEntity.getPerformanceStatus();
                                executionVO = contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), linkUrl, contractEntity.getContractType(), ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
                            } else {
                                String linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/proSubList/card?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=proSubDirectCard&performanceStatus="+contractEntity.getPerformanceStatus();
                                executionVO = contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), linkUrl, contractEntity.getContractType(), ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
                            }
                        }
                    }
                }
                // Logged before the null check, so a contract with nothing to push logs null.
                logger.info("合同变更删除，目标成本推送旧版本数据: {}", JSON.toJSONString(executionVO));
                if(null != executionVO){

                    // A failure here throws after the aggregated delete has already succeeded, and
                    // after contracts earlier in the loop have already been pushed.
                    CommonResponse<String> responses = executionApi.aggPush(executionVO);
                    logger.info("合同变更删除，目标成本推送旧版本数据: {}",JSON.toJSONString(responses));
                    if(!responses.isSuccess()){
                        throw new BusinessException("目标成本推送失败,"+responses.getMsg());
                    }
                }
            }
        }
        CommonResponse<String> result = CommonResponse.success();
        // Rows are deleted one by one. The first failed response is returned at once, and changes
        // earlier in the list stay deleted.
        for(ChangeVO deleteVO : vos){
            result = service.deleteById(deleteVO.getId());
            if(!result.isSuccess()){
                return result;
            }
        }
        return result;
    }

    /**
     * 列表查询
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ChangeVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Map.put replaces any tenantId sent by the client with the caller's tenant from the
        // invocation context.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Results are limited to the orgs the org service lists as children of the caller's org.
        // If that lookup fails, the endpoint returns an error instead of querying unscoped.
        CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (!orgResp.isSuccess()) {
            return CommonResponse.error("查询失败，获取本下组织信息失败！");
        }
        // On success the response data must be non-null, since it is streamed directly; the child
        // ids become an in filter on orgId.
        param.getParams().put("orgId",new Parameter("in",orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<ChangeEntity> page = service.queryPage(param,false);
        // The page is rebuilt with the same current, size and total, so only the records change
        // type, from entity to VO.
        IPage<ChangeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ChangeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 查询详情记录
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetailRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ChangeVO> queryDetailRecord(Long id){
        ChangeVO vo = service.queryDetailRecord(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 新增转换数据
     * @param contractId
     * @param changeId
     * @return
     */
    @RequestMapping(value = "/addConvertByConId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ChangeVO> addConvertByConId(Long contractId,Long changeId){
        ChangeVO vo = service.addConvertByConId(contractId,changeId);
        return CommonResponse.success("新增转换数据成功！", vo);
    }


    /**
     * @Desc 查询变更对比
     * @Param
     * @return
     */
    @RequestMapping(value = "/queryChangeCompare", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Map> queryChangeCompare(Long id){
        Map returnMap = service.queryChangeCompare(id);
        return CommonResponse.success("新增转换数据成功！", returnMap);
    }

    /**
     * @Desc 查询变更记录
     * @Param
     * @return
     */
    @RequestMapping(value = "/queryChangeRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ChangeVO> queryChangeRecord(Long contractId,Long changeId){
        ChangeVO vo = service.queryChangeRecord(contractId,changeId);
        return CommonResponse.success("变更记录查询成功！", vo);
    }



    /**
     * 变更签章流程
     */
    @RequestMapping(value = "/changeSignatureProcess", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> changeSignatureProcess(Long id) {
        // An unknown id changes nothing and still returns success.
        ChangeEntity changeEntity = service.selectById(id);
        if (changeEntity != null) {
            // Marks the change signed, effective now, in performance and filed, and saves it
            // before touching the parent contract.
            changeEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode().toString());
            changeEntity.setEffectiveDate(new Date());
            changeEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode().toString());
            changeEntity.setChangeFilingStatus(FilingStatusEnum.已归档.getTypeCode());
            service.saveOrUpdate(changeEntity);
            LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(ContractEntity::getId, changeEntity.getContractId());
            // The signature status just set from the enum code's text is parsed back into an
            // Integer, so the contract gets the same code as the change.
            updateWrapper.set(ContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureStatus()));
            updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.已变更.getCode());
            // The wrapper targets the row by the change's contractId and sets only the two change
            // columns. The contract loaded here is passed alongside it, with false as the last
            // argument.
            contractService.update(contractService.selectById(changeEntity.getContractId()),updateWrapper,false);
        }
        return CommonResponse.success();
    }

    /**
     * 合同变更目标成本参数校验
     * @param changeVO
     * @return
     */
    @RequestMapping(value = "/targetCostCtrl", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> targetCostCtrl(@RequestBody ChangeVO changeVO) {
        // Saves first, with true as the second argument, so the check runs on the saved VO. Its
        // result cv drives the pricing test and the link URL.
        ChangeVO cv = service.insertOrUpdate(changeVO, true);//保存
        ParamsCheckVO responseData = new ParamsCheckVO();
        // With the excluded pricing type, no checks run and an empty ParamsCheckVO is returned
        // with success.
        if(!cv.getPricingTypeId().equals(2026479390632300545L)) {
            String linkUrl = service.getLinkUrl(cv);
            // The contract-type argument comes from the saved cv, but the bill type is chosen from
            // the request's contractType. paramCheck below also receives the request VO.
            ExecutionVO executionVO = service.targetCost(cv, linkUrl, cv.getContractType(), changeVO.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), true);
            logger.error("合同变更，目标成本数据校验参数：{}", JSONObject.toJSONString(executionVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            //1.目标成本的参数控制
            CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
            logger.error("合同变更，目标成本数据校验结果：{}", JSONObject.toJSONString(response));
            // A failed target-cost check is returned to the client unchanged, and the local checks
            // in paramCheck never run.
            if (!response.isSuccess()) {
                logger.error("目标成本参数控制失败，返回信息-{}", response.getMsg());
                return response;
            }
            responseData = paramCheck(changeVO, response,false);
        }
        return CommonResponse.success("参数校验成功！", responseData);
    }

    //1、变更合同金额>合同据总金额
    //2、计划工程量>计划工程量-生效合同工程量
    //3、计划金额>合同金额-生效合同金额
    //4、合同单价>历史成交价
    //5、合同单价>目标成本单价
    //6、外部变更，变更合同含税金额比上期变更更新合同不含税金额不能变小
    @GetMapping("/viewTargetCostCtrlInfo")
    @ResponseBody
    public CommonResponse<ParamsCheckVO> viewTargetCostCtrlInfo(@RequestParam("id") Long id) {
        // Unlike targetCostCtrl, this saves nothing. It rebuilds the VO from the stored change and
        // uses it for both the bill type and paramCheck.
        ChangeEntity entity = service.selectById(id);
        ChangeVO cv= BeanMapper.map(entity, ChangeVO.class);
        ParamsCheckVO responseData = new ParamsCheckVO();
        if(!cv.getPricingTypeId().equals(2026479390632300545L)) {
            String linkUrl = service.getLinkUrl(cv);
            // Passes false as the last targetCost argument, where targetCostCtrl passes true.
            ExecutionVO executionVO = service.targetCost(cv, linkUrl, cv.getContractType(), cv.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), false);
            logger.error("合同变更，目标成本数据校验参数：{}", JSONObject.toJSONString(executionVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            //1.目标成本的参数控制
            CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
            logger.error("合同变更，目标成本数据校验结果：{}", JSONObject.toJSONString(response));
            if (!response.isSuccess()) {
                logger.error("目标成本参数控制失败，返回信息-{}", response.getMsg());
                return response;
            }
            // Checks run against the stored values, not any unsaved edits in the client.
            responseData = paramCheck(cv, response, true);
        }
        return CommonResponse.success("参数校验成功！", responseData);
    }

    /**
     * Gathers five service checks plus the parameter check API and keeps those with data rows. It
     * picks the alert group if present, else the warn group, else none, then compares that level
     * with the target-cost level using ParamCtrlUtil's ranking. The higher-ranked side wins, and
     * on a tie both row lists are merged.
     */
    private ParamsCheckVO paramCheck( @RequestBody ChangeVO changeVO, CommonResponse<ParamsCheckVO> response,boolean flag) {
        ParamsCheckVO responseData = response.getData();
        ParamsCheckVO resp = new ParamsCheckVO();
        List<ParamsCheckVO> allCheck = new ArrayList<>();
        //1.变更合同金额>合同据总金额
        allCheck.addAll(service.changeMnyCtrl(changeVO));
        //2.计划工程量>计划工程量-生效合同工程量
        allCheck.addAll(service.planNumCtrlContractNum(changeVO));
        //3.计划金额>合同金额-生效合同金额
        allCheck.addAll(service.planMnyCtrlContractMny(changeVO));
        //4.合同单价>历史成交价
        allCheck.addAll(service.historyPriceCtrlContractPrice(changeVO));
        //5.合同单价>目标成本单价
        logger.info("变更合同 目标成本价控 合同价 start");
        allCheck.addAll(service.targetCostPriceCtrlContractPrice(changeVO));
        logger.info("变更合同 目标成本价控 合同价 end");
        //6.外部变更，变更合同含税金额比上期变更更新合同不含税金额不能变小
        CommonResponse<List<ParamsCheckVO>> ctrlOutConMnyRes = paramCheckApi.paramsCheck(changeVO.getProjectId(), changeVO.getMainContractId(), changeVO.getContractTaxMny(),changeVO.getOrgId());
        if (ctrlOutConMnyRes.isSuccess() && ctrlOutConMnyRes.getData() != null) {
            allCheck.addAll(ctrlOutConMnyRes.getData());
        }
        //拼装结果
        Map<String, List<ParamsCheckVO>> checkListMap = allCheck.stream().filter(e -> e.getDataSource().size() > 0).collect(
                Collectors.groupingBy(ParamsCheckVO::getWarnType));
        // Stays empty when neither group exists; warnType values other than alert and warn never
        // reach it.
        List<ParamsCheckVO> result = new ArrayList<>();

        // Only one group is used, so if any check raised alert, the warn rows are dropped.
        // Example: two alert checks with 1 and 2 rows and one warn check with 3 rows give level
        // alert and 3 rows.
        if (null != checkListMap.get("alert")) {
            result = checkListMap.get("alert");
            resp.setWarnType("alert");
        } else if (null != checkListMap.get("warn")) {
            result = checkListMap.get("warn");
            resp.setWarnType("warn");
        } else {
            resp.setWarnType("none");
        }
        // A target-cost answer without a warnType counts as lower, so the local result is returned
        // alone.
        if (null != responseData.getWarnType() && ParamCtrlUtil.getWarnTypeInt(responseData.getWarnType(), 1) >= ParamCtrlUtil.getWarnTypeInt(resp.getWarnType(), 1)) {
            if (ParamCtrlUtil.getWarnTypeInt(responseData.getWarnType(), 1) == ParamCtrlUtil.getWarnTypeInt(resp.getWarnType(), 1)) {
                // On equal rank the result keeps the local level, with target-cost rows first and
                // then the local group's rows. For warn from both sides with 2 and 3 rows, that is
                // 5 rows.
                if (CollectionUtils.isNotEmpty(responseData.getDataSource())) {
                    resp.getDataSource().addAll(responseData.getDataSource());
                }
                for (ParamsCheckVO p : result) {
                    resp.getDataSource().addAll(p.getDataSource());
                }
            } else {
                // A higher-ranked target-cost answer is returned as is, dropping all local rows.
                return responseData;
            }
        } else {
            // The local level wins here, and target-cost rows are left out.
            for (ParamsCheckVO p : result) {
                resp.getDataSource().addAll(p.getDataSource());
            }
        }
        return resp;
    }
}
