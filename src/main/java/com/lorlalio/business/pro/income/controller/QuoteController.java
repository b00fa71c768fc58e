/*
 * Serves the REST endpoints under "quote" for quote bills: save, detail, delete, paged list, Excel
 * export, a reference lookup, reply saving and history lookups. Most endpoints hand straight off
 * to IQuoteService. The list, export and reference endpoints share the same tenant and org
 * scoping, built from InvocationInfoProxy and IOrgApi into a QueryParam. saveReply works in a
 * fixed order: it shifts the cumulative reply amounts of later quotes on the same contract,
 * updates this quote and reloads it, then calls pushSettleToPool when the reply status is 1, and
 * finally replaces the quote's reply sub-lines.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.QuoteEntity;
import com.lorlalio.business.pro.income.bean.QuoteReplySubEntity;
import com.lorlalio.business.pro.income.service.IQuoteReplySubService;
import com.lorlalio.business.pro.income.service.IQuoteService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.pro.income.vo.QuoteHistoryVO;
import com.lorlalio.business.pro.income.vo.QuoteReplySubVO;
import com.lorlalio.business.pro.income.vo.QuoteVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every endpoint wraps its result in CommonResponse; the three service and API fields are filled
 * in by Spring injection.
 */
@RestController
@RequestMapping("quote")
public class QuoteController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IQuoteService service;

    @Autowired
    private IQuoteReplySubService replySubService;


    @RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<QuoteVO> saveOrUpdate(@RequestBody QuoteVO saveorUpdateVO) {
        QuoteVO vo = service.saveOrUpdate(saveorUpdateVO);
        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<QuoteVO> queryDetail(Long id) {
        QuoteVO vo= service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！",vo);
    }

    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<QuoteVO> vos) {
        // Only the id of each posted VO is used; the rest of each VO's content is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<QuoteVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // These three fields are marked fuzzy so that search text is matched against each of them
        // by the service's fuzzy rule.
        param.getFuzzyFields().add("projectName");
        param.getFuzzyFields().add("contractName");
        param.getFuzzyFields().add("billCode");
        // Limits rows to the caller's tenant, taken from the invocation context rather than from
        // the request.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Sorts by createTime in the client's quoteDate direction. For example, an orderMap of
        // {quoteDate: "asc"} adds createTime asc, and without a quoteDate key it falls back to
        // desc.
        param.getOrderMap().put("createTime", param.getOrderMap().containsKey("quoteDate")?param.getOrderMap().get("quoteDate"):"desc");
        // Department-type users see only their own org's quotes. Other users see quotes whose
        // parentOrgId is one of the child org ids that IOrgApi returns for their org.
        if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
            param.getParams().put("orgId", new Parameter("eq",InvocationInfoProxy.getOrgId()));
        }else {
            param.getParams().put("parentOrgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        IPage<QuoteEntity> page = service.queryPage(param, false);
        // Builds a VO page that copies current, size and total, because the record type differs;
        // its records are filled in at the mapping step below.
        IPage<QuoteVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        // Runs one reply sub-line query per record on the page, so the number of queries grows
        // with the page size.
        for (QuoteEntity record : page.getRecords()) {
            QueryParam replyParam = new QueryParam();
            replyParam.setPageIndex(1);
            replyParam.setPageSize(-1);
            // Sub-lines are matched by quote_id and ordered by line ascending; page size -1 is the
            // same setting excelExport uses before fetching a full list.
            replyParam.getParams().put("quote_id",new Parameter("eq",record.getId()));
            replyParam.getOrderMap().put("line","asc");
            List<QuoteReplySubEntity> replySubEntities=replySubService.queryList(replyParam);
            record.setReplySubList(replySubEntities);
        }
        // Mapping runs after the loop, so the sub-lists already set on each entity are there when
        // the mapper reads them.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), QuoteVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getFuzzyFields().add("projectName");
        param.getFuzzyFields().add("contractName");
        param.getFuzzyFields().add("billCode");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getOrderMap().put("createTime", param.getOrderMap().containsKey("quoteDate")?param.getOrderMap().get("quoteDate"):"desc");
        // Page 1 with size -1 goes with service.queryList, so the export takes every matching row
        // rather than one page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
            param.getParams().put("orgId", new Parameter("eq",InvocationInfoProxy.getOrgId()));
        }else {
            param.getParams().put("parentOrgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        List<QuoteEntity> list = service.queryList(param);
        Map<String,Object> beans = new HashMap<>();
        List<QuoteVO> voList = BeanMapper.mapList(list, QuoteVO.class);
        voList.forEach(e->{
            // Fills in the bill state's description so the sheet shows readable text next to the
            // numeric state code.
            e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription());
        });
        beans.put("records",voList);
        // Fills the "quote-export.xlsx" template, which reads the rows under the "records" key,
        // and writes the result to the response.
        ExcelExport.getInstance().export("quote-export.xlsx",beans,response);
    }

    @RequestMapping(value = "/refQuoteData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<QuoteVO>> refQuoteData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getFuzzyFields().add("billCode");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
            param.getParams().put("orgId", new Parameter("eq",InvocationInfoProxy.getOrgId()));
        }else {
            param.getParams().put("parentOrgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        if (StringUtils.isNotEmpty(condition)){
            // For example, condition {"contractId":"12","projectId":5} adds contractId = 12 and
            // projectId = 5. Each value goes through toString before Long.valueOf, so both string
            // and number forms work, and keys that are missing or null add no filter.
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            if (null!=conditionMap.get("contractId")){
                Long contractId = Long.valueOf(conditionMap.get("contractId").toString());
                param.getParams().put("contractId", new Parameter("eq",contractId));
            }
            if (null!=conditionMap.get("projectId")){
                Long projectId = Long.valueOf(conditionMap.get("projectId").toString());
                param.getParams().put("projectId", new Parameter("eq",projectId));
            }
        }
        // Only quotes with reply_status 1 and bill_state 1 or 3 are offered, newest created first;
        // any order the client sends is not read here.
        param.getParams().put("reply_status", new Parameter("eq",1));
        List<Integer> billStatus=new ArrayList<>();
        billStatus.add(1);
        billStatus.add(3);
        param.getParams().put("bill_state", new Parameter("in",billStatus));
        param.getOrderMap().put("createTime","desc");
        IPage<QuoteEntity> page = service.queryPage(param, false);
        IPage<QuoteVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<QuoteVO> vos = BeanMapper.mapList(page.getRecords(), QuoteVO.class);
        pageData.setRecords(vos);
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

    @RequestMapping(value = "/validateContract",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> validateContract(Long id){
        // The result of the check comes back as the data string, while the response itself is
        // always marked successful.
        String msg = service.validateContract(id);
        return CommonResponse.success("校验成功！",msg);
    }
    @RequestMapping(value = "/queryQuoteHistory",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<QuoteHistoryVO> queryQuoteHistory(@RequestParam Long id ){
        QuoteHistoryVO vo = service.queryQuoteHistory(id);
        return CommonResponse.success(vo);
    }

    @PostMapping("saveReply")
    @ResponseBody
    public CommonResponse<String> saveReply(@RequestBody QuoteVO vo){
        // The current row is loaded first, because its stored cumulative amounts, contract, quote
        // date and create time drive the adjustment of later quotes.
        QuoteEntity entity =service.selectById(vo.getId());
        if(entity!=null){
            // All column changes are collected in this wrapper and written in a single update
            // further down, after the later quotes have been adjusted.
            LambdaUpdateWrapper<QuoteEntity> wrapper = new LambdaUpdateWrapper<QuoteEntity>();
            wrapper.eq(BaseEntity::getId,vo.getId());
            //回复日期
            wrapper.set(QuoteEntity::getReplyDate,vo.getReplyDate());
            //回复状态
            wrapper.set(QuoteEntity::getReplyStatus,vo.getReplyStatus());
            //不含税回复金额
            wrapper.set(QuoteEntity::getReplyMny,vo.getReplyMny());
            //含税回复金额
            wrapper.set(QuoteEntity::getReplyTaxMny,vo.getReplyTaxMny());
            //回复累计金额
            wrapper.set(QuoteEntity::getReplyAmount,vo.getReplyAmount());
            //回复累计含税金额
            wrapper.set(QuoteEntity::getReplyTaxAmount,vo.getReplyTaxAmount());



            BigDecimal oldReplyTaxAmount = entity.getReplyTaxAmount();
            BigDecimal oldReplyAmount = entity.getReplyAmount();
            BigDecimal replyAmount = vo.getReplyAmount();
            BigDecimal replyTaxAmount = vo.getReplyTaxAmount();
            // These deltas are applied to later quotes. For example, a stored replyAmount of 100
            // and a new one of 150 give subAmount 50, which is added to each later quote's
            // replyAmount.
            BigDecimal subAmount = MathUtil.safeSub(replyAmount,oldReplyAmount);
            BigDecimal subTaxAmount = MathUtil.safeSub(replyTaxAmount,oldReplyTaxAmount);
            // Picks not-deleted quotes on the same contract dated on or after this one, excluding
            // this one; unlike queryLastQuote, no bill_state filter is applied.
            List<QuoteEntity>  list = service.list(new QueryWrapper<QuoteEntity>().lambda().eq(BaseEntity::getDr,0)
                    .eq(QuoteEntity::getContractId,entity.getContractId())
                    .ge(QuoteEntity::getQuoteDate,entity.getQuoteDate())
                    .notIn(BaseEntity::getId,Arrays.asList(entity.getId()))
                    .orderByDesc(QuoteEntity::getQuoteDate));
            for (QuoteEntity quoteEntity : list) {
                // A quote on the same date but created earlier comes before this one, so it keeps
                // its total. For example, with this quote created at 10:00, a same-day quote from
                // 09:00 is skipped and one from 11:00 is adjusted.
                if(quoteEntity.getQuoteDate().equals(entity.getQuoteDate())&&quoteEntity.getCreateTime().before(entity.getCreateTime())){
                    continue;
                }
                // Quotes whose cumulative fields are still null are left as they are rather than
                // being given a delta.
                if(quoteEntity.getReplyAmount()==null||quoteEntity.getReplyTaxAmount()==null){
                    continue;
                }

                quoteEntity.setReplyAmount(MathUtil.safeAdd(quoteEntity.getReplyAmount(), subAmount));
                quoteEntity.setReplyTaxAmount(MathUtil.safeAdd(quoteEntity.getReplyTaxAmount(),subTaxAmount));
                // Each later quote is saved on its own, before this quote's own update.
                service.updateById(quoteEntity);
            }

            List<QuoteReplySubVO> subList = vo.getReplySubList();
            // For example, deductions of 10 and 5.5 set deductionMoneySum to 15.5. With no
            // sub-lines the column is not touched and keeps its stored value.
            if(subList.size()>0){
                BigDecimal deductionMoneySum = subList.stream().map(QuoteReplySubVO::getDeductionMoney).
                        reduce(BigDecimal.ZERO, BigDecimal::add);
                wrapper.set(QuoteEntity::getDeductionMoneySum,deductionMoneySum);
            }
            service.update(wrapper);
            // Reloads the row so that the VO passed to pushSettleToPool carries the values just
            // written.
            entity = service.selectById(vo.getId());
            if(new Integer(1).equals(vo.getReplyStatus())){
                boolean pool = service.pushSettleToPool(BeanMapper.map(entity,QuoteVO.class));
                // A failed push returns an error after this quote and the later quotes have
                // already been updated, and before the reply sub-lines are replaced.
                if(!pool){
                    return CommonResponse.error("推送结算池失败");
                }
            }

            Map<String,Object> replySubMap = new HashMap<>();
            replySubMap.put("quote_id",vo.getId());
            // Deletes the quote's existing sub-lines by quote_id, then saves the posted lines as
            // one batch whose size is the list size, so the stored set ends up equal to what was
            // sent.
            replySubService.removeByMap(replySubMap);
            if(vo.getReplySubList().size()>0){
                List<QuoteReplySubEntity> replySubList = new ArrayList<>();
                for(QuoteReplySubVO replySubVO:vo.getReplySubList()){
                    QuoteReplySubEntity replySubEntity = BeanMapper.map(replySubVO,QuoteReplySubEntity.class);
                    replySubList.add(replySubEntity);
                }
                replySubService.saveOrUpdateBatch(replySubList,replySubList.size(),false);
            }
            return CommonResponse.success();
        }else{
            return CommonResponse.error("单据不存在！");
        }
    }

    @GetMapping("/syncPushSettlePool")
    @ResponseBody
    public CommonResponse<Boolean> syncPushSettlePool(@RequestParam("id") Long id){
        QuoteEntity quoteEntity = service.selectById(id);
        QuoteVO vo = BeanMapper.map(quoteEntity,QuoteVO.class);
        if(new Integer(1).equals(vo.getReplyStatus())){
            boolean pool = service.pushSettleToPool(vo);
            if(!pool){
                return CommonResponse.error("推送结算池失败");
            }
            return CommonResponse.success("同步结算池成功！",true);
        }else{
            return CommonResponse.success("无需推送！",true);
        }
    }

    @GetMapping("/queryLastQuote")
    @ResponseBody
    public CommonResponse<List<QuoteEntity>> queryLastQuote(String id){
        QuoteEntity quoteEntity = service.selectById(id);
        List<QuoteEntity>   list = service.list(new QueryWrapper<QuoteEntity>().lambda()
                .in(QuoteEntity::getBillState, Arrays.asList(1,3))
                .eq(QuoteEntity::getContractId,quoteEntity.getContractId())
                .eq(BaseEntity::getDr,0)
                .le(QuoteEntity::getQuoteDate,quoteEntity.getQuoteDate())
                .notIn(BaseEntity::getId,Arrays.asList(quoteEntity.getId()))
                .orderByDesc(QuoteEntity::getQuoteDate,QuoteEntity::getCreateTime));
        List<QuoteEntity> result =new ArrayList();
        // Candidates are dated on or before this quote and sorted by date, then create time,
        // newest first. The first one with an earlier date wins, or else the first one on the same
        // date created earlier. For example, [same day later, same day earlier, previous day]
        // picks the second.
        for (int i = 0; i < list.size(); i++) {
            QuoteEntity entity = list.get(i);
            if(entity.getQuoteDate().before(quoteEntity.getQuoteDate())){
                result.add(entity);
                break;
            }else if(entity.getCreateTime().before(quoteEntity.getCreateTime())){
                result.add(entity);
                break;
            }
        }
        return CommonResponse.success(result);
    }
    
    @RequestMapping(value = "/queryHistoryList",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<QuoteEntity>> queryHistoryList(Long contractId,String quoteDate) {
    	List<QuoteEntity> list =service.list(new QueryWrapper<QuoteEntity>().lambda()
    			.eq(QuoteEntity::getContractId,contractId)
    			.lt(QuoteEntity::getQuoteDate,quoteDate)
    			.eq(BaseEntity::getDr,0)
    			.in(QuoteEntity::getBillState, Arrays.asList(1,3))
                .orderByDesc(QuoteEntity::getQuoteDate));   	
        return CommonResponse.success(list);
    }

}
