/*
 * Serves HTTP endpoints under "change" for contract change bills; most hand the request straight
 * to IChangeService and wrap its result in a CommonResponse. Delete does more before removing
 * anything. It builds target-cost execution data for every bill being removed. Then, for each
 * affected contract, it builds the same data from the next-newest change or from the contract
 * itself, and only after that deletes the bills one at a time. targetCostCtrl and
 * viewTargetCostCtrlInfo build execution data through the same service, send it to
 * IExecutionApi.ctrlCheckVO and pass the reply to paramCheck, which merges it with local amount
 * and price checks. changeSignatureProcess writes the signed state to a change and then to its
 * contract.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.api.IParamCheckApi;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.vo.ChangeVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.ChangeStatusEnum;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangeService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.business.prosub.util.ParamCtrlUtil;
import com.lorlalio.business.steelstructure.prosub.settle.enums.SignatureStatusEnum;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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

/**
 * @Description: 合同变更
 */
@Controller
@RequestMapping("change")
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
     * Base host prefixed to the frontend links built in delete; "ejc-prosub-frontend/..." is
     * appended with no separator, so the configured value needs its trailing slash.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IExecutionApi executionApi;

    @Autowired
    private IParamCheckApi paramCheckApi;

    /**
     * 功能描述:  保存修改数据
     *
     * 〈参数说明〉@param saveorUpdateVO
     * 〈参数说明〉@return
     */
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ChangeVO> saveOrUpdate(@RequestBody ChangeVO saveorUpdateVO){
        // Saves with flag false; targetCostCtrl calls the same method with true before its check.
        ChangeVO vo = service.insertOrUpdate(saveorUpdateVO, false);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 功能描述:  查看详情数据
     *
     * 〈参数说明〉@param id 变更主键id
     * 〈参数说明〉@return
     */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ChangeVO> queryDetail(Long id){
        ChangeVO vo = service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 功能描述:  删除单据
     *
     * 〈参数说明〉@param vos
     * 〈参数说明〉@return
     */
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ChangeVO> vos){
        // Every target-cost lookup runs before any deletion, so each change and its contract can
        // still be read by id while the data is built.
        if(CollectionUtils.isNotEmpty(vos)){
            //删除时删除目标成本，删除数据
            List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
            List<ContractEntity> contractEntityList = new ArrayList<>();
            for (ChangeVO changeVO : vos){
                ChangeEntity changeEntity = service.selectById(changeVO.getId());
                // Contract type 0 picks the labor subcontract change bill type and any other value
                // the professional one; the link is empty because only the total part of the
                // result is collected.
                ExecutionVO executionVO = service.targetCost(BeanMapper.map(changeEntity, ChangeVO.class), "", changeEntity.getContractType(), changeEntity.getContractType().equals(Integer.valueOf(0))?ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode():ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), false);
                totalExecutionVOList.add(executionVO.getTotalVO());
                // A contract named by several changes in the request is added once per change, so
                // the loop below handles it that many times.
                contractEntityList.add(contractService.selectById(changeEntity.getContractId()));

            }
            logger.info("合同变更删除，删除目标成本删除数据:{}", JSON.toJSONString(totalExecutionVOList));

            for (ContractEntity contractEntity : contractEntityList) {
                ExecutionVO executionVO = null;
                // Lists the contract's changes newest version first; the bills in the request are
                // not deleted yet, so they still appear here. With versions 3, 2 and 1 stored,
                // get(1) is version 2.
                List<ChangeEntity> changeEntities = service.list(new QueryWrapper<ChangeEntity>().eq("contract_id", contractEntity.getId()).orderByDesc("change_version"));
                // Two or more versions build data from the second-newest change under the
                // changeCard route; one version, or none, falls back to the contract itself under
                // the card route with the contract bill type.
                if (changeEntities.size() > 1){
                    // contractType 0 selects the laborSubList path and anything else proSubList;
                    // addType 0 selects the plain card type (laborSubCard, proSubCard), anything
                    // else the Direct variant.
                    if (contractEntity.getContractType().intValue() == 0) {
                        if (contractEntity.getAddType().intValue() == 0) {
                            // The link carries the contract id, supplementFlag and
                            // performanceStatus, not the change id.
                            String linkUrl = this.BaseHost + "ejc-prosub-frontend/#/laborSubList/changeCard?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=laborSubCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                            executionVO = service.targetCost(BeanMapper.map(changeEntities.get(1), ChangeVO.class), linkUrl, changeEntities.get(1).getContractType(), ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode(), false);
                        } else {
                            String linkUrl = this.BaseHost + "ejc-prosub-frontend/#/laborSubList/changeCard?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=laborSubDirectCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                            executionVO = service.targetCost(BeanMapper.map(changeEntities.get(1), ChangeVO.class), linkUrl, changeEntities.get(1).getContractType(), ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode(), false);
                        }
                    } else if (contractEntity.getAddType().intValue() == 0) {
                        String linkUrl = this.BaseHost + "ejc-prosub-frontend/#/proSubList/changeCard?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=proSubCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                        executionVO = service.targetCost(BeanMapper.map(changeEntities.get(1), ChangeVO.class), linkUrl, changeEntities.get(1).getContractType(), ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), false);
                    } else {
                        String linkUrl = this.BaseHost + "ejc-prosub-frontend/#/proSubList/changeCard?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=proSubDirectCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                        executionVO = service.targetCost(BeanMapper.map(changeEntities.get(1), ChangeVO.class), linkUrl, changeEntities.get(1).getContractType(), ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(), false);
                    }
                }else {
                    if (contractEntity.getContractType().intValue() == 0) {
                        if (contractEntity.getAddType().intValue() == 0) {
                            String linkUrl = this.BaseHost + "ejc-prosub-frontend/#/laborSubList/card?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=laborSubCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                            // Contract-level call: a ContractVO mapped from the entity, with the
                            // contract bill type instead of a change type.
                            executionVO = contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), linkUrl, contractEntity.getContractType(), ProsubBillTypeEnum.劳务分包合同.getBillTypeCode());

                        } else {
                            String linkUrl = this.BaseHost + "ejc-prosub-frontend/#/laborSubList/card?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=laborSubDirectCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                            executionVO = contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), linkUrl, contractEntity.getContractType(), ProsubBillTypeEnum.劳务分包合同.getBillTypeCode());
                        }
                    } else {
                        if (contractEntity.getAddType().intValue() == 0) {
                            String linkUrl = this.BaseHost + "ejc-prosub-frontend/#/proSubList/card?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=proSubCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                            executionVO = contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), linkUrl, contractEntity.getContractType(), ProsubBillTypeEnum.专业分包合同.getBillTypeCode());

                        } else {
                            String linkUrl = this.BaseHost + "ejc-prosub-frontend/#/proSubList/card?id=" + contractEntity.getId() + "&supplementFlag=" + contractEntity.getSupplementFlag() + "&routeType=1&cardType=proSubDirectCard&performanceStatus=" + contractEntity.getPerformanceStatus();
                            executionVO = contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), linkUrl, contractEntity.getContractType(), ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
                        }
                    }
                }
                logger.info("合同变更删除，目标成本推送旧版本数据: {}", JSON.toJSONString(executionVO));
            }
        }

        // Starts as success, so an empty or null list returns success with nothing deleted.
        CommonResponse<String> result = CommonResponse.success();
        if(CollectionUtils.isNotEmpty(vos)){
            for (ChangeVO changeVO : vos) {
                // Stops at the first unsuccessful deleteById and returns its response; ids after
                // it are not attempted, while ids before it were already passed to deleteById.
                result = service.deleteById(changeVO.getId());
                if (!result.isSuccess()) {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * 功能描述:  查看列表数据
     *
     * 〈参数说明〉@param param
     * 〈参数说明〉@return
     */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ChangeVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        //查询本租户下数据
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Limits the list to the tenant and to the org ids findChildrenByParentId returns for the
        // caller's org; a failed lookup ends the query with an error instead of searching
        // unfiltered.
        CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if(!orgResp.isSuccess()){
            return CommonResponse.error("查询失败，获取本下组织信息失败！");
        }
        param.getParams().put("orgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<ChangeEntity> page = service.queryPage(param, false);
        // Records are mapped from entities to VOs, so a new Page is built carrying the original
        // current page, size and total.
        IPage<ChangeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ChangeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 功能描述:  查看详情数据
     *
     * 〈参数说明〉@param id 变更主键id
     * 〈参数说明〉@return
     */
    @RequestMapping(value="/queryDetailRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ChangeVO> queryDetailRecord(Long id){
        ChangeVO vo = service.queryDetailRecord(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 功能描述:  新增变更数据
     *
     * 〈参数说明〉@param contractId
     * 〈参数说明〉@return
     */
    @RequestMapping(value="/addConvertByConId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ChangeVO> addConvertByConId(Long contractId, Long changeId){
        ChangeVO vo = service.addConvertByConId(contractId, changeId);
        return CommonResponse.success("新增转换数据成功！", vo);
    }

    /**
     * 功能描述: 根据change id查询关联的contract和当前变更
     *
     * @param id 变更主键id
     */
    @RequestMapping(value = "/queryChangeCompare", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Map> queryChangeCompare(Long id){
        Map returnMap = service.queryChangeCompare(id);
        return CommonResponse.success("新增转换数据成功！", returnMap);
    }

    /**
     * 功能描述: 查看变更详情
     *
     * @param contractId 合同id
     * @param changeId 变更单据id
     */
    @RequestMapping(value = "/queryChangeRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ChangeVO> queryChangeRecord(Long contractId, Long changeId){
        ChangeVO vo = service.queryChangeRecord(contractId, changeId);
        return CommonResponse.success("变更记录查询成功！", vo);
    }

    /**
     * 功能描述: 变更签章处理，更新变更及合同的签章状态
     *
     * 〈参数说明〉@param id
     * 〈参数说明〉@return
     */
    @RequestMapping(value = "/changeSignatureProcess", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> changeSignatureProcess(Long id){
        // An unknown id writes nothing and still returns success.
        ChangeEntity changeEntity = service.selectById(id);
        if(null != changeEntity){
            // Marks the change signed, effective from now, performing and filed, and saves it
            // before touching the contract.
            changeEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode().toString());
            changeEntity.setEffectiveDate(new Date());
            changeEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode().toString());
            changeEntity.setChangeFilingStatus(FilingStatusEnum.已归档.getTypeCode());
            service.saveOrUpdate(changeEntity);

            LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(ContractEntity::getId, changeEntity.getContractId());
            // Parses the signature code just set on the change, so that code must be numeric text;
            // the contract gets the same value as an Integer.
            updateWrapper.set(ContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureStatus()));
            updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.已变更.getCode());
            // update receives the contract freshly loaded by id together with the wrapper that
            // holds the field changes.
            contractService.update(contractService.selectById(changeEntity.getContractId()), updateWrapper,false);
        }
        return CommonResponse.success();
    }

    /**
     * 目标成本参数校验
     *
     * @param changeVO
     */
    @RequestMapping(value = "/targetCostCtrl", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> targetCostCtrl(@RequestBody ChangeVO changeVO) {
        //先保存数据
        ChangeVO cv = service.insertOrUpdate(changeVO, true);
        // Saving first, with flag true, gives cv a stored state, so getLinkUrl and targetCost work
        // from what was persisted.
        String linkUrl = service.getLinkUrl(cv);
        // The bill type is chosen from the request's contract type, while the type argument comes
        // from the saved cv.
        ExecutionVO executionVO = service.targetCost(cv, linkUrl, cv.getContractType(), changeVO.getContractType().equals(Integer.valueOf(0))?ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode():ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(),true);
        logger.error("合同变更，目标成本数据校验参数：{}",JSONObject.toJSONString(executionVO,SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
        // A failed check response is returned to the caller unchanged; a successful one has its
        // data merged with the local checks.
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        logger.error("合同变更，目标成本数据校验结果：{}",JSONObject.toJSONString(response));
        if (!response.isSuccess()) {
            logger.error("目标成本参数控制失败，返回信息-{}", response.getMsg());
            return response;
        }
        // Merges using the request body rather than the saved cv.
        ParamsCheckVO responseData = paramCheck(changeVO, response,false);

        return CommonResponse.success("参数校验成功！", responseData);
    }

    /**
     * 目标成本参数校验，获取校验信息
     */
    @GetMapping(value = "/viewTargetCostCtrlInfo")
    @ResponseBody
    public CommonResponse<ParamsCheckVO> viewTargetCostCtrlInfo(@RequestParam("id")Long id) {

        // Same check as targetCostCtrl for a change already stored, without saving; here
        // targetCost gets flag false and paramCheck gets true.
        ChangeEntity entity = service.selectById(id);
        ChangeVO cv = BeanMapper.map(entity, ChangeVO.class);
        String linkUrl = service.getLinkUrl(cv);
        ExecutionVO executionVO = service.targetCost(cv, linkUrl, cv.getContractType(), cv.getContractType().equals(Integer.valueOf(0))?ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode():ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode(),false);
        logger.error("合同变更，目标成本数据校验参数：{}",JSONObject.toJSONString(executionVO,SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        logger.error("合同变更，目标成本数据校验结果：{}",JSONObject.toJSONString(response));
        if (!response.isSuccess()) {
            logger.error("目标成本参数控制失败，返回信息-{}", response.getMsg());
            return response;
        }
        ParamsCheckVO responseData = paramCheck(cv, response, true);

        return CommonResponse.success("参数校验成功！", responseData);
    }

    /**
     * 参数校验并合并数据
     * @param changeVO
     * @param response
     * @return
     */
    private ParamsCheckVO paramCheck(@RequestBody ChangeVO changeVO, CommonResponse<ParamsCheckVO> response,boolean flag) {
        // The remote verdict from ctrlCheckVO is compared with the local results by the ranks
        // ParamCtrlUtil.getWarnTypeInt gives their warn types.
        ParamsCheckVO responseData = response.getData();

        ParamsCheckVO resp = new ParamsCheckVO();
        List<ParamsCheckVO> allCheck = new ArrayList<>();

        // Local checks are change amount control and historical price against contract price; both
        // lists are combined before grouping.
        allCheck.addAll(service.changeMnyCtrl(changeVO));
        allCheck.addAll(service.historyPriceCtrlContractPrice(changeVO));
        // Entries with an empty dataSource are dropped, so a check that found nothing cannot raise
        // the level; the rest are grouped by warnType.
        Map<String, List<ParamsCheckVO>> checkListMap = allCheck.stream().filter(e -> e.getDataSource().size() > 0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();
        // The local level is "alert" if any alert entry is left, else "warn", else "none"; result
        // keeps only entries of the chosen level, so warn entries are dropped when an alert
        // exists.
        if (null != checkListMap.get("alert")) {
            result = checkListMap.get("alert");
            resp.setWarnType("alert");
        } else if (null != checkListMap.get("warn")) {
            result = checkListMap.get("warn");
            resp.setWarnType("warn");
        } else {
            resp.setWarnType("none");
        }
        // When the remote rank is at or above the local one, equal ranks combine both dataSource
        // lists into resp and a higher remote rank returns the remote data unchanged. A lower
        // remote rank, or no remote warnType, returns the local entries only.
        if (null != responseData.getWarnType() && ParamCtrlUtil.getWarnTypeInt(responseData.getWarnType(), 1) >= ParamCtrlUtil.getWarnTypeInt(resp.getWarnType(), 1)) {
            if (ParamCtrlUtil.getWarnTypeInt(responseData.getWarnType(), 1) == ParamCtrlUtil.getWarnTypeInt(resp.getWarnType(), 1)) {
                if (CollectionUtils.isNotEmpty(responseData.getDataSource())) {
                    resp.getDataSource().addAll(responseData.getDataSource());
                }
                for (ParamsCheckVO p : result) {
                    resp.getDataSource().addAll(p.getDataSource());
                }

            } else {
                return responseData;
            }
        } else {
            for (ParamsCheckVO p : result) {
                resp.getDataSource().addAll(p.getDataSource());
            }

        }
        // resp carries the local level even when remote entries were merged in at equal rank.
        return resp;
    }
}
