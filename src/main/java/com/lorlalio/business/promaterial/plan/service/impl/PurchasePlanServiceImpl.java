/*
 * Filters purchase plans for Excel export, saves plans with their detail lines, and sends plans as
 * XML to the centralized purchasing platform. queryExcelExport turns request parameters into a
 * PurchasePlanVO filter for the mapper. saveOrUpdate checks detail money against the plan money,
 * assigns codes to new plans, fills detail remaining quantities, saves through the injected
 * service bean and updates declare plans by project code. pushPurSys checks every requested plan
 * for contract references, then posts buildXml output to a configured URL and sets the push flag
 * on an "ok" reply; escapeXml and escapeCdata keep field text from breaking that XML.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.promaterial.contract.bean.ContractDetailEntity;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameDetailEntity;
import com.lorlalio.business.promaterial.contract.service.IContractDetailService;
import com.lorlalio.business.promaterial.contract.service.IContractFrameDetailService;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.promaterial.plan.mapper.DeclarePlanMapper;
import com.lorlalio.business.promaterial.plan.mapper.PurchasePlanMapper;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanService;
import com.lorlalio.business.promaterial.plan.vo.PurchasePlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.PurchasePlanVO;
import com.lorlalio.business.promaterial.utils.HttpClientUtil;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 集采平台-采购计划主表接口实现类
 */
@Service("purchasePlanService")
public class PurchasePlanServiceImpl extends BaseServiceImpl<PurchasePlanMapper, PurchasePlanEntity> implements IPurchasePlanService {

    /**
     * Used only by pushPurSys, to log the request XML, the target URL and the platform's reply for
     * each plan.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private IContractFrameDetailService contractFrameDetailService;

    @Autowired
    private IContractDetailService contractDetailService;

    @Autowired
    private PurchasePlanMapper purchasePlanMapper;

    @Autowired
    private DeclarePlanMapper declarePlanMapper;

    @Autowired
    private IPurchasePlanDetailService purchasePlanDetailService;

    /**
     * Bill code rule used for the plan's own number; every new plan gets one, whatever its
     * purOrgType.
     */
    private static final String BILL_CODE = "PARCEL_PLAN_CODE";

    /**
     * Rule for the extra purchase code, generated only for new plans with purOrgType 0 that pass
     * the purchase type or amount test.
     */
    private static final String PUR_BILL_CODE = "PUR_PLAN_CODE";

    // 集采平台采购计划推送地址的参数编码
    private String pur_plan__url_param = "P-0VefzQ32";


    /**
     * Saving and the push-flag update call this Spring-managed bean, not this, so they run through
     * the bean rather than as a direct call on the instance.
     */
    @Autowired
    private IPurchasePlanService service;


    /**
     *导出表格数据
     * @param param
     * @return
     */
    @Override
    public List<PurchasePlanVO> queryExcelExport(QueryParam param) {
        // The VO holds every filter for the mapper query; the tenant id is always taken from the
        // invocation context, so the export covers only the current tenant.
        PurchasePlanVO purchasePlanVO = new PurchasePlanVO();
        purchasePlanVO.setTenantId(InvocationInfoProxy.getTenantid());
        Map<String, Parameter> params = param.getParams();
        //计划申请日期
        Parameter planApplyDate = params.get("planApplyDate");
        if (ToolUtil.isNotEmpty(planApplyDate)) {
            String string = planApplyDate.getValue().toString();
            // The date range comes as "start,end" and sets both bounds; a value without a comma
            // sets neither bound.
            if (string.contains(",")) {
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    purchasePlanVO.setPlanApplyDateStart(split[0]);
                    purchasePlanVO.setPlanApplyDateEnd(split[1]);
                }
            }
        }

        Parameter billState = params.get("billState");
        if (ToolUtil.isNotEmpty(billState)) {
            List<Integer> objects = new ArrayList<>();
            String string = billState.getValue().toString();
            // billState takes a comma list or a single value: "1,3" gives [1, 3] and "2" gives
            // [2]; any non-numeric part throws NumberFormatException.
            if (string.contains(",")) {
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    objects.add(Integer.valueOf(split[i]));
                }
            }else {
                objects.add(Integer.valueOf(string));
            }
            purchasePlanVO.setBillStateList(objects);
        }

        Parameter id = params.get("id");
        if (ToolUtil.isNotEmpty(id)) {
            List<Long> objects = new ArrayList<>();
            String string = id.getValue().toString();
            // Same parsing as billState, but into Long ids, so "5,7" restricts the export to plans
            // 5 and 7.
            if (string.contains(",")) {
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    objects.add(Long.valueOf(split[i]));
                }
            }else {
                objects.add(Long.valueOf(string));
            }
            purchasePlanVO.setListId(objects);
        }

        //制单日期
        Parameter billDate = params.get("billDate");
        if (ToolUtil.isNotEmpty(billDate)) {
            String string = billDate.getValue().toString();
            if (string.contains(",")) {
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    purchasePlanVO.setBillDateStart(split[0]);
                    purchasePlanVO.setBillDateEnd(split[1]);
                }
            }
        }
        Parameter purOrgType = params.get("purOrgType");
        //采购组织类型
        if(ToolUtil.isNotEmpty(purOrgType)){
            // The value must parse as a Long, or NumberFormatException is thrown.
            purchasePlanVO.setPurOrgType(Long.valueOf(purOrgType.getValue().toString()));
        }
        //是否推送集采平台
        Parameter pushPurSys = params.get("pushPurSys");
        if(ToolUtil.isNotEmpty(pushPurSys)){
            purchasePlanVO.setPushPurSys(pushPurSys.getValue().toString());
        }
        //关键字
        if(ToolUtil.isNotEmpty(param.getSearchText())){
            purchasePlanVO.setSearchText(param.getSearchText());
        }
        //按创建时间排序
        purchasePlanVO.setSort(param.getOrderMap().get("createTime"));
        Parameter orgId = params.get("orgId");
        if (ToolUtil.isNotEmpty(orgId)) {
            String string = orgId.getValue().toString();
            // Unlike the comma lists above, orgId is read as JSON array text, for example
            // "[10,20]".
            List<Long> orgListId = JSONArray.parseArray(string, Long.class);
            purchasePlanVO.setOrgListId(orgListId);
        }
        Parameter parentOrgId = params.get("parentOrgId");
        if (ToolUtil.isNotEmpty(parentOrgId)) {
            String string = parentOrgId.getValue().toString();
            List<Long> parentOrgListId = JSONArray.parseArray(string, Long.class);
            purchasePlanVO.setParentOrgListId(parentOrgListId);
        }
        // The mapper applies the filters; fields left unset here do not restrict the result.
        return purchasePlanMapper.queryExcelExport(purchasePlanVO);
    }

    /**
     * 采购计划创建编号重写
     * @param saveOrUpdateVO
     * @return
     */
    @Override
    public CommonResponse<PurchasePlanVO> saveOrUpdate(PurchasePlanVO saveOrUpdateVO){
        // The entity is what gets saved; the original VO is still passed to bill code generation
        // and read for the declare-plan update.
        PurchasePlanEntity entity = BeanMapper.map(saveOrUpdateVO, PurchasePlanEntity.class);
        BigDecimal planMoney = entity.getPlanMoney();
        // Detail money is summed and compared with the plan money: plan 100 with details 60 and 50
        // sums to 110 and is rejected, while a sum of exactly 100 passes.
        BigDecimal detailAllMoney = entity.getPurchasePlanDetailList().stream().map(PurchasePlanDetailEntity::getMonthPlanMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        if(planMoney.compareTo(detailAllMoney)<0){
            return CommonResponse.error("明细总金额不能超过预估金额");
        }
        // 自编号生成
        if (null == entity.getId() || 0 == entity.getId()) {
            BillCodeParam billCodeParam = null;
            BillCodeParam purBillCodeParam = null;
            // Only purOrgType 0 can also get a purchase code; both branches build the same
            // BILL_CODE request.
            if(entity.getPurOrgType() == 0l){
                billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                //判断是否走集采平台采购编码
                String openId = "1637622524369965058";
                String inviteId = "1637622594427424769";
                // purchaseType is compared with two fixed id strings; matching either one is
                // enough.
                boolean isInviteTenders = openId.equals(entity.getPurchaseType()) || inviteId.equals((entity.getPurchaseType()));
                // 该采购类别预估金额200万及以上走集采
                boolean flag1 = entity.getPurchaseCategory().equals("1638581516818714626") && entity.getPlanMoney().compareTo(new BigDecimal(2000000)) >= 0;
                // 该采购类别预估金额100万及以上走集采
                boolean flag2 = entity.getPurchaseCategory().equals("1638581615737180161") && entity.getPlanMoney().compareTo(new BigDecimal(1000000)) >= 0;
                // Any one of the three tests is enough to generate a purchase code.
                if (isInviteTenders || flag1 || flag2) {
                    purBillCodeParam = BillCodeParam.build(PUR_BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                    CommonResponse<String> purBillCode = billCodeApi.generateBillCode(purBillCodeParam);
                    if (!purBillCode.isSuccess()) {
                        throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                    }
                    String purchaseCode = purBillCode.getData();
                    StringBuilder sb = new StringBuilder(purchaseCode);
                    // The generated code gets a hyphen at index 4 and then loses its first two
                    // characters: "ABCDEFGH" becomes "ABCD-EFGH" and then "CD-EFGH". A code
                    // shorter than four characters makes insert throw
                    // StringIndexOutOfBoundsException.
                    sb.insert(4, "-");
                    entity.setPurchaseCode(sb.substring(2, sb.length()));
                }
               }else{
                billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            }
            // The bill code is generated after the purchase code. A failure in either throws
            // BusinessException before anything is saved.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        //填充明细表相关联内容
        List<PurchasePlanDetailEntity> detailList = entity.getPurchasePlanDetailList();
        if(CollectionUtils.isNotEmpty(detailList)){
            for (PurchasePlanDetailEntity detail : detailList) {
                // Null quantities count as zero, and remaining = planned − occupied: 10 planned
                // with 3 occupied gives 7. Occupied is written back, so a null becomes 0 in
                // storage.
                BigDecimal nums = detail.getMonthPlanNum()==null?BigDecimal.ZERO:detail.getMonthPlanNum();
                BigDecimal occupyNums = detail.getOccupyNums()==null?BigDecimal.ZERO:detail.getOccupyNums();
                BigDecimal surplusNums = nums.subtract(occupyNums);
                detail.setOccupyNums(occupyNums);
                detail.setSurplusNums(surplusNums);
            }
            // Every save sets the push flag back to "0", so pushPurSys will send an edited plan
            // again.
            entity.setPushPurSys("0");
            this.service.saveOrUpdate(entity,false);
            PurchasePlanVO vo = BeanMapper.map(entity, PurchasePlanVO.class);
            Integer referStateT = saveOrUpdateVO.getReferStateT();
            String projectCode = saveOrUpdateVO.getProjectCode();
            // Declare plans matching the VO's projectCode get the VO's referStateT; this runs only
            // after the plan has been saved.
            declarePlanMapper.updateDeclareByCode(referStateT, projectCode);

            return CommonResponse.success("保存或修改单据成功！", vo);
        }else{
            // A null or empty detail list ends here with BusinessException, and the plan is not
            // saved.
            throw new  BusinessException("最少有一条计划明细！");
        }

    }

/**
 * 推送集采平台（0：未推送，1：已推送）
 * @param ids
 * @return
 */
    @Override
    public CommonResponse<String> pushPurSys(List<Long> ids) {
        // All ids are checked first; one referenced plan aborts the whole call before any XML is
        // sent.
        List<PurchasePlanVO> list =new ArrayList<>();
        for(Long id:ids){
            // The loaded plan must carry its detail list, since its detail ids drive both
            // reference queries below.
            PurchasePlanEntity entity = this.selectById(id);
            PurchasePlanVO vo = BeanMapper.map(entity, PurchasePlanVO.class);

            //如果被下游框架合同或采购合同引用，则不能推集采平台
            List<PurchasePlanDetailVO> purchasePlanDetailList = vo.getPurchasePlanDetailList();
            List<Long> detailIds = purchasePlanDetailList.stream().map(PurchasePlanDetailVO::getId).collect(Collectors.toList());

            QueryWrapper<ContractFrameDetailEntity> query1 = new QueryWrapper<>();
            // Contract detail rows point back to plan detail rows through source_id, so any match
            // means the plan is already in use.
            query1.in("source_id",detailIds);
            long count1 = contractFrameDetailService.count(query1);
            if(count1 > 0){
                // Null codes become empty strings so the error message never shows "null".
                String billCode = vo.getBillCode() == null?"":vo.getBillCode();
                String purchaseCode = vo.getPurchaseCode() == null?"":vo.getPurchaseCode();
                return CommonResponse.error(billCode + purchaseCode + "已被下游【框架合同】引用，不允许推集采平台!");
            }
            QueryWrapper<ContractDetailEntity> query2 = new QueryWrapper<>();
            query2.in("source_id",detailIds);
            long count2 = contractDetailService.count(query2);
            if(count2 > 0){
                String billCode = vo.getBillCode() == null?"":vo.getBillCode();
                String purchaseCode = vo.getPurchaseCode() == null?"":vo.getPurchaseCode();
                return CommonResponse.error(billCode + purchaseCode + "已被下游【采购合同】引用，不允许推集采平台!");
            }

            list.add(vo);
        }
        for (PurchasePlanVO vo : list) {
            // Plans already flagged "1" are skipped and never re-sent.
            if("1".equals(vo.getPushPurSys()) ){
                continue;
            }
            String reqXml = buildXml(vo);
            logger.info(vo.getPurchaseCode()+vo.getBillCode()+"上行数据请求参数为：" + reqXml);
            // The platform URL is read from parameter configuration by code on each pass, not
            // cached.
            CommonResponse<ParamRegisterSetVO> purPlanParam = paramConfigApi.getByCode(pur_plan__url_param);
            if(!purPlanParam.isSuccess()){
                return CommonResponse.error("获取集采平台接口地址失败!");
            }
            logger.info(vo.getPurchaseCode()+vo.getBillCode()+"purPlanParam.getData().getValueData()： " + purPlanParam.getData().getValueData());
            // Only the exact reply "ok" counts as success; any other text, including an empty
            // reply, is reported back as the failure reason.
            String returnStr = HttpClientUtil.doPostXml(purPlanParam.getData().getValueData(), reqXml);
            logger.info(vo.getPurchaseCode()+vo.getBillCode()+"上行数据返回数据为：" + returnStr);
            if ("ok".equals(returnStr)) {
                //更改状态
                LambdaUpdateWrapper<PurchasePlanEntity> updateWrapper = new LambdaUpdateWrapper();
                updateWrapper.eq(PurchasePlanEntity::getId, vo.getId());
                updateWrapper.set(PurchasePlanEntity::getPushPurSys, "1");
                service.update(updateWrapper);
                // The method returns after the first plan it sends, so any later plans in the list
                // stay unsent until another call.
                return CommonResponse.success("推送集采平台成功");
            } else {
                // A failed push leaves the flag at "0", so the plan can be sent again later.
                return CommonResponse.error("推送集采平台失败：" + returnStr);
            }
        }
        // Reached only when every requested plan was already flagged "1" or the list was empty.
        return CommonResponse.success();
    }
    /**
     * Writes one row element per detail line inside rows. Free text fields (spec, model, def1,
     * remark) go inside CDATA after escapeCdata; the other text fields go through escapeXml.
     * Material code and name skip the null check, so a null there is appended as the text "null".
     */
    public String buildXml(PurchasePlanVO vo) {

        List<PurchasePlanDetailVO> purchasePlanDetailList = vo.getPurchasePlanDetailList();
        StringBuffer sb = new StringBuffer();
        sb.append("<rows>");
        for (PurchasePlanDetailVO detailVO : purchasePlanDetailList) {
            // The row id is "pm_" plus the detail id, and monthPlanNum fills both the demand
            // quantity and the quantity for this purchase.
            sb.append("<row>")
                    .append("<ZiYouBMID>").append("pm_" + detailVO.getId()).append("</ZiYouBMID>")
                    .append("<WuLiaoBM>").append(escapeXml(detailVO.getMaterialCode())).append("</WuLiaoBM>")
                    .append("<WuLiaoMC>").append(escapeXml(detailVO.getMaterialName())).append("</WuLiaoMC>")
                    .append("<GuiGe>").append("<![CDATA[").append(detailVO.getSpec() == null ? "" : escapeCdata(detailVO.getSpec())).append("]]>").append("</GuiGe>")
                    .append("<XingHao>").append("<![CDATA[").append(detailVO.getModel() == null ? "" : escapeCdata(detailVO.getModel())).append("]]>").append("</XingHao>")
                    .append("<CaiZhi>").append("<![CDATA[").append(detailVO.getDef1() == null ? "" : escapeCdata(detailVO.getDef1())).append("]]>").append("</CaiZhi>")
                    .append("<BiaoZhun>").append(detailVO.getStandardNo() == null ? "" : escapeXml(detailVO.getStandardNo())).append("</BiaoZhun>")
                    .append("<JiLiangDW>").append(detailVO.getUnit() == null ? "" : escapeXml(detailVO.getUnit())).append("</JiLiangDW>")
                    .append("<XuQiuSL>").append(detailVO.getMonthPlanNum()).append("</XuQiuSL>")
                    .append("<BenCiCGSL>").append(detailVO.getMonthPlanNum()).append("</BenCiCGSL>")
                    .append("<TuHao>").append(detailVO.getPicNo() == null ? "" : escapeXml(detailVO.getPicNo())).append("</TuHao>")
                    .append("<ShangChuanR>").append(vo.getOperatorName() == null ? "" : escapeXml(vo.getOperatorName())).append("</ShangChuanR>")
                    .append("<TeShuYQ>").append("").append("</TeShuYQ>")
                    .append("<BeiZhu>").append("<![CDATA[").append(detailVO.getRemark() == null ? "" : escapeCdata(detailVO.getRemark())).append("]]>").append("</BeiZhu>");
            // The arrival date element is left out when the date is null; otherwise it is written
            // as yyyy-MM-dd.
            if (detailVO.getExpectArriveDate() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String expectArriveDate = sdf.format(detailVO.getExpectArriveDate());
                sb.append("<GuJiDHRQ>").append(expectArriveDate).append("</GuJiDHRQ>");
            }
            // Every row repeats the plan's bill code, and the second element adds an uppercase
            // "PM_" prefix to it.
            sb.append("<ZiYouBM>").append(vo.getBillCode()).append("</ZiYouBM>");
            sb.append("<CaiGouDH>").append("PM_" + vo.getBillCode()).append("</CaiGouDH>");
            sb.append("</row>");
        }
        sb.append("</rows>");
        return sb.toString();
    }

    // 拆分CDATA内容中的结束标记，null原样返回
    private static String escapeCdata(String value) {
        if (value == null) {
            return null;
        }
        // CDATA cannot contain "]]>", so each one is split across two sections: "a]]>b" becomes
        // "a]]]]><![CDATA[>b", which a parser reads back as "a]]>b".
        return value.replace("]]>", "]]]]><![CDATA[>");
    }

    // 转义XML文本中的特殊字符，null原样返回
    private static String escapeXml(String value) {
        // Null is returned unchanged, so callers must check for null before calling or the
        // StringBuffer will write "null".
        if (value == null) {
            return null;
        }
        // The ampersand must be replaced first; otherwise the ampersands added by the later
        // replacements would be escaped again, turning "<" into "&amp;lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
